/*
 * Lists one route's employees with a boarding status radio pair for each. Each row shows the
 * employee id, a gender icon, and radio labels and checks taken from trip type and boarded status.
 * Configuration flags decide whether the name, phone and expandable details are shown, and whether
 * the radios respond to taps. The dummy vehicle flag then sets their final enabled state. A radio
 * choice is sent to the activity with the chosen button's text, the employee model and the route
 * id.
 */
package com.evravex.field.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.R;
import com.evravex.field.activity.SubLiveTrackingActivity;
import com.evravex.field.adapter.viewholder.SubLiveTrackingEmployeeDetailViewHolder;
import com.evravex.field.model.LiveTrackingEmployeeDetailModel;
import com.evravex.field.sharedPreference.ReadConfigurationPreference;
import com.evravex.field.utils.CommonCode;

import java.util.List;

public class SubLiveTrackingEmployeeDetailAdapter extends RecyclerView.Adapter<SubLiveTrackingEmployeeDetailViewHolder> {
    /**
     * The list handed in by the constructor. addApplications appends to it.
     */
    private List<LiveTrackingEmployeeDetailModel> employees;
    private SubLiveTrackingActivity activity;
    private int assignRouteId;
    private ReadConfigurationPreference configPreference;
    /**
     * When true, the boarding radios are disabled on every row.
     */
    private boolean dummyVehicle;

    public SubLiveTrackingEmployeeDetailAdapter(List<LiveTrackingEmployeeDetailModel> employees, SubLiveTrackingActivity activity, int assignRouteId, boolean dummyVehicle) {
        this.employees = employees;
        this.activity = activity;
        this.assignRouteId = assignRouteId;
        this.dummyVehicle = dummyVehicle;
        this.configPreference = new ReadConfigurationPreference(activity);
    }

    /**
     * Appends without clearing, unlike the route adapter, so adding the same employees twice shows
     * them twice.
     */
    public void addApplications(List<LiveTrackingEmployeeDetailModel> employees) {
        this.employees.addAll(employees);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return employees == null ? 0 : employees.size();
    }

