/*
 * Callback that passes a row's status as an untyped Object together with its employee-detail model
 * and list position.
 */
package com.evravex.field.utils;

import com.evravex.field.model.LiveTrackingEmployeeDetailModel;

public interface OnBoardingStatusClickListener {
    void  onBoardingStatusClick(Object status, LiveTrackingEmployeeDetailModel model, int position);
}
