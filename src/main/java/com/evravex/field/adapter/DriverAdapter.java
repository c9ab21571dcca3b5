/*
 * Shows drivers as RecyclerView rows, with a Glide-loaded round profile picture, id, first name
 * and mobile number. The fragment supplies the list and the activity context; row gestures go back
 * out through the DriverRecyclerInterface listener or the fragment's viewDriverDetails. Tapping a
 * picture opens a dialog whose document links also report to the listener. addApplications,
 * clearApplications and setFilter are the only ways to change the list, and each one notifies the
 * RecyclerView itself.
 */
package com.evravex.field.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evravex.field.R;
import com.evravex.field.database.DatabaseHelper;
import com.evravex.field.fragment.DriverFragment;
import com.evravex.field.model.DriverModel;
import com.evravex.field.sharedPreference.ReadConfigurationPreference;
import com.evravex.field.utils.CommonCode;
import com.evravex.field.utils.DriverRecyclerInterface;
import com.evravex.field.utils.FieldAppCircleTransform;

import java.util.ArrayList;
import java.util.List;

public class DriverAdapter extends RecyclerView.Adapter<DriverAdapter.DriverViewHolder> {

    /**
     * The constructor keeps the caller's list, which addApplications and clearApplications then
     * change in place; setFilter swaps it for a private copy.
     */
    private List<DriverModel> drivers;
    private DriverFragment fragment;
    private DatabaseHelper databaseHelper;
    private DriverRecyclerInterface listener;
    private ReadConfigurationPreference configPreference;
    /**
     * Set only by addApplications; the value "p" shows the approval layout on every row.
     */
    private String listType;

    /**
     * The fragment must already be attached, because getActivity() is used at once for the
     * database helper and the configuration preferences.
     */
    public DriverAdapter(List<DriverModel> drivers, DriverFragment fragment, DriverRecyclerInterface listener) {
        this.drivers = drivers;
        this.fragment = fragment;
        this.listener = listener;
        this.databaseHelper = DatabaseHelper.getInstance(fragment.getActivity());
        this.configPreference = new ReadConfigurationPreference(fragment.getActivity());
    }

    /**
     * Appends instead of replacing, and the new listType applies to rows added earlier too, since
     * it is read again at each bind.
     */
    public void addApplications(List<DriverModel> driverModelList, String listType) {
        this.drivers.addAll(driverModelList);
        this.listType = listType;
        notifyDataSetChanged();
    }

