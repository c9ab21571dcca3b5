/*
 * Binds one row per route on the sub live tracking screen, showing vehicle, shift, trip, capacity,
 * area, escort, vendor and facility, with a nested list of that route's employees. Each row's
 * employees go into a new SubLiveTrackingEmployeeDetailAdapter built on every bind. Row button
 * clicks go to the owning activity with the row's route model or assign route id and the position
 * captured at bind time. After the data is bound, configuration flags set each button's state
 * through CommonCode.configureView. The list is changed through addApplications, clearList or
 * setFilter, and a change made by setAssetTrip shows only when rows are next bound.
 */
package com.evravex.field.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.R;
import com.evravex.field.activity.SubLiveTrackingActivity;
import com.evravex.field.adapter.viewholder.SubLiveTrackingViewHolder;
import com.evravex.field.database.DatabaseHelper;
import com.evravex.field.model.LiveTrackingEmployeeDetailModel;
import com.evravex.field.model.SubLiveTrackingRouteDetailModel;
import com.evravex.field.sharedPreference.ReadConfigurationPreference;
import com.evravex.field.sharedPreference.ReadPreference;
import com.evravex.field.utils.CommonCode;

import java.util.ArrayList;
import java.util.List;

public class SubLiveTrackingAdapter extends RecyclerView.Adapter<SubLiveTrackingViewHolder> {

    /**
     * Receives every click callback and supplies strings, colours and resources while binding.
     */
    private SubLiveTrackingActivity activity;
    /**
     * The constructor stores the caller's list reference, so addApplications and clearList change
     * that same list in place until setFilter swaps in a new one.
     */
    private List<SubLiveTrackingRouteDetailModel> routeDetails;
    /**
     * Used only to read the logged-in user's profile type when choosing the start trip label.
     */
    private DatabaseHelper databaseHelper;
    private ReadConfigurationPreference configPreference;
    /**
     * Read during binding for the multiple shift type flag.
     */
    private ReadPreference preference;


    public SubLiveTrackingAdapter(SubLiveTrackingActivity activity, List<SubLiveTrackingRouteDetailModel> routeDetails) {
        this.activity = activity;
        this.routeDetails = routeDetails;
        this.databaseHelper = DatabaseHelper.getInstance(activity);
        this.configPreference = new ReadConfigurationPreference(activity);
        this.preference = new ReadPreference(activity);
    }

    /**
     * Empties the backing list, copies in the new routes, and then redraws every row.
     */
    public void addApplications(List<SubLiveTrackingRouteDetailModel> routeDetails) {
        if (this.routeDetails.size() > 0) this.routeDetails.clear();
        this.routeDetails.addAll(routeDetails);
        notifyDataSetChanged();
    }

