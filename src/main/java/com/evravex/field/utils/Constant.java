/*
 * Holds the constants the rest of the app shares: permission and activity request codes, keys for
 * intent extras, bundles and SharedPreferences, server status strings, and the SQL for a small
 * local SQLite schema. Every field is a static final primitive or String built only from literals
 * and other constants, so each is a compile-time constant that the compiler copies into any class
 * using it. After changing a value here, classes that read it must be recompiled too. The SQL
 * strings are built from the table and column name constants, so renaming one of those changes the
 * schema and every query together.
 */
package com.evravex.field.utils;

/**
 * Has only static members and keeps no instance state, so callers read everything as
 * Constant.NAME.
 */
public class Constant {

    //int
    public static final int LOCATION_PERMISSION = 1000;
    /**
     * The permission request codes 1000 to 1003 are all different, so one permission-result
     * callback can tell which request came back by its code alone.
     */
    public static final int PHONE_STATE_PERMISSION = 1001;
    public static final int CAMERA_PERMISSION = 1002;
    public static final int STORAGE_PERMISSION = 1003;

    /**
     * Three different selection states, 0, 1 and 2; 0 is the one with nothing selected.
     */
    public static final int UN_SELECT = 0;
    public static final int SELECT_MERGE_ROUTE = 1;
    public static final int SELECT_MASTER_ROUTE = 2;
    /**
     * The f suffix makes these float literals, so they go into float arithmetic or float
     * parameters without a cast.
     */
    public static final float MIN_SCALE = 0.85f;
    public static final float MIN_ALPHA = 0.5f;

    // All Txt Strings
    public static final String START_TRIP = "start trip";
    /**
     * Both trip strings are all lower case; String.equals is case-sensitive, so "Start Trip" would
     * not match START_TRIP.
     */
    public static final String END_TRIP = "end trip";

    /**
     * PICKUP and DROP are upper case, while the status words below are mixed case.
     */
    public static final String TXT_PICKUP = "PICKUP";
    public static final String TXT_DROP = "DROP";
    public static final String TXT_PICKED_UP = "PickedUp";
    public static final String TXT_DROPPED = "Dropped";
    public static final String TXT_NO_SHOW = "No Show";
    /**
     * Differs from TXT_PICKED_UP only by the space ("Picked Up" against "PickedUp"), so
     * String.equals treats the two as different values.
     */
    public static final String TXT_RADIO_BUTTON_PICKED_UP = "Picked Up";

    /**
     * Case varies across these role words ("escort" is lower case, "Driver" is capitalised), so
     * exact comparisons must use each value as written.
     */
    public static final String TXT_ESCORT = "escort";
    public static final String TXT_SUPERVISOR = "supervisor";
    public static final String TXT_DRIVER = "Driver";
    public static final String TXT_CHECK_IN_DRIVER = "CheckInDriver";
    public static final String TXT_TRANSPORT = "transport";
    public static final String TXT_VEHICLE = "Vehicle";
    public static final String TXT_AVAILABLE_DRIVER = "AvailableDriver";
    public static final String TXT_LIVE_TRACKING = "Live Tracking";

    /**
     * Each of these three keys has a value that repeats its own constant name.
     */
    public static final String TXT_DEVICE_OS = "TXT_DEVICE_OS";
    public static final String TXT_DEVICE_IMEI = "TXT_DEVICE_IMEI";
    public static final String TXT_DEVICE_COUNTRY_CODE = "TXT_DEVICE_COUNTRY_CODE";



    public static final String TXT_D = "D";
    public static final String TXT_N = "N";
    public static final String TXT_B = "B";
    public static final String TXT_NO = "NO";
    /**
     * Starts with a space so it can be appended straight after another word: "Vehicle" +
     * TXT_INSPECTION gives "Vehicle Inspection".
     */
    public static final String TXT_INSPECTION = " Inspection";
    /**
     * Readable text, not a key, unlike most of the String values around it.
     */
    public static final String TXT_VEHICLE_CHECK_LIST = "Vehicle Check List Form";

    /**
     * The three status codes differ in case ("R" is upper case, "p" and "a" lower case);
     * String.equals is case-sensitive, so "P" would not match TXT_IN_PENDING.
     */
    public static final String TXT_IN_ACTIVE = "R";
    public static final String TXT_IN_PENDING = "p";
    public static final String TXT_ACTIVE = "a";

    /**
     * NO_MAP_CLIENT is key-style text, while the two provider values after it are display-style
     * names; the three values are all different.
     */
    public static final String NO_MAP_CLIENT = "NO_MAP_CLIENT";
    public static final String GOOGLE_MAP = "Google";
    public static final String MMI_MAP = "MapMyIndia";
    /**
     * Its value repeats its constant name, like most keys in this class.
     */
    public static final String MAP_OPTIMIZATION = "MAP_OPTIMIZATION";

    public static final String DEFAULT_VEHICLE_IMAGE = "";

    /**
     * Used as a request code, 100 does not clash with any other request code in this class.
     */
    public static final int REQUEST_CODE_FOR_ALL_PERMISSION = 100;

