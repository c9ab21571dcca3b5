/*
 * Checks runtime permissions and, when one is missing, asks for it either directly or through a
 * dialog. Each public check returns true when the permission is held or the device is below
 * Android M; otherwise it starts a request and returns false, and the system reports any answer
 * later under the request code chosen here. A request expands location and storage into permission
 * pairs and picks a message and a code for the permission. It then compares a stored
 * per-permission flag in shared preferences with the current rationale state to choose between the
 * system request and a dialog pointing to the app's settings screen.
 */
package com.evravex.field.controller;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.evravex.field.R;
import com.evravex.field.utils.CommonCode;
import com.evravex.field.utils.Constant;
import com.evravex.field.utils.FieldAppDialog;

public class PermissionGetter {
    /**
     * Name of the shared-preferences file that holds one boolean per permission name, written by
     * setShouldShowStatus and read by getShouldShowStatus.
     */
    public static final String PERMISSION_PREFERENCE = "PERMISSION_PREFERENCE";

    private static void requestFragmentPermission(final Fragment fragment, final String permission) {
        String[] perms;
        if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        } else if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
            perms = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        } else {
            perms = new String[]{permission};
        }
        // The rationale check, the stored flag, the message and the request code all use the
        // single permission passed in, even when perms holds a pair.
        String message = getPermissionMessage(fragment.getContext(), permission);
        final int requestCode = getPermissionRequestCode(permission);
        // True when the stored flag and the current rationale answer disagree. Example: with the
        // flag never set (false) and the rationale false, nothing has changed, so the system
        // request is made directly. A true flag with a false rationale counts as changed and leads
        // to the settings dialog, and so does a false flag with a true rationale.
        boolean stateHasChanged = (getShouldShowStatus(fragment.getContext(), permission) != fragment
                .shouldShowRequestPermissionRationale(permission));
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && !stateHasChanged) {
            // Here the flag and the rationale are both true, so a dialog comes first, and the
            // request runs only from the callback paired with the allow label. The deny callback
            // does nothing.
            if (fragment.shouldShowRequestPermissionRationale(permission)) {
                final String[] finalPerms = perms;
                FieldAppDialog.showDialog(fragment.getContext(), message, fragment.getContext().getString(R.string.lbl_allow), fragment.getContext().getString(R.string.lbl_deny),
                        () -> fragment.requestPermissions(finalPerms, requestCode),
                        () -> {
                        });
            } else {
                fragment.requestPermissions(perms, requestCode);
            }
        } else {
            // Reached below Android M or when the state has changed. The allow callback opens the
            // app's details screen in system settings, where the user must grant the permission by
            // hand.
            FieldAppDialog.showDialog(fragment.getContext(), message, fragment.getContext().getString(R.string.lbl_allow), fragment.getContext().getString(R.string.lbl_deny),
                    () -> {
                        Intent i = new Intent();
                        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", fragment.getContext().getPackageName(), null);
                        i.setData(uri);
                        fragment.getContext().startActivity(i);
                    },
                    () -> {
                    });
        }
    }

    private static void requestActivityPermission(final Activity activity, final String permission) {
        // Makes the same decision as the fragment version, but any exception is caught and logged,
        // and no dialog or request is shown.
        try {
            String[] perms;
            if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            } else if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                perms = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            } else {
                perms = new String[]{permission};
            }
            String message = getPermissionMessage(activity, permission);
            final int requestCode = getPermissionRequestCode(permission);
            // The SDK check comes first, so isRationaleStateChanged, which needs Android M, is
            // only evaluated on M and above.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && !isRationaleStateChanged(activity, permission)) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    final String[] finalPerms = perms;
                    FieldAppDialog.showDialog(activity, message, activity.getString(R.string.lbl_allow), activity.getString(R.string.lbl_deny),
                            () -> ActivityCompat.requestPermissions(activity, finalPerms, requestCode),
                            () -> {
                            });
                } else {
                    ActivityCompat.requestPermissions(activity, perms, requestCode);
                }
            } else {
                FieldAppDialog.showDialog(activity, message, activity.getString(R.string.lbl_allow), activity.getString(R.string.lbl_deny),
                        () -> {
                            Intent i = new Intent();
                            i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                            i.setData(uri);
                            activity.startActivity(i);
                        },
                        () -> {
                        });
            }
        } catch (Exception ex) {
            CommonCode.log("PermissionGetter", ex);
        }
    }

    /**
     * Returns false after starting a request, so the caller has to wait for the result under
     * Constant.CAMERA_PERMISSION before using the camera.
     */
    public static boolean checkCameraPermission(@NonNull Activity activity) {
        if ((isAboveMashMellow()) &&
                (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
            requestActivityPermission(activity, Manifest.permission.CAMERA);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Any exception, for example a fragment with no context, is logged and reported as false, so
     * the caller does not go on as if the permission were granted.
     */
    public static boolean checkLocationPermission(@NonNull Fragment fragment) {
        try {
            if ((isAboveMashMellow()) &&
                    (ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                requestFragmentPermission(fragment, Manifest.permission.ACCESS_FINE_LOCATION);
                return false;
            } else {
                return true;
            }
        } catch (Exception ex) {
            CommonCode.log("PermissionGetter", ex);
        }
        return false;
    }

    /**
     * On an exception this returns true, whereas checkLocationPermission returns false in the same
     * case.
     */
    public static boolean checkPhoneStatePermission(@NonNull Activity activity) {
        try {
            if ((isAboveMashMellow()) &&
                    (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)) {
                requestActivityPermission(activity, Manifest.permission.READ_PHONE_STATE);
                return false;
            } else {
                return true;
            }
        } catch (Exception ex) {
            CommonCode.log("PermissionGetter", ex);
        }
        return true;
    }

    public static boolean checkStoragePermission(@NonNull Activity activity) {
        try {
            // activity.checkSelfPermission exists only from Android M; the version test before it
            // keeps the call from running on older devices.
            if ((isAboveMashMellow()) &&
                    (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                requestActivityPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                return false;
            } else {
                return true;
            }
        } catch (Exception ex) {
            CommonCode.log("PermissionGetter", ex);
        }
        return true;
    }

    public static boolean isAboveMashMellow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Only ever stores true for the given permission name, and nothing in this class clears it, so
     * once set the flag stays true.
     */
    public static void setShouldShowStatus(Context context, String permission) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PERMISSION_PREFERENCE, Context.MODE_PRIVATE).edit();

        editor.putBoolean(permission, true);
        editor.apply();
    }

    /**
     * False for any permission that setShouldShowStatus has never marked.
     */
    private static boolean getShouldShowStatus(Context context, String permissionName) {
        return context.getSharedPreferences(PERMISSION_PREFERENCE, Context.MODE_PRIVATE)
                .getBoolean(permissionName, false);
    }

    /**
     * Location and any other unlisted permission get the default message, and
     * MANAGE_EXTERNAL_STORAGE shares the storage text.
     */
    private static String getPermissionMessage(@NonNull Context context, String permission) {
        switch (permission) {
            case Manifest.permission.READ_PHONE_STATE:
                return context.getString(R.string.permission_msg_phone);
            case Manifest.permission.CAMERA:
                return context.getString(R.string.permission_msg_camera);
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
            case Manifest.permission.MANAGE_EXTERNAL_STORAGE:
                return context.getString(R.string.permission_msg_storage);
            default:
                return context.getString(R.string.permission_msg_default);
        }
    }

    /**
     * Unlisted permissions map to 0. Coarse location and read storage, which are requested
     * together with fine location and write storage, come back under that permission's code, for
     * example LOCATION_PERMISSION for the location pair.
     */
    private static int getPermissionRequestCode(String permission) {
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                return Constant.LOCATION_PERMISSION;
            case Manifest.permission.READ_PHONE_STATE:
                return Constant.PHONE_STATE_PERMISSION;
            case Manifest.permission.CAMERA:
                return Constant.CAMERA_PERMISSION;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return Constant.STORAGE_PERMISSION;
            case Manifest.permission.MANAGE_EXTERNAL_STORAGE:
                return Constant.STORAGE_PERMISSION;
            default:
                return 0;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private static boolean isRationaleStateChanged(Activity activity, String permission) {
        return (getShouldShowStatus(activity, permission) != activity.shouldShowRequestPermissionRationale(permission));
    }
}
