/*
 * Stores app-level state in the same private PREF_FIELD_APP file that SaveConfigurationPreference
 * uses: first-open and login booleans, rating bookkeeping, branch identity, route types, service
 * keys and map settings. Methods open an editor, put one typed value under a fixed key and call
 * apply, and most strings are stored untrimmed. Many methods wrap the write in a try that discards
 * any exception, while others let exceptions reach the caller. Each key's value type matters:
 * reading a boolean or int key back with getString throws ClassCastException.
 */
package com.evravex.field.sharedPreference;

import android.content.Context;
import android.content.SharedPreferences;

import com.evravex.field.model.RouteTypeModel;

import java.util.List;

public class SavePreference {

    private SharedPreferences preferences;

    /**
     * getSharedPreferences returns one shared instance per file name within a process, so this
     * object and a SaveConfigurationPreference see each other's writes at once.
     */
    public SavePreference(Context context) {
        preferences = context.getSharedPreferences("PREF_FIELD_APP", Context.MODE_PRIVATE);
    }

    public void saveBranchUri(String s) {
        // The catch discards any exception, so a failed write leaves the old value and the caller
        // is not told. The methods without this try propagate exceptions instead.
        try {
            SharedPreferences.Editor editor = preferences.edit();

            // Stored untrimmed; passing null removes the key instead of storing a value.
            editor.putString("PREF_BRANCH_URI", s);

            editor.apply();

        } catch (Exception e) {
        }
    }

    public void saveSecondTimeAppOpen(boolean b) {
        try {
            SharedPreferences.Editor editor = preferences.edit();

            editor.putBoolean("PREF_IS_SECOND_TIME_OPEN", b);

            editor.apply();

        } catch (Exception e) {
        }
    }

    public void saveFirstTimeAppOpen(boolean b) {
        try {
            SharedPreferences.Editor editor = preferences.edit();

            editor.putBoolean("PREF_IS_FIRST_TIME_OPEN", b);

            editor.apply();

        } catch (Exception e) {
        }
    }

    public void saveUserMobileNumber(String s) {
        try {
            SharedPreferences.Editor editor = preferences.edit();

            editor.putString("USER_MOBILE_NUMBER", s);

            editor.apply();

        } catch (Exception e) {
        }
    }

    public void setAppRated(boolean b) {
        try {
            SharedPreferences.Editor editor = preferences.edit();

            editor.putBoolean("PREF_APP_RATE_CHECK", b);

            editor.apply();

        } catch (Exception e) {
        }
    }

    public void tripStartWithOdometerReading(boolean b) {
        try {
            SharedPreferences.Editor editor = preferences.edit();

            editor.putBoolean("TRIP_START_WITH_ODOMETER", b);

            editor.apply();

        } catch (Exception e) {
        }
    }

    public void saveIsLoggedIn(boolean b) {
        try {
            SharedPreferences.Editor editor = preferences.edit();

            editor.putBoolean("PREF_IS_LOGGED_IN", b);

            editor.apply();

        } catch (Exception e) {
        }
    }

    public void setAppRatingCheckDate(String s) {
        try {
            SharedPreferences.Editor editor = preferences.edit();

            editor.putString("PREF_APP_RATTING_DATE", s);

            editor.apply();

        } catch (Exception e) {
        }
    }

    public void saveBranchId(int id) {
        try {
            SharedPreferences.Editor editor = preferences.edit();

            editor.putInt("PREF_BRANCH_ID", id);

            editor.apply();

        } catch (Exception e) {
        }
    }

    /**
     * This int, like the one in saveRemindCount, must be read back with getInt. There is no try
     * here, so any exception reaches the caller.
     */
    public void saveRatedAppVersion(int ratedAppVersion) {
        SharedPreferences.Editor editor = preferences.edit();

        editor.putInt("RATED_APP_VERSION", ratedAppVersion);

        editor.apply();
    }

    public void saveRemindCount(int remindCount) {
        SharedPreferences.Editor editor = preferences.edit();

        editor.putInt("RATING_REMIND_COUNT", remindCount);

        editor.apply();
    }

    public void setResultChange(boolean b) {
        try {
            SharedPreferences.Editor editor = preferences.edit();

            editor.putBoolean("PREF_RESULT_CHANGE", b);

            editor.apply();

        } catch (Exception e) {
        }
    }