    /**
     * Removes the head element once for each row, so the list ends empty, then sends one range
     * removal so the rows can animate out. For example, size 3 gives three remove(0) calls and
     * then notifyItemRangeRemoved(0, 3). An empty list sends no notification.
     */
    public void clearList() {
        int size = this.routeDetails.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                this.routeDetails.remove(0);
            }
            notifyItemRangeRemoved(0, size);
        }
    }

    @Override
    public int getItemCount() {
        return routeDetails == null ? 0 : routeDetails.size();
    }

    /**
     * When true, the Add Employee button is hidden on every row bound after the change.
     */
    private boolean assetTrip = false;

    public void setAssetTrip(boolean assetTrip) {
        this.assetTrip = assetTrip;
    }

    /**
     * Later calls to addApplications and clearList then act on this new list, not on the list
     * given to the constructor.
     */
    public void setFilter(List<SubLiveTrackingRouteDetailModel> models) {
        // replace the shown routes with a fresh list holding the filtered ones
        this.routeDetails = new ArrayList<>();
        this.routeDetails.addAll(models);
        notifyDataSetChanged();
    }

    /**
     * Wires the six row buttons. All of them use the position captured at bind time. Edit route
     * reads routeDetails at that index when clicked, and the others read the model the holder
     * holds at click time.
     */
    private void setButtonListeners(SubLiveTrackingViewHolder holder, int position) {
        try {
            holder.mButtonViewMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onButtonViewMapClick(holder.mSubLiveTrackingRouteDetailModel.getAssignRouteId());
                }
            });

            holder.mButtonEditRoute.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onButtonEditRouteClick(routeDetails.get(position), (position));
                }
            });

            holder.mButtonCloseRoute.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routes whose vehicle number starts with "DUMMY" cannot be closed, so the
                    // click shows the bucket close message dialog instead.
                    if (!holder.mSubLiveTrackingRouteDetailModel.getVehicleNumber().startsWith("DUMMY"))
                        activity.onButtonCloseRouteClick(holder.mSubLiveTrackingRouteDetailModel.getAssignRouteId(), position);
                    else
                        activity.showBucketCloseDialog(activity.getString(R.string.bucket_close_dialog_mesg));
                }
            });

            holder.mButtonStartTrip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same "DUMMY" rule applies here. For real vehicles, the button view,
                    // route id, check-in vehicle type and position are passed to the activity.
                    if (!holder.mSubLiveTrackingRouteDetailModel.getVehicleNumber().startsWith("DUMMY"))
                        activity.onButtonStartTripClick(holder.mButtonStartTrip, holder.mSubLiveTrackingRouteDetailModel.getAssignRouteId(), holder.mSubLiveTrackingRouteDetailModel.getCheckInVehicleType(), position);
                    else
                        activity.showBucketCloseDialog(activity.getString(R.string.trip_start_dialog_mesg));
                }
            });
            holder.specialRoute.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.showSpecialRouteDialog(holder.mSubLiveTrackingRouteDetailModel, position);
                }
            });
            holder.viewRhm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onRhmClicked(holder.mSubLiveTrackingRouteDetailModel, position);
                }
            });
        } catch (Exception e) {
            CommonCode.log("SubLiveTrackingAdapter", e);
        }
    }

    /**
     * The layout code is chosen in onBindViewHolder from the escort name (1, 2 or 3) and is passed
     * unchanged to onEscortClick.
     */
    private void setEscortListener(SubLiveTrackingViewHolder holder, int layout) {
        try {
            holder.mEscortImageHolderRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onEscortClick(holder.mSubLiveTrackingRouteDetailModel, layout);
                }
            });
        } catch (Exception e) {
            CommonCode.log("SubLiveTrackingAdapter", e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SubLiveTrackingViewHolder holder, int position) {
        try {
            // This keeps the model the recycled holder showed before it is overwritten, so the
            // start trip label can be kept when the same route is bound again. For example, a
            // holder that showed route 42 and is rebound to route 42, not started, keeps its
            // label, while binding route 57 resets it to start trip.
            SubLiveTrackingRouteDetailModel shownRoute = holder.mSubLiveTrackingRouteDetailModel;
            holder.mSubLiveTrackingRouteDetailModel = routeDetails.get(position);
            String routeId = String.valueOf(holder.mSubLiveTrackingRouteDetailModel.getAssignRouteId());
            String vehicleNumber = holder.mSubLiveTrackingRouteDetailModel.getVehicleNumber();
            // This flag is passed to the employee adapter. A null vehicle number throws here, and
            // the outer catch logs it, which leaves the row's other fields as they were.
            boolean isDummyVehicle = vehicleNumber.startsWith("DUMMY");

            holder.mTextViewRouteId.setText(routeId);
            holder.mTextViewVehicleNumber.setText(vehicleNumber);
            holder.mTextViewShiftTime.setText(holder.mSubLiveTrackingRouteDetailModel.getShiftTime());
            holder.mTextViewTripType.setText(holder.mSubLiveTrackingRouteDetailModel.getTripType());

            String vehicleCapacity = String.valueOf(holder.mSubLiveTrackingRouteDetailModel.getCapacity());
            holder.mTextViewVehicleCapacity.setText(vehicleCapacity);

            String vehicleAvailableCapacity = String.valueOf(holder.mSubLiveTrackingRouteDetailModel.getVehicleAvailableCapacity());
            holder.mTextViewVehicleAvailableCapacity.setText(vehicleAvailableCapacity);

            try {
                // For DROP trips, the area comes from the last employee in the list under the last
                // drop label. Otherwise it comes from the first employee.
                if (holder.mSubLiveTrackingRouteDetailModel.getTripType().equalsIgnoreCase("DROP")) {
                    holder.mTextViewLabelAreaName.setText(activity.getString(R.string.hint_last_drop_area_name));
                    holder.mTextViewAreaName.setText(holder.mSubLiveTrackingRouteDetailModel.getEmpDetails().get(holder.mSubLiveTrackingRouteDetailModel.getEmpDetails().size() - 1).getEmpArea());

                } else {
                    holder.mTextViewAreaName.setText(holder.mSubLiveTrackingRouteDetailModel.getEmpDetails().get(0).getEmpArea());
                }
            } catch (Exception e) {
                // An empty employee list, or a null trip type or list, falls back to the text of
                // R.string.undefine.
                holder.mTextViewAreaName.setText(activity.getString(R.string.undefine));
            }

            holder.mTextViewTripDate.setText(holder.mSubLiveTrackingRouteDetailModel.getTripActualAssignDate());

            holder.mButtonAddEmployee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the bound position and the route's trip type so the activity knows
                    // where to add the employee.
                    activity.addEmployeeDialog(position, holder.mSubLiveTrackingRouteDetailModel.getTripType());
                }
            });

            // A "Started" trip always shows end trip. The check after this one can still override
            // it.
            if (holder.mSubLiveTrackingRouteDetailModel.getTripStatus().equalsIgnoreCase("Started")) {
                holder.mButtonStartTrip.setText(activity.getString(R.string.end_trip));
            } else if (shownRoute == null || shownRoute.getAssignRouteId() != holder.mSubLiveTrackingRouteDetailModel.getAssignRouteId()) {
                // A trip started on this screen relabels only its button, so the same route keeps
                // its label.
                holder.mButtonStartTrip.setText(activity.getString(R.string.start_trip));
            }

            // For STANDBY or SHUTTLE check-ins, when the logged-in user is an escort and the trip
            // was not started with an odometer reading, the label is forced back to start trip,
            // even over "Started".
            if (holder.mSubLiveTrackingRouteDetailModel.getCheckInVehicleType() != null &&
                    (holder.mSubLiveTrackingRouteDetailModel.getCheckInVehicleType().equalsIgnoreCase("STANDBY") ||
                            holder.mSubLiveTrackingRouteDetailModel.getCheckInVehicleType().equalsIgnoreCase("SHUTTLE")) &&
                    databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("escort") &&
                    !new ReadPreference(activity).isStartedWithOdometerReading()) {
                holder.mButtonStartTrip.setText(activity.getString(R.string.start_trip));
            }

            // A new child adapter is made on every bind, starting from an empty list, and is
            // tagged with this route's id and dummy flag.
            SubLiveTrackingEmployeeDetailAdapter employeeDetailAdapter = new SubLiveTrackingEmployeeDetailAdapter(new ArrayList<LiveTrackingEmployeeDetailModel>(), activity, holder.mSubLiveTrackingRouteDetailModel.getAssignRouteId(), isDummyVehicle);
            List<LiveTrackingEmployeeDetailModel> employees = new ArrayList<>();
            // Copies eleven fields of each employee into a new model, so the child list holds its
            // own objects rather than the route's empDetails entries.
            for (int i = 0; i < holder.mSubLiveTrackingRouteDetailModel.getEmpDetails().size(); i++) {
                LiveTrackingEmployeeDetailModel employeeDetail = new LiveTrackingEmployeeDetailModel();
                employeeDetail.setRequestId(holder.mSubLiveTrackingRouteDetailModel.getEmpDetails().get(i).getRequestId());
                employeeDetail.setEmployeeId(holder.mSubLiveTrackingRouteDetailModel.getEmpDetails().get(i).getEmployeeId());
                employeeDetail.setName(holder.mSubLiveTrackingRouteDetailModel.getEmpDetails().get(i).getName());
                employeeDetail.setBoardedStatus(holder.mSubLiveTrackingRouteDetailModel.getEmpDetails().get(i).getBoardedStatus());
                employeeDetail.setTripType(holder.mSubLiveTrackingRouteDetailModel.getEmpDetails().get(i).getTripType());
                employeeDetail.setGender(holder.mSubLiveTrackingRouteDetailModel.getEmpDetails().get(i).getGender());
                employeeDetail.setEmployeeNumber(holder.mSubLiveTrackingRouteDetailModel.getEmpDetails().get(i).getEmployeeNumber());
                employeeDetail.setPickUpTime(holder.mSubLiveTrackingRouteDetailModel.getEmpDetails().get(i).getPickUpTime());
                employeeDetail.setAddress(holder.mSubLiveTrackingRouteDetailModel.getEmpDetails().get(i).getAddress());
                employeeDetail.setEmpArea(holder.mSubLiveTrackingRouteDetailModel.getEmpDetails().get(i).getEmpArea());
                employeeDetail.setFacilityName(holder.mSubLiveTrackingRouteDetailModel.getEmpDetails().get(i).getFacilityName());
                employees.add(employeeDetail);
            }
            employeeDetailAdapter.addApplications(employees);

            // Each bind installs a fresh layout manager alongside the fresh adapter.
            holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            holder.mRecyclerView.setAdapter(employeeDetailAdapter);


            // Bucket status "N" enables Close Route in the primary colour and "Y" disables it in
            // grey. Any other value leaves whatever state the recycled holder had.
            if (holder.mSubLiveTrackingRouteDetailModel.getBucketStatus().equalsIgnoreCase("N")) {
                holder.mButtonCloseRoute.setEnabled(true);
                holder.mButtonCloseRoute.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
            } else if (holder.mSubLiveTrackingRouteDetailModel.getBucketStatus().equalsIgnoreCase("Y")) {
                holder.mButtonCloseRoute.setEnabled(false);
                holder.mButtonCloseRoute.setBackgroundColor(activity.getResources().getColor(R.color.color_grey));
            }

            // Runs after the model is assigned, so the listeners read the route that was just
            // bound.
            setButtonListeners(holder, position);

            // The escort name is compared with display strings. "Not required" gets the add icon,
            // "required but not available" gets the add icon too, and any real name gets the close
            // icon.
            if (holder.mSubLiveTrackingRouteDetailModel.getEscortName().equalsIgnoreCase(activity.getString(R.string.hint_escort_not_required))) {
                // "Not required" uses code 1 and the add icon, "required but not available" uses
                // code 2 and the add icon, and any other name uses code 3 and the close icon.
                holder.escortStatus.setImageResource(R.drawable.ic_add);
                holder.escortName.setText(holder.mSubLiveTrackingRouteDetailModel.getEscortName());
                setEscortListener(holder, 1);
            } else if (holder.mSubLiveTrackingRouteDetailModel.getEscortName().equalsIgnoreCase(activity.getString(R.string.hint_escort_required_but_not_available))) {
                holder.escortStatus.setImageResource(R.drawable.ic_add);
                holder.escortName.setText(holder.mSubLiveTrackingRouteDetailModel.getEscortName());
                setEscortListener(holder, 2);
            } else {
                holder.escortStatus.setImageResource(R.drawable.ic_close);
                holder.escortName.setText(holder.mSubLiveTrackingRouteDetailModel.getEscortName());
                setEscortListener(holder, 3);
            }
            holder.vendorName.setText(holder.mSubLiveTrackingRouteDetailModel.getVendorName());
            holder.facilityName.setText(holder.mSubLiveTrackingRouteDetailModel.getFacilityName());
            // A special route value of 1 shows the red icon. Any other value shows the green one.
            if (holder.mSubLiveTrackingRouteDetailModel.getIsSpecialRoute() == 1) {
                holder.specialRoute.setImageResource(R.drawable.ic_action_special_route_red);
            } else {
                holder.specialRoute.setImageResource(R.drawable.ic_action_special_route_green);
            }

            // Only the value "Y" shows the request type row. Other values leave its visibility
            // unchanged.
            if (preference.isMultipleShiftTypeRequired().equalsIgnoreCase("Y")) {
                holder.mReqTypeHolder.setVisibility(View.VISIBLE);
                holder.reqType.setText(holder.mSubLiveTrackingRouteDetailModel.getRequestTypeForShift());
            }

            //==================================config================================================

            CommonCode.configureView(activity, holder.mButtonAddEmployee, configPreference.getAddEmployeeFlag());
            // Each flag is applied to its view through CommonCode.configureView. Add Escort drives
            // both the escort icon holder and the escort row.
            CommonCode.configureView(activity, holder.mButtonEditRoute, configPreference.getEditRouteFlag());
            CommonCode.configureView(activity, holder.mButtonCloseRoute, configPreference.getCloseRouteFlag());
            CommonCode.configureView(activity, holder.mEscortImageHolderRelativeLayout, configPreference.getAddEscortFlag());
            CommonCode.configureView(activity, holder.mEscortHolder, configPreference.getAddEscortFlag());
            CommonCode.configureView(activity, holder.specialRoute, configPreference.getAllocateSpecialRouteFlag());
            CommonCode.configureView(activity, holder.mButtonViewMap, configPreference.getViewMapFlag());

            // This comes after the flag configuration, so asset trips hide Add Employee whatever
            // the add employee flag says.
            if (assetTrip) {
                holder.mButtonAddEmployee.setVisibility(View.GONE);
            }

            // Picks the flag from the label finally settled on above. Start trip uses the start
            // flag and end trip uses the end flag, unless that flag is "Na". Every other case uses
            // the combined start and end flag. For example, an end trip label with an end flag of
            // "Na" uses the combined flag.
            if (holder.mButtonStartTrip.getText().toString().equalsIgnoreCase(activity.getString(R.string.start_trip)) && !configPreference.getStartTripFlag().equalsIgnoreCase("Na"))
                CommonCode.configureView(activity, holder.mButtonStartTrip, configPreference.getStartTripFlag());

            else if (holder.mButtonStartTrip.getText().toString().equalsIgnoreCase(activity.getString(R.string.end_trip)) && !configPreference.getEndTripFlag().equalsIgnoreCase("Na"))
                CommonCode.configureView(activity, holder.mButtonStartTrip, configPreference.getEndTripFlag());

            else
                CommonCode.configureView(activity, holder.mButtonStartTrip, configPreference.getStartEndTripFlag());

            // A null cab id is shown as "NA".
            holder.cabId.setText(holder.mSubLiveTrackingRouteDetailModel.getRouteCabId() != null ? holder.mSubLiveTrackingRouteDetailModel.getRouteCabId() : "NA");
            CommonCode.configureView(activity, holder.viewRhm, configPreference.getRhmRequiredFlag());

        } catch (Exception e) {
            // Any failure is logged, and the fields not yet set keep the values from this holder's
            // earlier bind.
            CommonCode.log("SubLiveTrackingAdapter", e);
        }
    }

    @NonNull
    @Override
    public SubLiveTrackingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent for layout parameters but without attaching, as RecyclerView
        // requires.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_group_child_route_, parent, false);

        return new SubLiveTrackingViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position counts as its own view type, so a recycled holder is only rebound at the
        // same position.
        return position;
    }
}
