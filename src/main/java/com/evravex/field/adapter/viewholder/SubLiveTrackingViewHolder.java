/*
 * Caches the views of one route entry in live tracking. These cover route and cab identifiers,
 * trip date, shift time, trip type and capacity labels, vendor and facility names, escort and
 * request-type holders, five action buttons and a nested RecyclerView. All lookups happen once in
 * the constructor, the binding code then works only through these public fields, and it assigns
 * the route model field itself.
 */
package com.evravex.field.adapter.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.R;
import com.evravex.field.model.SubLiveTrackingRouteDetailModel;

public class SubLiveTrackingViewHolder extends RecyclerView.ViewHolder {
    /**
     * The constructor leaves this null. Because holders are reused, it holds whatever route the
     * binding code last stored for this holder.
     */
    public SubLiveTrackingRouteDetailModel mSubLiveTrackingRouteDetailModel;
    public TextView mTextViewRouteId, mTextViewVehicleNumber, cabId;
    public TextView mTextViewLabelAreaName;
    public TextView mTextViewAreaName;
    /**
     * A list nested inside this row. No adapter or layout manager is set here, so it shows nothing
     * until the binding code supplies them.
     */
    public RecyclerView mRecyclerView;
    public LinearLayout mTripSheetLayout;
    public TextView mTextViewTripDate, viewRhm;
    public TextView mTextViewShiftTime;
    public TextView mTextViewVehicleAvailableCapacity;
    public TextView mTextViewTripType;
    public TextView mTextViewVehicleCapacity;
    /**
     * The buttons are only looked up here and no click listeners are attached, so they do nothing
     * until the binder sets listeners.
     */
    public Button mButtonViewMap;
    public Button mButtonEditRoute;
    public Button mButtonCloseRoute;
    public Button mButtonStartTrip;
    public Button mButtonAddEmployee;

    public RelativeLayout mEscortImageHolderRelativeLayout;
    public ImageView escortStatus;
    public TextView escortName;
    public TextView vendorName, facilityName;
    public ImageView specialRoute;
    /**
     * These are container layouts, so changing their visibility hides or shows every child view
     * inside them at once.
     */
    public LinearLayout mEscortHolder, mReqTypeHolder;
    public TextView reqType;

    /**
     * Every findViewById runs once per holder rather than on each bind. An id missing from the
     * layout leaves the matching field null.
     */
    public SubLiveTrackingViewHolder(View view) {
        super(view);
        mTextViewRouteId = view.findViewById(R.id.text_view_live_tracking_group_child_route_id);
        mTextViewVehicleNumber = view.findViewById(R.id.tv_live_tracking_group_child_vehicle_number);
        mTextViewTripDate = view.findViewById(R.id.tv_sub_live_tracking_employee_detail_trip_date);
        mTextViewShiftTime = view.findViewById(R.id.tv_sub_live_tracking_employee_detail_shift_time);
        mTextViewVehicleAvailableCapacity = view.findViewById(R.id.tv_sub_live_tracking_employee_detail_available_capacity);
        mTextViewTripType = view.findViewById(R.id.tv_sub_live_tracking_employee_detail_trip_type);
        mTextViewVehicleCapacity = view.findViewById(R.id.tv_sub_live_tracking_employee_detail_vehicle_capacity);
        mTextViewLabelAreaName = view.findViewById(R.id.text_view_sub_live_tracking_group_child_lbl_area_name);
        mTextViewAreaName = view.findViewById(R.id.text_view_sub_live_tracking_group_child_area_name);
        mTripSheetLayout = view.findViewById(R.id.lay_trip_sheet_holder);
        mRecyclerView = view.findViewById(R.id.recycle_view_sub_live_tracking_employee_detail);
        mButtonViewMap = view.findViewById(R.id.button_group_child_route_view_map);
        mButtonEditRoute = view.findViewById(R.id.button_group_child_route_edit_bucket);
        mButtonCloseRoute = view.findViewById(R.id.button_group_child_route_close_route);
        mButtonStartTrip = view.findViewById(R.id.button_group_child_route_start_trip);
        mButtonAddEmployee= view.findViewById(R.id.button_add_employee);
        mEscortImageHolderRelativeLayout = view.findViewById(R.id.relative_layout_item_group_child_route_escort_image_holder);
        escortStatus = view.findViewById(R.id.escort_status_icon);
        escortName = view.findViewById(R.id.escort_name);
        vendorName = view.findViewById(R.id.tv_sub_live_tracking_vendor_name);
        facilityName = view.findViewById(R.id.tv_sub_live_tracking_facility_name);
        specialRoute = view.findViewById(R.id.img_sub_live_tracking_special_route);
        cabId = view.findViewById(R.id.tv_live_tracking_group_child_cab_id);
        mEscortHolder = view.findViewById(R.id.linear_layout_item_group_child_route_escort_required_holder);
        mReqTypeHolder = view.findViewById(R.id.lay_live_tracking_group_child_req_type_holder);
        reqType = view.findViewById(R.id.tv_live_tracking_group_child_req_type);
        viewRhm = view.findViewById(R.id.txt_view_rhm);
    }
}
