/*
 * Reads portal, map, app-rating and session values from the private "PREF_FIELD_APP" preferences,
 * the file ReadConfigurationPreference also reads. Getters return stored values or fixed defaults.
 * Two of them return the literal "SBOBNG" instead of a stored value when the branch code equals
 * it, and getRouteTypes splits a comma-separated string into a list.
 */
package com.evravex.field.sharedPreference;

import android.content.Context;
import android.content.SharedPreferences;

import com.evravex.field.utils.CommonCode;

import java.util.Arrays;
import java.util.List;

/*
 *  Object for read portal and other values from preference..
 */

public class ReadPreference {

    private SharedPreferences preferences;

    public ReadPreference(Context mContext) {
        this.preferences = mContext.getSharedPreferences("PREF_FIELD_APP", Context.MODE_PRIVATE);
    }

    public String getBranchUri() {
        return preferences.getString("PREF_BRANCH_URI", "");
    }

    public String getBranchCode() {
        return preferences.getString("PREF_BRANCH_CODE", "");
    }

    public int getBranchId() {
        // Returns 0 when no branch id has been stored.
        return preferences.getInt("PREF_BRANCH_ID", 0);
    }

    public String getMmiKeys() {
        return preferences.getString("PREF_MMI_REST_API_KEY", "N");
    }

    public String getDynamicModelFlag() {
        return preferences.getString("PREF_DYNAMIC_MODEL", "N");
    }

    public String getMapOptimization() {
        return preferences.getString("MAP_OPTIMIZATION", "N");
    }

    public String getAppRateCheckDate() {
        // trim plus equalsIgnoreCase means " sbobng " also matches. Otherwise this returns the
        // stored date, or CommonCode.getTodayDate() when unset. That default argument is computed
        // on every call, even when a date is stored.
        if (getBranchCode().trim().equalsIgnoreCase("SBOBNG")) {
            return "SBOBNG";
        } else {
            return preferences.getString("PREF_APP_RATTING_DATE", CommonCode.getTodayDate());
        }
    }

    public boolean isAppRatted() {
        return preferences.getBoolean("PREF_APP_RATE_CHECK", false);
    }

    public boolean getMultiFacilityFlag() {
        return preferences.getBoolean("PREF_FACILITY_FLAG", false);
    }

    public String getClientType() {
        // Uses the same branch-code check as getAppRateCheckDate. Otherwise it returns "" when
        // unset.
        if (getBranchCode().trim().equalsIgnoreCase("SBOBNG")) {
            return "SBOBNG";
        } else {
            return preferences.getString("PREF_CLIENT_TYPE", "");
        }
    }

    //for map data
    public String getGoogleCryptoKey() {
        return preferences.getString("GOOGLE_CRYPTO_KEY", "N");
    }

    public String getGoogleClientId() {
        return preferences.getString("GOOGLE_CLIENT_ID", "N");
    }

    public String getMapClient() {
        return preferences.getString("MAP_CLIENT", "MapMyIndia");
    }

    public String getGooglePlacesKey() {
        return preferences.getString("GOOGLE_PLACES_KEY", "N");
    }

    //app rating data
    public int getRatingRemindCount() {
        // Starts at 1, not 0, when no count has been stored.
        return preferences.getInt("RATING_REMIND_COUNT", 1);
    }

    public int getRatedAppVersion() {
        return preferences.getInt("RATED_APP_VERSION", 0);
    }

    public boolean isLoggedIn() {
        return preferences.getBoolean("PREF_IS_LOGGED_IN", false);
    }

    public boolean isFirstTimeAppOpen() {
        // True when unset, so a fresh install reports both a first and a second open until false
        // is stored under these keys.
        return preferences.getBoolean("PREF_IS_FIRST_TIME_OPEN", true);
    }

    public boolean isSecondTimeAppOpen() {
        return preferences.getBoolean("PREF_IS_SECOND_TIME_OPEN", true);
    }

    public boolean isStartedWithOdometerReading() {
        return preferences.getBoolean("TRIP_START_WITH_ODOMETER", false);
    }

    public boolean isResultChange() {
        return preferences.getBoolean("PREF_RESULT_CHANGE", false);
    }

    public String isMultipleShiftTypeRequired() {
        return preferences.getString("PREF_CONFIG_IS_MULTIPLE_SHIFT_TYPE_REQUIRED", "N");
    }

    public String getRouteTypeReqFlag() {
        return preferences.getString("PREF_ROUTE_TYPE_REQ", "N");
    }

    public List<String> getRouteTypes() {
        // An unset key gives ["N"], and "A,B" gives ["A", "B"]. split drops trailing empty
        // strings, so "A,B," also gives two items. Arrays.asList returns a fixed-size list, so add
        // or remove throw UnsupportedOperationException.
        String shiftTypes = preferences.getString("PREF_ROUTE_TYPES", "N");
        return Arrays.asList(shiftTypes.split(","));
    }

    public String getUserMobileNumber() {
        return preferences.getString("USER_MOBILE_NUMBER", "");
    }

    public String getAssetReq() {
        return preferences.getString("PREF_ASSET_REQ", "N");
    }
}
