/*
 * Declares a view contract for an inspection screen: setup from a root View, a date picker, a
 * boolean vehicle-number availability check, alert and progress dialogs, and setting two vehicle
 * strings.
 */
package com.evravex.field.view;

import android.view.View;

public interface ExtraInspectionView {

    void initViews(View view);

    void showDatePicker();

    boolean checkVehicleNumberAvailable(String vehicleNo);

    void showAlertDialog(String alertMsg);

    void showProgressDialog();

    void hideProgressDialog();

    void setVehicleDetails(String vehicleNo, String vehicleNo2);
}
