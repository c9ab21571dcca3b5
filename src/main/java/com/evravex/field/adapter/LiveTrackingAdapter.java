/*
 * Shows live-tracking routes as cards for VehicleTrackingFragment and sends taps back to it.
 * Binding reads the static search and selection state of VehicleTrackingFragmentPresenter.
 * Advanced search adds the route ID to the name and, outside selection or merge mode, shows the
 * swap or reject icon. That icon is chosen by the logged-in user type from DatabaseHelper and
 * configured with flags from ReadConfigurationPreference. In selection or merge mode each card is
 * tinted by its merge selection value and the slide-in animation is skipped. The route list is
 * replaced in place by addApplications or with a fresh copy by setFilter, and both trigger a full
 * rebind.
 */
package com.evravex.field.adapter;

import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.R;
import com.evravex.field.adapter.viewholder.LiveTrackingViewHolder;
import com.evravex.field.database.DatabaseHelper;
import com.evravex.field.fragment.VehicleTrackingFragment;
import com.evravex.field.model.LiveTrackingRouteDetailModel;
import com.evravex.field.presenter.VehicleTrackingFragmentPresenter;
import com.evravex.field.sharedPreference.ReadConfigurationPreference;
import com.evravex.field.utils.CommonCode;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter class for recycler view with live tracking model class list.
 */
public class LiveTrackingAdapter extends RecyclerView.Adapter<LiveTrackingViewHolder> {

    /**
     * Shared with the caller until setFilter swaps in a private copy; addApplications then edits
     * whichever list is current.
     */
    private List<LiveTrackingRouteDetailModel> routes;
    private VehicleTrackingFragment fragment;
    /**
     * Supplies the user profile whose login type, transport or supervisor, decides what the swap
     * icon does.
     */
    private DatabaseHelper databaseHelper;
    /**
     * Supplies the merge, swap vendor and reject route flags read on each bind or long press.
     */
    private ReadConfigurationPreference preferences;

    public LiveTrackingAdapter(VehicleTrackingFragment fragment, List<LiveTrackingRouteDetailModel> routes) {
        this.routes = routes;
        this.fragment = fragment;
        this.databaseHelper = DatabaseHelper.getInstance(fragment.getActivity());
        this.preferences = new ReadConfigurationPreference(fragment.getActivity());
    }

    public void addApplications(List<LiveTrackingRouteDetailModel> applications) {
        // Contents are replaced in place, so a caller still holding the same list sees the new
        // routes as well.
        if (routes.size() > 0)
            routes.clear();
        routes.addAll(applications);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items instead of throwing.
        return routes == null ? 0 : routes.size();
    }

    public void setFilter(List<LiveTrackingRouteDetailModel> scheList) {
        // A new list is used, so later addApplications calls no longer touch the list the caller
        // passed in.
        routes = new ArrayList<>();
        routes.addAll(scheList);
        notifyDataSetChanged();
    }