    /**
     * The size is read once, so exactly that many head removals happen, followed by a single range
     * notification; an empty list sends no notification.
     */
    public void clearApplications() {
        int size = this.drivers.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                this.drivers.remove(0);
            }
            notifyItemRangeRemoved(0, size);
        }
    }

    @Override
    public int getItemCount() {
        return this.drivers == null ? 0 : this.drivers.size();
    }

    /**
     * After this the adapter owns a fresh ArrayList, so later addApplications or clearApplications
     * calls no longer touch the list the caller passed in.
     */
    public void setFilter(List<DriverModel> driverModelList) {
        this.drivers = new ArrayList<DriverModel>();
        this.drivers.addAll(driverModelList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(DriverViewHolder driverViewHolder, int position) {
        try {
            driverViewHolder.driver = this.drivers.get(position);
            String driverCode = String.valueOf(driverViewHolder.driver.getDriverId());
            String driverName = driverViewHolder.driver.getDriverFirstName();
            // The picture is scaled to 100x100 and cropped to a circle, and the same profile
            // drawable serves as both placeholder and error image.
            Glide.with(this.fragment.getActivity()).load(driverViewHolder.driver.getProfilePic()).centerCrop().placeholder(R.drawable.app_user_profile).error(R.drawable.app_user_profile).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).dontAnimate().override(100, 100).priority(Priority.IMMEDIATE).bitmapTransform(new FieldAppCircleTransform(this.fragment.getActivity())).into(driverViewHolder.profileImage);
            driverViewHolder.driverIdView.setText(driverCode);
            driverViewHolder.driverNameView.setText(driverName);
            driverViewHolder.mobileView.setText(driverViewHolder.driver.getMobileNumber());
            // The position is captured at bind time, so the listener receives the position this
            // row had when it was last bound.
            driverViewHolder.detailsLayout.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View view) {
                    DriverAdapter.this.listener.setOnRecyclerInterface(view, position, driverViewHolder.driver);
                    return true;
                }
            });
            // The listeners read holder.driver when clicked, so they act on the driver most
            // recently bound to this holder.
            driverViewHolder.profileImage.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    DriverAdapter.this.showProfileDialog(driverViewHolder.profileImage, driverViewHolder.driver);
                }
            });
            if ("p".equals(listType)) {
                driverViewHolder.approvalLayout.setVisibility(View.VISIBLE);
            } else
                driverViewHolder.approvalLayout.setVisibility(View.GONE);

            driverViewHolder.detailsTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fragment.viewDriverDetails(driverViewHolder.driver.getProfilePic(), driverViewHolder.driver.getDriverId());
                }
            });
            // Runs on every bind, so rows also slide in again when they scroll back into view.
            animateEntry(driverViewHolder.itemView);
        } catch (Exception driverException) {
            CommonCode.log("DriverAdapter", driverException);
        }
    }

    @Override
    public DriverViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View driverView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_group_driver, viewGroup, false);
        return new DriverViewHolder(driverView);
    }

    /**
     * The dialog takes its picture straight from the row's ImageView, so it shows whatever is
     * there at that moment, which may still be the placeholder.
     */
    private void showProfileDialog(ImageView image, DriverModel driver) {
        AlertDialog.Builder profileAlertDialogBuilder = new AlertDialog.Builder(this.fragment.getActivity());
        LayoutInflater inflater = (LayoutInflater) this.fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View profileLayout = inflater.inflate(R.layout.view_profile, null);
        ImageView profilePitcher = profileLayout.findViewById(R.id.profile_pitcher);
        TextView profileHeader = profileLayout.findViewById(R.id.profile_header);
        TextView uploadDocument = profileLayout.findViewById(R.id.alert_dialog_upload_document);
        TextView viewDocument = profileLayout.findViewById(R.id.alert_dialog_view_document);

        profilePitcher.setImageDrawable(image.getDrawable());

        profileAlertDialogBuilder.setView(profileLayout);
        AlertDialog createProfileAlertDialog = profileAlertDialogBuilder.create();
        // Each document link closes the dialog before handing the driver to the listener; true
        // means upload and false means view.
        viewDocument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createProfileAlertDialog.dismiss();
                listener.setOnDocumentNavigation(false, driver);
            }
        });
        uploadDocument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createProfileAlertDialog.dismiss();
                listener.setOnDocumentNavigation(true, driver);
            }
        });
        profileHeader.setText(driver.getDriverFirstName());

        // Each link is handed to CommonCode.configureView together with its own flag from the
        // configuration preferences.
        CommonCode.configureView(fragment.getActivity(), viewDocument, configPreference.getViewDriverDocumentsFlag());
        CommonCode.configureView(fragment.getActivity(), uploadDocument, configPreference.getUploadDriverDocumentsFlag());

        createProfileAlertDialog.show();
    }

    /**
     * Slides the view from 100 px below its place back to 0 over 1000 ms; any failure is ignored,
     * so a row without animation still shows.
     */
    private void animateEntry(View itemView) {
        try {
            float[] animationTranslationYValues = new float[]{100.0f, 0.0f};
            ObjectAnimator cardViewItemAnimator = ObjectAnimator.ofFloat(itemView, "translationY", animationTranslationYValues);
            cardViewItemAnimator.setDuration(1000);
            cardViewItemAnimator.start();
        } catch (Exception e) {
        }
    }


    class DriverViewHolder extends RecyclerView.ViewHolder {
        private final ImageView profileImage;
        private final TextView driverIdView;
        private final TextView driverNameView;
        private final TextView mobileView;
        private final RelativeLayout detailsLayout;
        private LinearLayout approvalLayout;
        /**
         * Filled in by onBindViewHolder; it is the only place the click listeners get their driver
         * from.
         */
        private DriverModel driver;
        private TextView detailsTextView;


        private DriverViewHolder(View itemView) {
            super(itemView);
            this.profileImage = itemView.findViewById(R.id.image_view_driver_profile_image);
            this.driverIdView = itemView.findViewById(R.id.tv_driver_id);
            this.driverNameView = itemView.findViewById(R.id.tv_driver_name);
            this.mobileView = itemView.findViewById(R.id.tv_driver_mobile_number);
            this.detailsLayout = itemView.findViewById(R.id.details_layout);
            this.approvalLayout = itemView.findViewById(R.id.lay_driver_approval);
            this.detailsTextView = itemView.findViewById(R.id.txt_view_driver_details);
        }
    }

    /**
     * Returning the position makes every position its own view type, so a holder is only reused
     * for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
