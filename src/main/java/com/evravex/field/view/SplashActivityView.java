/*
 * Declares a startup screen's steps: view setup, permission, build-version and install checks,
 * root detection, and navigation to login or home.
 */
package com.evravex.field.view;

import androidx.annotation.NonNull;

public interface SplashActivityView {

    void initViews();

    void checkAppPermission();

    void openLoginActivity();

    void openHomeActivity();

    void checkFirstTimeAppInstall();

    void checkSecondTimeAppInstall();

    void checkSystemBuildVersion();

    /**
     * Matches the Activity permission-result signature, with both arrays marked non-null.
     */
    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

    void checkDeviceRooted();

    boolean isDeviceRooted();

    /**
     * The three root probes each return a boolean, separate from isDeviceRooted.
     */
    boolean checkRootMethod1();

    boolean checkRootMethod2();

    boolean checkRootMethod3();
}