    private void bindRouteClickListeners(LiveTrackingViewHolder holder, int position) {
        holder.mViewLiveTracking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click passes the holder's bound model and the position captured at bind
                // time.
                fragment.onRouteItemClick(holder.mLiveTrackingRouteDetailModel, position);
            }
        });

        holder.mViewLiveTracking.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Only a merge flag equal to "W", ignoring case, allows merging; any other value
                // shows the access message. Returning true consumes the long press, so it never
                // also fires the click.
                if (preferences.getMergeRouteFlag().equalsIgnoreCase("W")) {
                    fragment.routeLongClick(holder.mLiveTrackingRouteDetailModel, position);
                } else {
                    Toast.makeText(fragment.getActivity(),
                            "You don't have access to Merging Route.\nPlease Contact Transport Team.",
                            Toast.LENGTH_LONG).show();
                }

                return true;
            }
        });

    }

    private void bindSwapVendorListener(LiveTrackingViewHolder holder, int position) {
        holder.mSwapVendorImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same icon serves two roles: transport users swap the vendor, supervisors
                // reject the route, and other user types get no action.
                if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("transport")) {
                    fragment.onSwapVendorClick(holder, position);
                } else if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("supervisor")) {
                    fragment.onRejectRoute(holder, position);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull final LiveTrackingViewHolder holder, int position) {
        // Any exception is logged, and the rest of the row keeps whatever it was last bound with.
        try {
            holder.mLiveTrackingRouteDetailModel = routes.get(position);
            String name = "";
            // E.g. route ID 12 and name "North" give "12 - North" in advanced search, and just
            // "North" otherwise.
            if (VehicleTrackingFragmentPresenter.searchType.equalsIgnoreCase(fragment.getString(R.string.advanceSearch))) {
                name = holder.mLiveTrackingRouteDetailModel.getRouteId() + " - " + holder.mLiveTrackingRouteDetailModel.getRouteName();
            } else {
                name = holder.mLiveTrackingRouteDetailModel.getRouteName();
            }
            holder.mTextViewRouteName.setText(name);

            holder.mTextViewrouteCount.setText(String.valueOf(holder.mLiveTrackingRouteDetailModel.getNumberOfRoutes()));
            bindRouteClickListeners(holder, position);
            // Started on every bind, not only the first time a row appears.
            animateSlideIn(holder.itemView);
            holder.seatAvailable.setText(String.valueOf(holder.mLiveTrackingRouteDetailModel.getVehicleAvailableCapacity()));
            holder.escortRequired.setText(String.valueOf(holder.mLiveTrackingRouteDetailModel.getUserEscortRequired()));
            holder.physicallyEmployee.setText(String.valueOf(holder.mLiveTrackingRouteDetailModel.getPhysicallyChallenged()));
            holder.pregnantEmployee.setText(String.valueOf(holder.mLiveTrackingRouteDetailModel.getPragnentLady()));

            // A null vehicle number leaves the row's visibility as it was. An empty number, or one
            // starting with DUMMY in any case such as "dummy-7", hides the row. The cab ID falls
            // back to "NA".
            if (holder.mLiveTrackingRouteDetailModel.getVehicleNum() != null) {

                if (holder.mLiveTrackingRouteDetailModel.getVehicleNum().length() > 0 && !holder.mLiveTrackingRouteDetailModel.getVehicleNum().toUpperCase().startsWith("DUMMY")) {
                    holder.mVehicleNumberHolder.setVisibility(View.VISIBLE);
                    holder.mVehicleNumber.setText(holder.mLiveTrackingRouteDetailModel.getVehicleNum());
                    holder.mCabId.setText(fragment.getString(R.string.txt_cabId) + (holder.mLiveTrackingRouteDetailModel.getRouteCabId() != null ? holder.mLiveTrackingRouteDetailModel.getRouteCabId() : "NA"));
                } else {
                    holder.mVehicleNumberHolder.setVisibility(View.GONE);
                }
            }

            // Outside advanced search, both the swap icon and the vehicle row are hidden,
            // overriding the check above.
            if (!VehicleTrackingFragmentPresenter.searchType.equalsIgnoreCase(fragment.getString(R.string.advanceSearch))) {
                holder.mSwapVendorImageView.setVisibility(View.GONE);
                holder.mVehicleNumberHolder.setVisibility(View.GONE);
            } else if (VehicleTrackingFragmentPresenter.isSelectorActivate) {
                holder.mSwapVendorImageView.setVisibility(View.GONE);
                if (holder.mLiveTrackingRouteDetailModel.getMergeRouteSelect() == 2) {
                    holder.mRouteHolder.setBackgroundColor(fragment.getResources().getColor(R.color.trip_sheet_header));
                } else if (holder.mLiveTrackingRouteDetailModel.getMergeRouteSelect() == 1) {
                    holder.mRouteHolder.setBackgroundColor(fragment.getResources().getColor(R.color.select_color_light_green));
                } else if (holder.mLiveTrackingRouteDetailModel.getMergeRouteSelect() == 0) {
                    holder.mRouteHolder.setBackgroundColor(fragment.getResources().getColor(R.color.color_app_white));
                }
            } else if (VehicleTrackingFragmentPresenter.isMergerRouteSelected) {
                // Merge mode applies the same tinting as selection mode.
                holder.mSwapVendorImageView.setVisibility(View.GONE);
                if (holder.mLiveTrackingRouteDetailModel.getMergeRouteSelect() == 2) {
                    holder.mRouteHolder.setBackgroundColor(fragment.getResources().getColor(R.color.trip_sheet_header));
                } else if (holder.mLiveTrackingRouteDetailModel.getMergeRouteSelect() == 1) {
                    holder.mRouteHolder.setBackgroundColor(fragment.getResources().getColor(R.color.select_color_light_green));
                } else if (holder.mLiveTrackingRouteDetailModel.getMergeRouteSelect() == 0) {
                    holder.mRouteHolder.setBackgroundColor(fragment.getResources().getColor(R.color.color_app_white));
                }
            } else {
                // Resets any tint a reused holder may still carry from selection or merge mode.
                holder.mRouteHolder.setBackgroundColor(fragment.getResources().getColor(R.color.color_app_white));
                if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("transport")) {
                    // A bucket status of Y hides the swap icon; otherwise the icon goes to
                    // CommonCode.configureView with the swap vendor flag before its listener is
                    // bound.
                    if (holder.mLiveTrackingRouteDetailModel.getBucketStatus().equalsIgnoreCase("Y")) {
                        holder.mSwapVendorImageView.setVisibility(View.GONE);
                    } else {
                        CommonCode.configureView(fragment.getActivity(), holder.mSwapVendorImageView, preferences.getSwapVendorFlag());
                        bindSwapVendorListener(holder, position);
                    }
                } else if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("supervisor")) {
                    try {
                        if (holder.mLiveTrackingRouteDetailModel.getRouteRejection() != null
                                && holder.mLiveTrackingRouteDetailModel.getRouteRejection().equalsIgnoreCase("Y")) {
                            // Rejectable routes reuse the swap icon view with the reject image and
                            // the reject route flag; the shared listener sends supervisors to
                            // onRejectRoute.
                            holder.mSwapVendorImageView.setImageResource(R.mipmap.ic_reject_route);
                            CommonCode.configureView(fragment.getActivity(), holder.mSwapVendorImageView, preferences.getRejectRouteFlag());
                            bindSwapVendorListener(holder, position);
                        } else {
                            holder.mSwapVendorImageView.setVisibility(View.GONE);
                        }
                    } catch (Exception ignored) {
                        CommonCode.log("LiveTrackingAdapter", ignored);
                    }
                }
            }
        } catch (Exception ignored) {
            CommonCode.log("LiveTrackingAdapter", ignored);
        }
    }

    @NonNull
    @Override
    public LiveTrackingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_route, parent, false);
        return new LiveTrackingViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same position.
        return position;
    }

    /**
     * Here is the key method to apply the animation
     */
    private void animateSlideIn(View view) {
        try {
            if (!VehicleTrackingFragmentPresenter.isSelectorActivate && !VehicleTrackingFragmentPresenter.isMergerRouteSelected) {
                // Slides the row up from 100 pixels below its place over one second.
                ObjectAnimator mAnimator = ObjectAnimator.ofFloat(view, "translationY", 100, 0);
                mAnimator.setDuration(1000);
                mAnimator.start();
            }
        } catch (Exception ignored) {
            CommonCode.log("LiveTrackingAdapter", ignored);
        }
    }
}
