package com.evravex.field.ui.userhome;

import android.os.Bundle;

import com.google.android.material.navigation.NavigationView;
import com.evravex.field.model.GetAllVendorModel;
import com.evravex.field.model.SignOutModel;

import java.util.List;

/**
 * Contract for the home screen: the navigation drawer, the fragment switching by position, and the
 * vendor-list and sign-out requests.
 */
public interface HomeActivityView {

    void onCreateHome();

    void navigationViewListener();

    /**
     * Fills the drawer header from the stored profile, then builds the drawer menu.
     */
    void displayNavProfile(NavigationView navigationView);

    /**
     * Positions are shared by the drawer handlers and the vendor dialog's operation value.
     */
    void displayView(int position, Bundle bundle);

    String getTitleFromStringArray(int titleIndex);

    void onNavProfileClick();

    void onNavDriverClick();

    void onNavCheckInDriverClick();

    void onNavAvailableDriverClick();

    void onNavVehicleClick();

    void onNavLiveTrackingClick();

    void onNavAllRoutesClick();

    void onNavVehicleInspectionClick(int menuType);

    void onNavExtraInspectionClick();

    void onNavVersionClick();

    void onNavSignOutClick();

    void signOutAlertDialog();

    void showExitDialog();

    void showProgressDialog();

    void hideProgressDialog();

    /**
     * The operation is the position opened once a vendor is chosen.
     */
    void doServerCallGetVendorList(int operation);

    void onJsonResponseGetVendorList(List<GetAllVendorModel> getAllVendorModelList, int operation);

    void onJsonErrorGetVendorList(Throwable e);

    void showVendorListDialog(List<GetAllVendorModel> getAllVendorModelList, int operation);

    void doServerCallUserSignOut();

    void onJsonResponseUserSignOut(SignOutModel signOutModel);

    void onJsonErrorUserSignOut(Throwable e);

    void rxUnSubscribe();
}