    public static final String PARCELABLE_VENDOR_LIST = "PARCELABLE_VENDOR_LIST";
    /**
     * The activity request and result codes below (100, 200 to 202, 300, 400, 463, 500, 600, 700,
     * 800) are all different and all below 65536. That matters because support-library activities
     * accept only request codes that fit in the lower 16 bits.
     */
    public static final int INTENT_CHECK_OUT_REQUEST = 200;
    /**
     * Follows INTENT_CHECK_OUT_REQUEST by one (200, then 201), which keeps the check-out request
     * and result codes apart.
     */
    public static final int INTENT_CHECK_OUT_RESULT = 201;
    public static final int INTENT_GET_GEO_CODE = 202;
    public static final int RESULT_EDIT_ENTITY = 300;
    public static final int RESULT_ADD_VEHICLE = 400;
    public static final int REQUEST_CODE_EDIT_ROUTE = 800;
    public static final int REQUEST_CODE_DRIVER_DOCUMENT_FROM_CAMERA = 500;
    public static final int REQUEST_CODE_DRIVER_DOCUMENT_FROM_GALLERY = 600;
    public static final int REQUEST_CODE_VEHICLE_DOCUMENT_FROM_GALLERY = 700;
    /**
     * Breaks the round-hundreds pattern of its neighbours but still clashes with no other code
     * here.
     */
    public static final int REQUEST_CODE_VEHICLE_DOCUMENT_FROM_CAMERA = 463;

    //String
    public static final String CLIENT_TYPE_SOPRA = "SOPRASTERIA";
    /**
     * Client-type values are matched as whole strings; the last one contains a space, which must
     * be kept in any comparison.
     */
    public static final String CLIENT_TYPE_SBOBNG = "SBOBNG";
    public static final String CLIENT_TYPE_EXL = "EXL";
    public static final String CLIENT_TYPE_SBOCHN = "Shell Chennai";

    /**
     * Plain application name string.
     */
    public static final String APP_NAME = "FieldApp";

    /**
     * File name of the local SQLite database that the CREATE statements below set up.
     */
    public static final String DATABASE_NAME = "field_app.sqlite";
    /**
     * If handed to SQLiteOpenHelper, raising this number makes the helper run its onUpgrade on
     * installs that already hold an older version.
     */
    public static final int DATABASE_VERSION = 7;

    /**
     * Table names equal their constant names, so in SQL they appear exactly as the Java
     * identifiers do.
     */
    public static final String TABLE_FIELD_APP_USER_PROFILE = "TABLE_FIELD_APP_USER_PROFILE";
    public static final String TABLE_FIELD_APP_USER_MODULE_NAME = "TABLE_FIELD_APP_USER_MODULE_NAME";
    public static final String TABLE_FIELD_APP_MULTIPLE_FACILITY = "TABLE_FIELD_APP_MULTIPLE_FACILITY";

    /**
     * Column names for the profile table; the module table reuses KEY_USER_ID as well.
     */
    public static final String KEY_USER_PROFILE_IMAGE = "KEY_USER_PROFILE_IMAGE";
    public static final String KEY_USER_NAME = "KEY_USER_NAME";
    public static final String KEY_USER_ID = "KEY_USER_ID";
    public static final String KEY_USER_MOBILE_NUMBER = "KEY_USER_MOBILE_NUMBER";
    public static final String KEY_VENDOR_ID = "KEY_VENDOR_ID";
    public static final String KEY_VENDOR_NAME = "KEY_VENDOR_NAME";
    public static final String KEY_VEHICLE_TOTAL_COUNT = "KEY_VEHICLE_TOTAL_COUNT";
    public static final String KEY_DRIVER_TOTAL_COUNT = "KEY_DRIVER_TOTAL_COUNT";
    public static final String KEY_LOGIN_USER_TYPE = "KEY_LOGIN_USER_TYPE";

    /**
     * Column names that only the module table uses.
     */
    public static final String KEY_MODULE_IS_ACTIVE = "KEY_MODULE_IS_ACTIVE";
    public static final String KEY_CONFIG_ID = "KEY_CONFIG_ID";
    public static final String KEY_CONFIG_VALUES = "KEY_CONFIG_VALUES";

    /**
     * The two columns of the facility table, the only columns it has.
     */
    public static final String KEY_MULTIPLE_FACILITY_NAME = "KEY_MULTIPLE_FACILITY_NAME";
    public static final String KEY_MULTIPLE_FACILITY_ID = "KEY_MULTIPLE_FACILITY_ID";

    //TRIP TYPE
    public static final String INTENT_TRIP_TYPE = "INTENT_TRIP_TYPE";
    public static final String INTENT_IS_ASSET_TRIP ="INTENT_IS_ASSET_TRIP";

    /**
     * IF EXISTS makes each DROP a no-op when the table is missing, so it can run on a fresh
     * database without an error.
     */
    public static final String DROP_TABLE_PROFILE = "DROP TABLE IF EXISTS " + TABLE_FIELD_APP_USER_PROFILE;
    public static final String DROP_TABLE_MODULE = "DROP TABLE IF EXISTS " + TABLE_FIELD_APP_USER_MODULE_NAME;
    public static final String DROP_TABLE_MULTI_FACILITY = "DROP TABLE IF EXISTS " + TABLE_FIELD_APP_MULTIPLE_FACILITY;