    /**
     * Joins the route type names with commas: names Pickup and Drop build "Pickup,Drop,", and the
     * trailing comma is cut to give "Pickup,Drop". A null list writes nothing, so the previous
     * value stays. A name that contains a comma looks like two names in the stored text, and a
     * null name is appended as the text null.
     */
    public void saveRouteTypes(List<RouteTypeModel> routeTypes) {
        StringBuilder routeTypeValue = new StringBuilder();
        if (routeTypes != null) {
            for (RouteTypeModel routeType : routeTypes) {
                routeTypeValue.append(routeType.getName()).append(",");
            }
            String finalName = routeTypeValue.toString();
            // For an empty list the string is empty, so the check finds no comma and an empty
            // string is stored.
            if (finalName.endsWith(",")) {
                finalName = finalName.substring(0, finalName.length() - 1);
            }

            SharedPreferences.Editor editor = preferences.edit();

            editor.putString("PREF_ROUTE_TYPES", finalName);

            editor.apply();
        }
    }

    public void saveBranchCode(String s) {
        try {
            SharedPreferences.Editor editor = preferences.edit();

            editor.putString("PREF_BRANCH_CODE", s);

            editor.apply();

        } catch (Exception e) {
        }
    }

    public void saveRouteTypeReqFlag(String routeTypeFlag) {
        SharedPreferences.Editor editor = preferences.edit();

        editor.putString("PREF_ROUTE_TYPE_REQ", routeTypeFlag);

        editor.apply();
    }

    /**
     * This is the only string setter in this class that trims, so a null argument throws
     * NullPointerException with no try to catch it. Its key uses the PREF_CONFIG_ prefix of the
     * configuration class, so that class must not reuse the name.
     */
    public void setMultipleShiftTypeRequired(String s) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PREF_CONFIG_IS_MULTIPLE_SHIFT_TYPE_REQUIRED", s.trim());
        editor.apply();
    }

    public void saveMultiFacilityFlag(boolean multiFacilityFlag) {
        try {
            SharedPreferences.Editor editor = preferences.edit();

            editor.putBoolean("PREF_FACILITY_FLAG", multiFacilityFlag);

            editor.apply();

        } catch (Exception e) {
        }
    }

    public void saveClientType(String clientType) {
        try {
            SharedPreferences.Editor editor = preferences.edit();

            editor.putString("PREF_CLIENT_TYPE", clientType);

            editor.apply();

        } catch (Exception e) {
        }
    }

    public void saveDynamicModelFlag(String dynamicFlag) {
        SharedPreferences.Editor editor = preferences.edit();

        editor.putString("PREF_DYNAMIC_MODEL", dynamicFlag);

        editor.apply();
    }

    public void saveAssetReq(String assetReq) {
        SharedPreferences.Editor editor = preferences.edit();

        editor.putString("PREF_ASSET_REQ", assetReq);

        editor.apply();
    }

    /**
     * The service keys from here down are stored exactly as passed, as plain strings in the
     * private preferences file.
     */
    public void saveMmiKeys(String restKey) {
        SharedPreferences.Editor editor = preferences.edit();

        editor.putString("PREF_MMI_REST_API_KEY", restKey);

        editor.apply();
    }

    public void saveGoogleClientId(String clientId) {
        SharedPreferences.Editor editor = preferences.edit();

        editor.putString("GOOGLE_CLIENT_ID", clientId);

        editor.apply();
    }

    public void saveGoogleCryptoKey(String cryptoKey) {
        SharedPreferences.Editor editor = preferences.edit();

        editor.putString("GOOGLE_CRYPTO_KEY", cryptoKey);

        editor.apply();
    }

    public void saveGooglePlacesKey(String placesKey) {
        SharedPreferences.Editor editor = preferences.edit();

        editor.putString("GOOGLE_PLACES_KEY", placesKey);

        editor.apply();
    }

    public void saveMapOptimization(String mapOptimization) {
        SharedPreferences.Editor editor = preferences.edit();

        editor.putString("MAP_OPTIMIZATION", mapOptimization);

        editor.apply();
    }

    public void saveMapClient(String mapClient) {
        SharedPreferences.Editor editor = preferences.edit();

        editor.putString("MAP_CLIENT", mapClient);

        editor.apply();
    }
}
