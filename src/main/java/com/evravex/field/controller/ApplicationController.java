/*
 * Acts as the process-wide Application object: onCreate enables vector resources for AppCompat and
 * publishes the instance through a static getter, so other code can reach its helpers without a
 * Context. It offers network and GPS checks plus a device-info map, creating the connectivity and
 * telephony services on first use and caching them. getInstance returns null until onCreate has
 * run.
 */
package com.evravex.field.controller;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

public class ApplicationController extends Application {
    /**
     * Written only in onCreate; before that the static getter returns null.
     */
    private static ApplicationController instance;
    private TelephonyManager telephonyManager = null;
    private ConnectivityManager connectivityManager = null;
    private Map<String, String> deviceInfo = null;

    public static synchronized ApplicationController getInstance() {
        return instance;
    }

    /**
     * Created on the first call and cached, so later calls reuse the same service object;
     * getTelephonyManager follows the same pattern.
     */
    private ConnectivityManager getConnectivityManager() {
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        return connectivityManager;
    }

    @SuppressLint("HardwareIds")
    private String getDeviceIdentifier() {
        @SuppressLint("HardwareIds")
        String deviceIdentifier = null;
        try {
            // From Android P on the Android ID is used, before that the IMEI if the permission is granted
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                deviceIdentifier = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            else {
                int permission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE);
                if (permission == PackageManager.PERMISSION_GRANTED) {
                    deviceIdentifier = getTelephonyManager().getDeviceId();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null when READ_PHONE_STATE is not granted on releases before P, or when any lookup
        // throws and the exception is printed.
        return deviceIdentifier;
    }
    /**
     * Built only once. The map is assigned before it is filled, so if a put throws, the partly
     * filled map is kept and returned on every later call instead of being rebuilt. The identifier
     * entry may hold null when getDeviceIdentifier finds none.
     */
    public Map<String, String> getDeviceInfo() {
        if (deviceInfo == null) {
            try {
                deviceInfo = new HashMap<>();
                deviceInfo.put("TXT_DEVICE_IMEI", getDeviceIdentifier());
                deviceInfo.put("TXT_DEVICE_OS", "Android " + Build.VERSION.RELEASE);
                deviceInfo.put("TXT_DEVICE_COUNTRY_CODE", getTelephonyManager().getSimCountryIso());
            } catch (Exception ignored) {
            }
        }
        return deviceInfo;
    }

    /**
     * Fetches the LocationManager afresh on each call and reports only whether the GPS provider is
     * switched on, not whether a location fix exists.
     */
    public boolean isGpsAvailable() {
        LocationManager service = (LocationManager) getSystemService(LOCATION_SERVICE);
        return service.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
    public boolean isNetworkAvailable() {
        NetworkInfo networkInfo = getConnectivityManager().getActiveNetworkInfo();
        // False when there is no active network, because getActiveNetworkInfo returns null in that
        // case.
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        instance = this;
    }

    private TelephonyManager getTelephonyManager() {
        if (telephonyManager == null) {
            telephonyManager = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        }
        return telephonyManager;
    }
}