    public static final String CREATE_TABLE_PROFILE = "CREATE TABLE " + TABLE_FIELD_APP_USER_PROFILE +
            "(" +
            "KEY_FIELD_APP_USER_PROFILE_ID INTEGER PRIMARY KEY ," +
            KEY_USER_ID + " TEXT ," +
            KEY_USER_NAME + " TEXT ," +
            KEY_USER_PROFILE_IMAGE + " TEXT ," +
            KEY_USER_MOBILE_NUMBER + " TEXT ," +
            KEY_VENDOR_ID + " TEXT ," +
            KEY_VENDOR_NAME + " TEXT ," +
            KEY_VEHICLE_TOTAL_COUNT + " TEXT ," +
            KEY_DRIVER_TOTAL_COUNT + " TEXT ," +
            KEY_LOGIN_USER_TYPE + " TEXT ," +
            "FOREIGN KEY( " + KEY_USER_ID + " ) REFERENCES " + TABLE_FIELD_APP_USER_MODULE_NAME + "(KEY_FIELD_APP_USER_PROFILE_ID)" +
            ")";


    /**
     * Same id layout as the profile table, with its foreign key pointing the other way, at the
     * profile table's id. With foreign keys on, each of the two tables then refers to the other.
     */
    public static final String CREATE_TABLE_MODULE = "CREATE TABLE " + TABLE_FIELD_APP_USER_MODULE_NAME +
            "(" +
            "KEY_FIELD_APP_USER_PROFILE_ID INTEGER PRIMARY KEY ," +
            KEY_CONFIG_VALUES + " TEXT ," +
            KEY_CONFIG_ID + " TEXT ," +
            KEY_MODULE_IS_ACTIVE + " TEXT ," +
            KEY_USER_ID + " TEXT ," +
            "FOREIGN KEY( " + KEY_USER_ID + " ) REFERENCES " + TABLE_FIELD_APP_USER_PROFILE + "(KEY_FIELD_APP_USER_PROFILE_ID)" +
            ")";


    /**
     * Expands to "CREATE TABLE TABLE_FIELD_APP_MULTIPLE_FACILITY(KEY_MULTIPLE_FACILITY_NAME
     * TEXT,KEY_MULTIPLE_FACILITY_ID TEXT )". It declares no key or unique constraint, so inserting
     * the same name and id twice stores two rows.
     */
    public static final String CREATE_TABLE_MULTIPLE_FACILITY = "CREATE TABLE "+ TABLE_FIELD_APP_MULTIPLE_FACILITY +
            "(" +
            KEY_MULTIPLE_FACILITY_NAME + " TEXT," +
            KEY_MULTIPLE_FACILITY_ID + " TEXT " +
            ")";

    /**
     * SELECT * returns columns in the order they were declared in the CREATE strings, so cursor
     * index positions change if a column is added or reordered there.
     */
    public static final String SELECT_PROFILE = "SELECT * FROM " + TABLE_FIELD_APP_USER_PROFILE;
    public static final String SELECT_MODULE = "SELECT * FROM " + TABLE_FIELD_APP_USER_MODULE_NAME;
    public static final String SELECT_MULTI_FACILITY = "SELECT * FROM " + TABLE_FIELD_APP_MULTIPLE_FACILITY;

    /**
     * DELETE FROM with no WHERE clause empties a table but keeps its structure, unlike the DROP
     * strings, which remove the table itself.
     */
    public static final String DELETE_TABLE_PROFILE = "DELETE FROM " + TABLE_FIELD_APP_USER_PROFILE;
    public static final String DELETE_TABLE_MODULE = "DELETE FROM " + TABLE_FIELD_APP_USER_MODULE_NAME;
    public static final String DELETE_TABLE_MULTI_FACILITY = "DELETE FROM " + TABLE_FIELD_APP_MULTIPLE_FACILITY;


