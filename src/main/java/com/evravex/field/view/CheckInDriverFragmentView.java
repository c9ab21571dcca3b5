/*
 * Declares the contract for a fragment that lists CheckInDriverModel entries. It loads them
 * through doServerCallCheckInDriver and its response and error callbacks, and filters them with
 * searchFilter. A row's position and model go to the edit flow, which can return through
 * onActivityResult.
 */
package com.evravex.field.view;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import com.evravex.field.model.CheckInDriverModel;

import java.util.List;

public interface CheckInDriverFragmentView {

    void initViews(View view);

    void onActivityCreatedCheckInDriverFragment();

    void doServerCallCheckInDriver();

    void showProgressDialog();

    void hideProgressDialog();

    void openDriverVehicleCheckInActivity();

    void onJsonResponseCheckInDriver(List<CheckInDriverModel> checkInDriverModels);

    void onJsonErrorCheckInDriver(Throwable e);

    void onMenuSearchClick(Menu menu, MenuInflater inflater);

    /**
     * Returns a List from the given list and query string. The input list and any narrowing rule
     * are left to the implementation.
     */
    List<CheckInDriverModel> searchFilter(List<CheckInDriverModel> checkInDriverModels, String s);

    void rxUnSubscribe();

    /**
     * The click handler and openEditEntityActivity take the same position and model pair, so the
     * handler can forward its arguments unchanged.
     */
    void onButtonEditEntityClick(int position, CheckInDriverModel checkInDriverModel);

    void openEditEntityActivity(int position, CheckInDriverModel checkInDriverModel);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