    /**
     * Maps the checked radio id to that button's current text. Any other id, such as -1 when the
     * group is cleared, sends nothing.
     */
    private void setBoardingStatusListener(final SubLiveTrackingEmployeeDetailViewHolder holder,
                                           final LiveTrackingEmployeeDetailModel model) {
        holder.mRadioGroupBoardingStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                if (i == R.id.radio_button_sub_live_tracking_pickup_drop) {
                    activity.onBoardingStatusClick(holder.mRadioButtonPickupDrop.getText().toString(), model, assignRouteId);
                } else if (i == R.id.radio_button_sub_live_tracking_no_show) {
                    activity.onBoardingStatusClick(holder.mRadioButtonNoShow.getText().toString(), model, assignRouteId);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(SubLiveTrackingEmployeeDetailViewHolder holder, int position) {

        // The holder keeps the model so the listener and other code can reach it.
        holder.mLiveTrackingEmployeeDetailModel = employees.get(position);

        holder.mTextViewEmployeeId.setText(String.valueOf(holder.mLiveTrackingEmployeeDetailModel.getEmployeeId()));
        // Gender 2 gets the female icon. Other values leave the image from the layout or from an
        // earlier bind.
        if(holder.mLiveTrackingEmployeeDetailModel.getGender() == 2){
            holder.gender.setImageResource(R.drawable.ic_female);
        }

        // Any exception in this block is ignored silently, and the fields after the failing step
        // stay unbound.
        try {
            // The constant-first equalsIgnoreCase treats a null trip type or status as a mismatch.
            // A PICKUP trip checks picked up or no show. Any other status checks neither radio.
            if ("PICKUP".equalsIgnoreCase(holder.mLiveTrackingEmployeeDetailModel.getTripType())) {

                holder.mRadioButtonPickupDrop.setText(activity.getString(R.string.hint_picked_up));

                if ("PickedUp".equalsIgnoreCase(holder.mLiveTrackingEmployeeDetailModel.getBoardedStatus())) {

                    holder.mRadioButtonPickupDrop.setChecked(true);

                } else if ("No Show".equalsIgnoreCase(holder.mLiveTrackingEmployeeDetailModel.getBoardedStatus())) {

                    holder.mRadioButtonNoShow.setChecked(true);
                }

            } else if ("DROP".equalsIgnoreCase(holder.mLiveTrackingEmployeeDetailModel.getTripType())) {

                // DROP trips use the dropped label, checking dropped or no show in the same way.
                // Other trip types set no label or check.
                holder.mRadioButtonPickupDrop.setText(activity.getString(R.string.hint_dropped));

                if ("Dropped".equalsIgnoreCase(holder.mLiveTrackingEmployeeDetailModel.getBoardedStatus())) {

                    holder.mRadioButtonPickupDrop.setChecked(true);

                } else if ("No Show".equalsIgnoreCase(holder.mLiveTrackingEmployeeDetailModel.getBoardedStatus())) {

                    holder.mRadioButtonNoShow.setChecked(true);
                }
            }

            // Flag "N" or "R" makes the group and both radios unfocusable, unclickable and
            // disabled. Any other value makes all three interactive.
            if (configPreference.getUpdateBoardingStatusFlag().equalsIgnoreCase("N") || configPreference.getUpdateBoardingStatusFlag().equalsIgnoreCase("R")) {
                holder.mRadioGroupBoardingStatus.setFocusable(false);
                holder.mRadioGroupBoardingStatus.setClickable(false);
                holder.mRadioGroupBoardingStatus.setEnabled(false);

                holder.mRadioButtonPickupDrop.setFocusable(false);
                holder.mRadioButtonPickupDrop.setClickable(false);
                holder.mRadioButtonPickupDrop.setEnabled(false);

                holder.mRadioButtonNoShow.setFocusable(false);
                holder.mRadioButtonNoShow.setClickable(false);
                holder.mRadioButtonNoShow.setEnabled(false);
            } else {
                holder.mRadioGroupBoardingStatus.setFocusable(true);
                holder.mRadioGroupBoardingStatus.setClickable(true);
                holder.mRadioGroupBoardingStatus.setEnabled(true);

                holder.mRadioButtonPickupDrop.setFocusable(true);
                holder.mRadioButtonPickupDrop.setClickable(true);
                holder.mRadioButtonPickupDrop.setEnabled(true);

                holder.mRadioButtonNoShow.setFocusable(true);
                holder.mRadioButtonNoShow.setClickable(true);
                holder.mRadioButtonNoShow.setEnabled(true);
            }
            // This runs after the flag branch, so the enabled state ends up depending only on the
            // dummy flag. Focus and click states still follow the flag, so flag "N" on a real
            // vehicle leaves the radios enabled but not clickable.
            holder.mRadioGroupBoardingStatus.setEnabled(!dummyVehicle);
            holder.mRadioButtonPickupDrop.setEnabled(!dummyVehicle);
            holder.mRadioButtonNoShow.setEnabled(!dummyVehicle);

            // Only flag "W" makes the card expandable. The arrow turns to 180 or 90 depending on
            // what CommonCode.expand returns.
            if(configPreference.getViewEmployeeDetailsFlag().equalsIgnoreCase("W")) {
                holder.detailsCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonCode.expand(holder.employeeSubDetailsLayout)) {
                            holder.expandArrow.setRotation(180);
                        } else {
                            holder.expandArrow.setRotation(90);
                        }
                    }
                });
            }

            // Flag "W" shows the name. Any other value hides the name view.
            if(configPreference.getViewEmpName().equalsIgnoreCase("W")){
                holder.mTextViewEmployeeName.setText(String.valueOf(holder.mLiveTrackingEmployeeDetailModel.getName()));
            }else {
                holder.mTextViewEmployeeName.setVisibility(View.GONE);
            }

            // Flag "W" shows the phone number. Any other value hides the phone view.
            if(configPreference.getViewEmpMobileNumber().equalsIgnoreCase("W")){
                holder.employeePhoneNumber.setText(holder.mLiveTrackingEmployeeDetailModel.getEmployeeNumber());
            }else {
                holder.employeePhoneNumber.setVisibility(View.GONE);
            }
            holder.boardingTime.setText(holder.mLiveTrackingEmployeeDetailModel.getPickUpTime());
            holder.employeeAddress.setText(holder.mLiveTrackingEmployeeDetailModel.getAddress());
            holder.employeeAreaName.setText(holder.mLiveTrackingEmployeeDetailModel.getEmpArea());
            holder.employeeFacilityName.setText(holder.mLiveTrackingEmployeeDetailModel.getFacilityName());

        } catch (Exception e) {

        }

        // Set after the radios are checked above, and passes this row's model with the route id.
        setBoardingStatusListener(holder, holder.mLiveTrackingEmployeeDetailModel);

    }

    @Override
    public SubLiveTrackingEmployeeDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the employee row without attaching it to the parent.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sub_live_tracking_employee_detail, parent, false);

        return new SubLiveTrackingEmployeeDetailViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so holders are reused only at the same position.
        return position;
    }
}