    //Preference
    public static final String USER_MOBILE_NUMBER = "USER_MOBILE_NUMBER";
    public static final String PROFILE_IMAGE = "PROFILE_IMAGE";
    public static final String BUNDLE_LOGIN_RESPONSE = "BUNDLE_LOGIN_RESPONSE";
    public static final String BUNDLE_ACTIVE_INACTIVE_DRIVER_RESPONSE = "BUNDLE_ACTIVE_INACTIVE_DRIVER_RESPONSE";
    public static final String BUNDLE_VENDOR_NAME = "BUNDLE_VENDOR_NAME";
    public static final String BUNDLE_VENDOR_ID = "BUNDLE_VENDOR_ID";
    public static final String BUNDLE_ROUTE_SEARCH_TYPE = "BUNDLE_ROUTE_SEARCH_TYPE";
    public static final String BUNDLE_ZONE_ID = "BUNDLE_ZONE_ID";
    public static final String BUNDLE_LOGIN_PAGE = "BUNDLE_LOGIN_PAGE";
    public static final String BUNDLE_SCREEN_TITLE = "BUNDLE_SCREEN_TITLE";
    public static final String INTENT_DRIVER = "INTENT_DRIVER";
    public static final String INTENT_VEHICLE = "INTENT_VEHICLE";
    //INTENT for Data
    public static final String INTENT_VENDOR_ID = "INTENT_VENDOR_ID";
    public static final String INTENT_CENTER_NAME = "INTENT_CENTER_NAME";
    public static final String INTENT_ESCORT_ID = "INTENT_ESCORT_ID";
    public static final String INTENT_SUPERVISOR_ID = "INTENT_SUPERVISOR_ID";
    public static final String INTENT_DRIVER_ID = "INTENT_DRIVER_ID";
    public static final String INTENT_DRIVER_NAME = "INTENT_DRIVER_NAME";
    public static final String INTENT_SEARCH_TYPE = "INTENT_SEARCH_TYPE";
    public static final String INTENT_VIEW_DETAILS_ID = "INTENT_VIEW_DETAILS_ID";
    public static final String INTENT_VIEW_DETAILS_FOR = "INTENT_VIEW_DETAILS_FOR";
    public static final String INTENT_FORGOT_PASSWORD_MOBILE_NUMBER = "INTENT_FORGOT_PASSWORD_MOBILE_NUMBER";
    public static final String INTENT_IS_SEARCH_RESULT = "INTENT_IS_SEARCH_RESULT";
    public static final String INTENT_SEARCH_TEXT = "INTENT_SEARCH_TEXT";
    public static final String INTENT_PROFILE_IMG = "INTENT_PROFILE_IMG";
    public static final String INTENT_DOCUMENT_TYPE = "INTENT_DOCUMENT_TYPE";
    public static final String INTENT_ESCORT_DOCUMENT = "INTENT_ESCORT_DOCUMENT";
    public static final String INTENT_SUPERVISOR_DOCUMENT = "INTENT_SUPERVISOR_DOCUMENT";
    public static final String INTENT_DRIVER_DOCUMENT = "INTENT_DRIVER_DOCUMENT";
    public static final String INTENT_VEHICLE_DOCUMENT = "INTENT_VEHICLE_DOCUMENT";
    public static final String INTENT_HAZARD_DOCUMENT = "INTENT_HAZARD_DOCUMENT";
    public static final String INTENT_INSPECTION_ID = "INTENT_INSPECTION_ID";
    public static final String INTENT_INSPECTION_NAME = "INTENT_INSPECTION_NAME";
    public static final String INTENT_INSPECTION_VEHICLE_TYPE = "INTENT_INSPECTION_VEHICLE_TYPE";
    public static final String INTENT_INSPECTION_SHOW_TYPE = "INTENT_INSPECTION_SHOW_TYPE";
    public static final String INTENT_INSPECTION_CHECK_LIST_ID = "INTENT_INSPECTION_CHECK_LIST_ID";
    public static final String INTENT_INSPECTION_CHECK_NAME = "INTENT_INSPECTION_CHECK_NAME";
    public static final String INTENT_INSPECTION_TYPE = "INTENT_INSPECTION_TYPE";
    public static final String INTENT_INSPECTION_DRIVER_NAME = "INTENT_INSPECTION_DRIVER_NAME";
    public static final String INTENT_INSPECTION_VEHICLE_NUMBER = "INTENT_INSPECTION_VEHICLE_NUMBER";
    public static final String INTENT_INSPECTION_DRIVER_ID = "INTENT_INSPECTION_DRIVER_ID";
    public static final String INTENT_INSPECTION_VEHICLE_ID = "INTENT_INSPECTION_VEHICLE_ID";
    public static final String INTENT_INSPECTION_VEHICLE_MODEL_ID = "INTENT_INSPECTION_VEHICLE_MODEL_ID";
    public static final String INTENT_INSPECTION_TYPE_MODEL = "INTENT_INSPECTION_TYPE_MODEL";
    public static final String INTENT_ROUTE_NAME = "INTENT_ROUTE_NAME";
    public static final String INTENT_TIME = "INTENT_TIME";
    public static final String INTENT_SHIFT_ID = "INTENT_SHIFT_ID";
    public static final String INTENT_TO_DATE = "INTENT_TO_DATE";
    public static final String INTENT_ASSIGN_ROUTE_ID = "INTENT_ASSIGN_ROUTE_ID";
    public static final String INTENT_EDIT_ROUTE = "INTENT_EDIT_ROUTE";
    /**
     * Readable prompt text rather than a key, unlike the intent constants around it.
     */
    public static final String SELECT_DOC_TYPE = "Select doc type";

    /**
     * Two more intent extra keys; like the others, each value repeats its constant name.
     */
    public static final String INTENT_INSPECTION_REG_VEHICLE_REQ = "INTENT_INSPECTION_REG_VEHICLE_REQ";

    public static final String INTENT_CHECK_IN_DRIVER = "INTENT_CHECK_IN_DRIVER";
    public static final String INTENT_INSPECTION_TRIP_ID_REQ = "INTENT_INSPECTION_TRIP_ID_REQ";


    /**
     * Keys for geocode, location, city and facility extras; INTENT_SELECTED_FACILITY_IDS and
     * INTENT_FACILITY_ID have different values, so they fill separate extras.
     */
    public static final String INTENT_SELECT_GEO_CODE = "INTENT_SELECT_GEO_CODE";
    public static final String INTENT_CURRENT_LOCATION = "INTENT_CURRENT_LOCATION";
    public static final String INTENT_CITY_NAME = "INTENT_CITY_NAME";
    public static final String INTENT_SELECTED_FACILITY_IDS = "INTENT_SELECTED_FACILITY_IDS";
    public static final String INTENT_FACILITY_ID = "INTENT_FACILITY_ID";


