package com.evravex.field.utils;

import android.view.View;

import com.evravex.field.model.DriverModel;

/**
 * Two callbacks, both carrying the DriverModel concerned.
 */
public interface DriverRecyclerInterface {
    void setOnDocumentNavigation(boolean fromUpload, DriverModel driver);

    void setOnRecyclerInterface(View view, int position, DriverModel driver);
}
