/*
 * Caches the views of one employee row shown under a live-tracking route. These are the identity
 * labels, a boarding-status radio group with two radio buttons, a gender icon and an arrow icon,
 * and a card with a sub-layout for phone, boarding time, address, area and facility. The
 * constructor does every findViewById lookup once, so binding code only reads these public fields,
 * and it assigns the employee model field itself.
 */
package com.evravex.field.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.R;
import com.evravex.field.model.LiveTrackingEmployeeDetailModel;

public class SubLiveTrackingEmployeeDetailViewHolder extends RecyclerView.ViewHolder {
    public TextView mTextViewEmployeeId;
    public TextView mTextViewEmployeeName;
    /**
     * Stays null after construction, so the holder carries no employee data until the binder
     * stores the employee it shows.
     */
    public LiveTrackingEmployeeDetailModel mLiveTrackingEmployeeDetailModel;
    public RadioGroup mRadioGroupBoardingStatus;
    public RadioButton mRadioButtonPickupDrop, mRadioButtonNoShow;
    public ImageView gender, expandArrow;
    public CardView detailsCard;
    public LinearLayout employeeSubDetailsLayout;
    public TextView employeePhoneNumber, boardingTime, employeeAddress;
    public TextView employeeAreaName, employeeFacilityName;

    /**
     * Each lookup returns null if the inflated layout lacks that id, so the holder must be built
     * from a layout that declares all of these ids.
     */
    public SubLiveTrackingEmployeeDetailViewHolder(View view) {
        super(view);
        mTextViewEmployeeId = view.findViewById(R.id.tv_sub_live_tracking_employee_detail_employee_id);
        mTextViewEmployeeName = view.findViewById(R.id.tv_sub_live_tracking_employee_detail_employee_name);
        mRadioGroupBoardingStatus = view.findViewById(R.id.radio_group_sub_live_tracking_boarding_status);
        mRadioButtonPickupDrop = view.findViewById(R.id.radio_button_sub_live_tracking_pickup_drop);
        mRadioButtonNoShow = view.findViewById(R.id.radio_button_sub_live_tracking_no_show);
        gender = view.findViewById(R.id.sub_live_tracking_employee_detail_employee_gender);
        detailsCard = view.findViewById(R.id.sub_live_tracking_main_employee_detail_main_card);
        employeeSubDetailsLayout = view.findViewById(R.id.sub_live_tracking_main_employee_sub_detail_layout);
        employeePhoneNumber = view.findViewById(R.id.sub_live_tracking_employee_phone_number);
        boardingTime = view.findViewById(R.id.sub_live_tracking_employee_boarding_time);
        employeeAddress = view.findViewById(R.id.sub_live_tracking_employee_address);
        expandArrow = view.findViewById(R.id.sub_live_tracking_employee_detail_employee_arrow);
        employeeAreaName = view.findViewById(R.id.sub_live_tracking_employee_area_name);
        employeeFacilityName = view.findViewById(R.id.sub_live_tracking_employee_facility_name);

    }
}