    //SharedPreference Keys
    public static final String PREF_FIELD_APP = "PREF_FIELD_APP";
    public static final String PREF_IS_LOGGED_IN = "PREF_IS_LOGGED_IN";
    public static final String PREF_IS_FIRST_TIME_OPEN = "PREF_IS_FIRST_TIME_OPEN";
    public static final String PREF_IS_SECOND_TIME_OPEN = "PREF_IS_SECOND_TIME_OPEN";
    public static final String PREF_MMI_REST_API_KEY = "PREF_MMI_REST_API_KEY";
    /**
     * These three values drop the PREF_ prefix that their constant names carry
     * ("GOOGLE_CRYPTO_KEY" and so on); stored entries use the shorter text.
     */
    public static final String PREF_GOOGLE_CRYPTO_KEY = "GOOGLE_CRYPTO_KEY";
    public static final String PREF_GOOGLE_PLACES_KEY = "GOOGLE_PLACES_KEY";
    public static final String PREF_GOOGLE_CLIENT_ID = "GOOGLE_CLIENT_ID";
    public static final String PREF_CLIENT_TYPE = "PREF_CLIENT_TYPE";
    public static final String PREF_BRANCH_CODE = "PREF_BRANCH_CODE";
    public static final String PREF_BRANCH_URI = "PREF_BRANCH_URI";
    public static final String PREF_BRANCH_ID = "PREF_BRANCH_ID";
    /**
     * The value is "MAP_CLIENT" with no PREF_ prefix, unlike the name of the constant.
     */
    public static final String PREF_MAP_CLIENT = "MAP_CLIENT";
    /**
     * Plain lower-case tokens rather than preference keys, though they sit among them.
     */
    public static final String GENPACT_CLIENT_URL = "wheelsreloaded";
    public static final String SHELL_MANILA_CLIENT_URL = "shellmanila";


    //Config Flags
    public static final String PREF_CONFIG_ADD_DRIVER_FLAG = "PREF_CONFIG_ADD_DRIVER_FLAG";
    public static final String PREF_CONFIG_PROFILE_FLAG = "PREF_CONFIG_PROFILE_FLAG";
    public static final String PREF_CONFIG_SETTINGS_FLAG = "PREF_CONFIG_SETTINGS_FLAG";
    public static final String PREF_CONFIG_CHANGE_PASSWORD_FLAG = "PREF_CONFIG_CHANGE_PASSWORD_FLAG";
    public static final String PREF_CONFIG_SIGN_OUT_FLAG = "PREF_CONFIG_SIGN_OUT_FLAG";
    public static final String PREF_CONFIG_UPLOAD_DRIVER_DOCUMENTS_FLAG = "PREF_CONFIG_UPLOAD_DRIVER_DOCUMENTS_FLAG";
    public static final String PREF_CONFIG_VIEW_DRIVER_DOCUMENTS_FLAG = "PREF_CONFIG_VIEW_DRIVER_DOCUMENTS_FLAG";
    public static final String PREF_CONFIG_UPLOAD_VEHICLE_DOCUMENTS_FLAG = "PREF_CONFIG_UPLOAD_VEHICLE_DOCUMENTS_FLAG";
    public static final String PREF_CONFIG_VIEW_VEHICLE_DOCUMENTS_FLAG = "PREF_CONFIG_VIEW_VEHICLE_DOCUMENTS_FLAG";
    public static final String PREF_CONFIG_VIEW_EMPLOYEE_DETAILS_FLAG = "PREF_CONFIG_VIEW_EMPLOYEE_DETAILS_FLAG";
    public static final String PREF_CONFIG_VIEW_MAP_FLAG = "PREF_CONFIG_VIEW_MAP_FLAG";
    public static final String PREF_CONFIG_UPDATE_BOARDING_STATUS_FLAG = "PREF_CONFIG_UPDATE_BOARDING_STATUS_FLAG";
    public static final String PREF_CONFIG_ADD_EMPLOYEE_FLAG = "PREF_CONFIG_ADD_EMPLOYEE_FLAG";
    public static final String PREF_CONFIG_SPECIAL_ROUTE_FLAG = "PREF_CONFIG_SPECIAL_ROUTE_FLAG";
    public static final String PREF_CONFIG_CLOSE_ROUTE_FLAG = "PREF_CONFIG_CLOSE_ROUTE_FLAG";
    public static final String PREF_CONFIG_REJECT_ROUTE_FLAG = "PREF_CONFIG_REJECT_ROUTE_FLAG";
    public static final String PREF_CONFIG_MERGE_ROUTE_FLAG = "PREF_CONFIG_MERGE_ROUTE_FLAG";
    public static final String PREF_CONFIG_BULK_CHECK_OUT_FLAG = "PREF_CONFIG_BULK_CHECK_OUT_FLAG";
    public static final String PREF_CONFIG_EDIT_CHECK_IN_ENTITY_FLAG = "PREF_CONFIG_EDIT_CHECK_IN_ENTITY_FLAG";
    public static final String PREF_CONFIG_REJECT_DRIVER_FLAG = "PREF_CONFIG_REJECT_DRIVER_FLAG";
    public static final String PREF_CONFIG_APPROVE_DRIVER_FLAG = "PREF_CONFIG_APPROVE_DRIVER_FLAG";
    public static final String PREF_CONFIG_AVAILABLE_DRIVER_FLAG = "PREF_CONFIG_AVAILABLE_DRIVER_FLAG";
    public static final String PREF_CONFIG_EDIT_ROUTE_FLAG = "PREF_CONFIG_EDIT_ROUTE_FLAG";
    public static final String PREF_CONFIG_DRIVER_FLAG = "PREF_CONFIG_DRIVER_FLAG";
    public static final String PREF_CONFIG_VEHICLE_FLAG = "PREF_CONFIG_VEHICLE_FLAG";
    public static final String PREF_CONFIG_ADD_VEHICLE_FLAG = "PREF_CONFIG_ADD_VEHICLE_FLAG";
    public static final String PREF_CONFIG_REJECT_VEHICLE_FLAG = "PREF_CONFIG_REJECT_VEHICLE_FLAG";
    public static final String PREF_CONFIG_APPROVE_VEHICLE_FLAG = "PREF_CONFIG_APPROVE_VEHICLE_FLAG";
    public static final String PREF_CONFIG_ADD_ESCORT_FLAG = "PREF_CONFIG_ADD_ESCORT_FLAG";
    public static final String PREF_CONFIG_ALL_ROUTE_SEARCH_FLAG = "PREF_CONFIG_ALL_ROUTE_SEARCH_FLAG";
    public static final String PREF_CONFIG_EMP_ID_SEARCH_FLAG = "PREF_CONFIG_EMP_ID_SEARCH_FLAG";
    public static final String PREF_CONFIG_ROUTE_ID_SEARCH_FLAG = "PREF_CONFIG_ROUTE_ID_SEARCH_FLAG";

