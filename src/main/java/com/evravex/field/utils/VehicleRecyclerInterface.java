/*
 * Callbacks a vehicle list raises with a VehicleModel: one with a boolean flag, one with the
 * clicked view and position.
 */
package com.evravex.field.utils;

import android.view.View;

import com.evravex.field.model.VehicleModel;

public interface VehicleRecyclerInterface {
    void setOnDocumentNavigation(boolean status, VehicleModel model);

    void setOnRecyclerInterface(View view, int position, VehicleModel model);
}
