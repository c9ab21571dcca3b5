/*
 * Callbacks for five route-row actions; each passes the row position, plus the assingedId, the
 * model, or the pressed Button with a source address as needed.
 */
package com.evravex.field.utils;

import android.widget.Button;

import com.evravex.field.model.SubLiveTrackingRouteDetailModel;

public interface OnSubLiveTrackingButtonClickListener {
    void onButtonCloseRouteClick(int assingedId, int position);
    void onButtonViewMapClick(int position);
    void onButtonEditRouteClick(SubLiveTrackingRouteDetailModel model, int position);
    void onButtonStartTripClick(Button button, int assingedId, String sourceAddress, int position);
    void onEscortClick(SubLiveTrackingRouteDetailModel model, int position);
}