    public static final String PREF_CONFIG_VENDOR_WISE_SEARCH_FLAG = "PREF_CONFIG_VENDOR_WISE_SEARCH_FLAG";
    public static final String PREF_CONFIG_CHECK_IN_NEW_DRIVER_FLAG = "PREF_CONFIG_CHECK_IN_NEW_DRIVER_FLAG";
    public static final String PREF_CONFIG_START_END_TRIP_FLAG = "PREF_CONFIG_START_END_TRIP_FLAG";

    public static final String PREF_CONFIG_VEHICLE_NUMBER_SEARCH_FLAG = "PREF_CONFIG_VEHICLE_NUMBER_SEARCH_FLAG";

    public static final String PREF_CONFIG_CHECK_OUT_DRIVER_FLAG = "PREF_CONFIG_CHECK_OUT_DRIVER_FLAG";
    public static final String PREF_CONFIG_CHECK_IN_DRIVER_FLAG = "PREF_CONFIG_CHECK_IN_DRIVER_FLAG";
    /**
     * One of the few flag keys that does not end in _FLAG; it is still a separate preference
     * entry.
     */
    public static final String PREF_CONFIG_IS_MULTIPLE_SHIFT_TYPE_REQUIRED = "PREF_CONFIG_IS_MULTIPLE_SHIFT_TYPE_REQUIRED";

    public static final String PREF_CONFIG_ACCESS_TYPE_FLAG = "PREF_CONFIG_ACCESS_TYPE_FLAG";
    public static final String PREF_CONFIG_INSPECTION_FLAG  = "PREF_CONFIG_INSPECTION_FLAG";
    public static final String PREF_CONFIG_STICKER_NUMBER_SEARCH_FLAG = "PREF_CONFIG_STICKER_NUMBER_SEARCH_FLAG";
    public static final String PREF_CONFIG_SWAP_VENDOR_FLAG  = "PREF_CONFIG_SWAP_VENDOR_FLAG";

    /**
     * Preference keys, different from the START_TRIP and END_TRIP display texts near the top of
     * this class.
     */
    public static final String PREF_CONFIG_START_TRIP  = "PREF_CONFIG_START_TRIP";
    public static final String PREF_CONFIG_END_TRIP ="PREF_CONFIG_END_TRIP";


    /**
     * Keys for inspection-form settings and the stored inspection list.
     */
    public static final String PREF_DYNAMIC_INSPECTION_FORM = "PREF_DYNAMIC_INSPECTION_FORM";
    public static final String PREF_INSPECTION_FORM_NEED = "PREF_INSPECTION_FORM_NEED";

    public static final String PREF_INSPECTION_LIST = "PREF_INSPECTION_LIST";

    /**
     * Requirement settings for assets and route types.
     */
    public static final String PREF_ASSET_REQ = "PREF_ASSET_REQ";
    public static final String PREF_ROUTE_TYPE_REQ  = "PREF_ROUTE_TYPE_REQ";

    /**
     * Keys for the dynamic model, extra inspection and other feature settings; each value repeats
     * its name.
     */
    public static final String PREF_DYNAMIC_MODEL  = "PREF_DYNAMIC_MODEL";
    public static final String PREF_EXTRA_INSPECTION_NAME = "PREF_EXTRA_INSPECTION_NAME";
    public static final String PREF_EXTRA_INSPECTION_FORM = "PREF_EXTRA_INSPECTION_FORM";
    public static final String PREF_DD_TRAINING  = "PREF_DD_TRAINING";
    public static final String PREF_SWAP_EMP  = "PREF_SWAP_EMP";
    public static final String PREF_RHM_REQUIRED  = "PREF_RHM_REQUIRED";


