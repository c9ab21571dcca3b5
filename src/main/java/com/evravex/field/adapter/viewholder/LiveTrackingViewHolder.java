/*
 * Holds direct references to the views of one route row in the live-tracking list, looked up once
 * when the holder is created, so binding code can set text and visibility without searching the
 * view tree again. It has no logic of its own: the constructor fills the view fields, and the
 * route model field is left for the code that binds the row.
 */
package com.evravex.field.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.R;
import com.evravex.field.model.LiveTrackingRouteDetailModel;

public class LiveTrackingViewHolder extends RecyclerView.ViewHolder {
    public View mViewLiveTracking;
    public TextView mTextViewRouteName, mVehicleNumber, mTextViewrouteCount;
    public ImageView mSwapVendorImageView;
    public LinearLayout mVehicleNumberHolder;
    /**
     * The constructor does not set this, so it stays null until the binding code assigns the route
     * shown in this row.
     */
    public LiveTrackingRouteDetailModel mLiveTrackingRouteDetailModel;
    public RelativeLayout mRouteHolder;
    public TextView mCabId;
    public TextView seatAvailable, physicallyEmployee, pregnantEmployee, escortRequired;

    public LiveTrackingViewHolder(View view) {
        super(view);
        // Keeps the root view passed to the holder, the same object RecyclerView stores as
        // itemView through the super call.
        mViewLiveTracking = view;
        mTextViewRouteName = view.findViewById(R.id.tv_live_tracking_group_route_name);
        mTextViewrouteCount = view.findViewById(R.id.total_route_notify_text);
        seatAvailable = view.findViewById(R.id.txt_live_tracking_route_available_seat);
        escortRequired = view.findViewById(R.id.txt_live_tracking_route_escort_required);
        physicallyEmployee = view.findViewById(R.id.txt_live_tracking_route_physically_challenge);
        pregnantEmployee = view.findViewById(R.id.txt_live_tracking_route_pregnant_woman);
        mSwapVendorImageView = view.findViewById(R.id.iv_live_tracking_group_swap_vendor);
        mVehicleNumber = view.findViewById(R.id.txt_live_tracking_route_vehicle_number);
        mVehicleNumberHolder = view.findViewById(R.id.txt_live_tracking_route_vehicle_number_holder);
        mRouteHolder = view.findViewById(R.id.layout_live_tracking_route_holder);
        mCabId = view.findViewById(R.id.txt_live_tracking_route_cab_id);

    }
}
