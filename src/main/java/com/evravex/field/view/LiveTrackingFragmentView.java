/*
 * Declares the contract for a live-tracking list fragment that searches routes by trip date, time,
 * shift and facility. Normal and advanced searches both return a LiveTrackingModel through shared
 * response and error callbacks. Route rows open a detail screen by model and position. Vendor
 * swaps pass a LiveTrackingViewHolder and position through the vendor-list request, response and
 * dialog, so the same row can be updated.
 */
package com.evravex.field.view;

import android.view.View;

import com.evravex.field.adapter.viewholder.LiveTrackingViewHolder;
import com.evravex.field.model.GetAllVendorModel;
import com.evravex.field.model.LiveTrackingModel;
import com.evravex.field.model.LiveTrackingRouteDetailModel;
import com.evravex.field.model.MultiFacilityModel;
import com.evravex.field.model.ShiftTimeModel;

import java.util.ArrayList;
import java.util.List;

public interface LiveTrackingFragmentView {

    void initSearchDialog(View view);

    void onActivityCreate();

    void setShiftTime(List<ShiftTimeModel> shiftTimeModelList);

    void initViews(View view);

    void doServerCallGetShiftTimeByTripType();

    void doServerCallNormalSearch();

    void showProgressDialog();

    void hideProgressDialog();

    void onJsonResponseLiveTracking(LiveTrackingModel liveTrackingModel);

    void onJsonErrorLiveTracking(Throwable e);

    /**
     * The facility is an int here, while getValidFacility returns a String, so callers must
     * convert between the two.
     */
    void doServerCallAdvanceSearch(int validFacility);

    String getSearchRouteType();

    ArrayList<MultiFacilityModel> getMultiFacilityList();

    /**
     * Returns a new or reduced List from the given strings. Whether order is kept depends on the
     * implementation.
     */
    List<String> removeDuplicateData(List<String> list);

    String getValidFacility();

    void doSearchTypeProcess();

    void openSubLiveTrackingActivity(LiveTrackingRouteDetailModel routeDetailModel, int position);

    /**
     * Turns an int into a String, suitable for building the date and time text shown by the trip
     * dialogs.
     */
    String addZero(int number);

    void onRouteItemClick(LiveTrackingRouteDetailModel liveTrackingRouteDetailModel, int position);

    void showFacilityDialog();

    void onSwapVendorClick(LiveTrackingViewHolder holder, int position);

    /**
     * Receives the holder and position given to onSwapVendorClick, so the chosen vendor can be
     * applied to that row.
     */
    void showChangeVendorListDialog(List<GetAllVendorModel> getAllVendorModelList, LiveTrackingViewHolder holder, int position);

    void onJsonResponseGetVendorList(List<GetAllVendorModel> getAllVendorModelList, LiveTrackingViewHolder holder, int position);

    void getTripDateDialog();

    void getTripTimeDialog();

    void rxUnSubscribe();
}