    /**
     * Keys for whether an employee's name and mobile number are shown.
     */
    public static final String PREF_VIEW_EMP_NAME  = "PREF_VIEW_EMP_NAME";
    public static final String PREF_VIEW_EMP_MOBILE_NUMBER  = "PREF_VIEW_EMP_MOBILE_NUMBER";

    /**
     * Preference key for the facility flag; its value repeats its name.
     */
    public static final String PREF_FACILITY_FLAG  = "PREF_FACILITY_FLAG";


    /**
     * Preference key for a result-change marker.
     */
    public static final String PREF_RESULT_CHANGE  = "PREF_RESULT_CHANGE";

    /**
     * Preference key for stored route types.
     */
    public static final String PREF_ROUTE_TYPES  = "PREF_ROUTE_TYPES";


    /**
     * Escort, verification and rating preference keys.
     */
    public static final String PREF_ESCORT  = "PREF_ESCORT";
    /**
     * The two rating keys store under text without the PREF_ prefix, "RATED_APP_VERSION" and
     * "RATING_REMIND_COUNT".
     */
    public static final String PREF_RATED_APP_VERSION  = "RATED_APP_VERSION";
    public static final String PREF_RATING_REMIND_COUNT  = "RATING_REMIND_COUNT";
    public static final String PREF_POLICE_VERIFICATION  = "PREF_POLICE_VERIFICATION";
    public static final String PREF_MEDICAL_VALIDATE  = "PREF_MEDICAL_VALIDATE";
    public static final String PREF_SUPERVISOR  = "PREF_SUPERVISOR";
    public static final String PREF_APP_RATE_CHECK  = "PREF_APP_RATE_CHECK";
    public static final String PREF_APP_RATTING_DATE = "PREF_APP_RATTING_DATE";

    /**
     * VIEW keys and UPLOAD keys (next group) are separate entries per document owner, so view and
     * upload rights are stored independently.
     */
    public static final String PREF_VIEW_ESCORT_DOC = "PREF_VIEW_ESCORT_DOC";
    public static final String PREF_VIEW_SUPERVISOR_DOC = "PREF_VIEW_SUPERVISOR_DOC";

    public static final String PREF_UPLOAD_ESCORT_DOC = "PREF_UPLOAD_ESCORT_DOC";
    public static final String PREF_UPLOAD_SUPERVISOR_DOC = "PREF_UPLOAD_SUPERVISOR_DOC";


    /**
     * Upload-document identifiers whose values repeat their names; they carry no PREF_ prefix.
     */
    public static final String UPLOAD_VEHICLES_DOCUMENTS = "UPLOAD_VEHICLES_DOCUMENTS";
    public static final String UPLOAD_SUPERVISOR_DOCUMENTS = "UPLOAD_SUPERVISOR_DOCUMENTS";
    public static final String UPLOAD_ESCORT_DOCUMENTS = "UPLOAD_ESCORT_DOCUMENTS";
    public static final String UPLOAD_DRIVER_DOCUMENTS = "UPLOAD_DRIVER_DOCUMENTS";

    /**
     * Its value repeats its constant name.
     */
    public static final String TRIP_START_WITH_ODOMETER = "TRIP_START_WITH_ODOMETER";

    /**
     * Three different show-type values; code that branches on them must match one of these exact
     * strings.
     */
    public static final String SHOW_TYPE_NORMAL_VIEW = "SHOW_TYPE_NORMAL_VIEW";
    public static final String SHOW_TYPE_EXTRA_COLUMN = "SHOW_TYPE_EXTRA_COLUMN";
    public static final String SHOW_TYPE_DROP_DOWN = "SHOW_TYPE_DROP_DOWN";

    //Directions Mode
    public static final String TXT_MODE_DRIVING = "driving";

    //Directions WayPoints
    public static final String TXT_ROUTE_WAY_POINTS = "TXT_ROUTE_WAY_POINTS";
    //Directions Origin Lat/Long
    public static final String TXT_ORIGIN_LAT = "TXT_ORIGIN_LAT";
    /**
     * Longitude and latitude travel under separate keys, so origin and destination each need two
     * extras.
     */
    public static final String TXT_ORIGIN_LONG = "TXT_ORIGIN_LONG";
    //Directions Destination Lat/Long
    public static final String TXT_DESTINATION_LAT = "TXT_DESTINATION_LAT";
    /**
     * The destination pair mirrors the origin pair above.
     */
    public static final String TXT_DESTINATION_LONG = "TXT_DESTINATION_LONG";
    //Directions Mode
    public static final String TXT_DIRECTIONS_MODE = "TXT_DIRECTIONS_MODE";
    //API USER STATUS
    public static final String STATUS_FAILED = "FAILED";
    /**
     * Upper-case server status values, apart from "Warning" and "Block", which are mixed case;
     * matching with String.equals is case-sensitive.
     */
    public static final String STATUS_SUCCESS = "SUCCESS";
    public static final String STATUS_WARNING = "Warning";
    public static final String STATUS_REJECT = "REJECT";
    public static final String STATUS_PENDING = "PENDING";
    public static final String STATUS_CODE_ERROR = "CODEERROR";
    public static final String STATUS_BLOCK = "Block";
    public static final String STATUS_DISABLE = "DISABLE";
    /**
     * "DNotRegister" and "VNotRegister" (below) differ only in their first letter.
     */
    public static final String STATUS_D_NOT_REGISTER = "DNotRegister";
    public static final String STATUS_NOT_EXIST = "NOTEXIST";
    public static final String STATUS_NOT_REGISTER = "NOTREGISTER";
    public static final String STATUS_V_NOT_REGISTER  = "VNotRegister";
    public static final String STATUS_DUPLICATE_MOBILE_NO  = "DUPMOBNO";
    public static final String STATUS_TRANSPORT_USER_ONLY_ALLOWED  = "TRANUSERONLYALLOWED";


    /**
     * A second set of status values in lower or camel case. STATUS_SUCCESS ("SUCCESS") and
     * STATUS_SMALL_SUCCESS ("success") differ only in case, so equals tells them apart but
     * equalsIgnoreCase does not.
     */
    public static final String STATUS_DUPLICATE = "duplicat";
    public static final String STATUS_ALREADY_EXIST = "alreadyExist";
    public static final String STATUS_DRIVER_EXIST = "driverExist";
    public static final String STATUS_VEHICLE_EXIST = "vehicleExist";
    public static final String STATUS_SMALL_SUCCESS = "success";
    /**
     * "fail" is not the same string as STATUS_FAILED ("FAILED"), so checking for one does not
     * catch the other.
     */
    public static final String STATUS_FAIL  = "fail";
    public static final String STATUS_WRONG_TRANSPORT_CODE  = "wrongCode";
    public static final String STATUS_ALREADY  = "ALREADY";
    public static final String STATUS_INVALID  = "invalidRequest";
    public static final String STATUS_WRONG_PATTERN  = "wrongPattern";
    public static final String STATUS_LAST_ATTEMPT  = "lastAttempt";
    public static final String STATUS_INVALID_INPUT  = "inputInvalid";
    public static final String STATUS_OLD_PASSWORD  = "oldpass";
    public static final String STATUS_PASS_DISABLE  = "passDisable";
    public static final String STATUS_DRIVER_DOCUMENT_EXIST  = "driverDocsExist";
    public static final String STATUS_VEHICLE_DOCUMENT_EXIST  = "vehicleDocsExist";
    /**
     * "exist" is a shorter value than "alreadyExist", "driverExist" and "vehicleExist", and equals
     * matches none of those against it.
     */
    public static final String STATUS_EXIST  = "exist";
    public static final String STATUS_DRIVER_NOT_APPROVED  = "driverNotApproved";
    public static final String STATUS_DRIVER_NOT_REGISTER  = "driverNotRegister";
    public static final String STATUS_DRIVER_REJECTED  = "driverRejected";
    public static final String STATUS_VEHICLE_NOT_REGISTER  = "vehicleNotRegister";
    public static final String STATUS_VEHICLE_NOT_APPROVED  = "vehicleNotApproved";
    public static final String STATUS_VEHICLE_REJECTED  = "vehicleRejected";
    /**
     * "DcheckedIn" and "VcheckedIn" differ only in their first letter.
     */
    public static final String STATUS_DRIVER_ALREADY_CHECKED_IN  = "DcheckedIn";
    public static final String STATUS_VEHICLE_ALREADY_CHECKED_IN  = "VcheckedIn";







    /**
     * A final nested class that only groups checklist keys; its fields are compile-time constants,
     * so they are read as Constant.CheckList.NAME without creating an instance, and the class
     * cannot be subclassed.
     */
    public final class CheckList {
        /**
         * Seven keys carry the INT_ prefix, and each value repeats its constant name.
         */
        public static final String INT_WINDSCREEN_WIPER = "INT_WINDSCREEN_WIPER";
        public static final String INT_AC_RADIO = "INT_AC_RADIO";
        public static final String INT_SEATS_BELTS = "INT_SEATS_BELTS";
        public static final String INT_INSTRUMENT = "INT_INSTRUMENT";
        public static final String INT_CONTROLS = "INT_CONTROLS";
        public static final String INT_BUSSES = "INT_BUSSES";
        public static final String INT_EMERGENCY = "INT_EMERGENCY";

        /**
         * Seven keys carry the EXT_ prefix, so the nested class holds fourteen keys in all.
         */
        public static final String EXT_GENERAL = "EXT_GENERAL";
        public static final String EXT_ELECTRICS = "EXT_ELECTRICS";
        public static final String EXT_RUBBER = "EXT_RUBBER";
        public static final String EXT_VEHICLE_BODY = "EXT_VEHICLE_BODY";
        public static final String EXT_WATER_LEVEL = "EXT_WATER_LEVEL";
        public static final String EXT_FLUID_LEVEL = "EXT_FLUID_LEVEL";
        /**
         * Last EXT_ key; its value repeats its constant name, like the others.
         */
        public static final String EXT_DRIVER_DOCUMENT = "EXT_DRIVER_DOCUMENT";
    }

}
