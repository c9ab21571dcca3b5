/*
 * Stores the signed-in field user's profile, the user's module settings and a list of facilities
 * in a local SQLite database, and reads them back for the rest of the app. The database helper
 * passed in supplies every connection, and the schema callbacks create or rebuild the three tables
 * that the other methods read and write. Saving a profile also saves its modules, and clearing the
 * profile clears both tables together. Each method catches and logs its own exceptions, so callers
 * get no error signal, only a null, zero, empty or partly filled result.
 */
package com.evravex.field.presenter;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evravex.field.database.DatabaseHelper;
import com.evravex.field.model.LoginModel;
import com.evravex.field.model.LoginModuleModel;
import com.evravex.field.model.MultiFacilityModel;
import com.evravex.field.utils.CommonCode;
import com.evravex.field.view.DatabaseHelperView;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelperPresenter implements DatabaseHelperView {

    //------------- private variables
    private DatabaseHelper databaseHelper;


    public DatabaseHelperPresenter(DatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    /**
     * Runs the three CREATE TABLE statements in order inside one try, so a failure in an earlier
     * statement leaves the later tables uncreated and is only logged.
     */
    @Override
    public void onCreateDatabaseHelper(SQLiteDatabase db) {

        try {
            /* create table TABLE_FIELD_APP_USER_PROFILE */

            String CREATE_FIELD_APP_USER_PROFILE = "CREATE TABLE " + "TABLE_FIELD_APP_USER_PROFILE" + "(" +
                    "KEY_FIELD_APP_USER_PROFILE_ID" + " INTEGER PRIMARY KEY ," +
                    "KEY_USER_ID" + " TEXT ," +
                    "KEY_USER_NAME" + " TEXT ," +
                    "KEY_USER_PROFILE_IMAGE" + " TEXT ," +
                    "KEY_USER_MOBILE_NUMBER" + " TEXT ," +
                    "KEY_VENDOR_ID" + " TEXT ," +
                    "KEY_VENDOR_NAME" + " TEXT ," +
                    "KEY_VEHICLE_TOTAL_COUNT" + " TEXT ," +
                    "KEY_DRIVER_TOTAL_COUNT" + " TEXT ," +
                    "KEY_LOGIN_USER_TYPE" + " TEXT ," +
                    "FOREIGN KEY( " + "KEY_USER_ID" + " ) REFERENCES " + "TABLE_FIELD_APP_USER_MODULE_NAME" + "(" + "KEY_FIELD_APP_USER_PROFILE_ID" + "))";

            db.execSQL(CREATE_FIELD_APP_USER_PROFILE);

            /* create table TABLE_FIELD_APP_USER_MODULE_NAME */

            String CREATE_FIELD_APP_USER_MODULE_NAME = "CREATE TABLE " + "TABLE_FIELD_APP_USER_MODULE_NAME" + "(" +
                    "KEY_FIELD_APP_USER_PROFILE_ID" + " INTEGER PRIMARY KEY ," +
                    "KEY_CONFIG_VALUES" + " TEXT ," +
                    "KEY_CONFIG_ID" + " TEXT ," +
                    "KEY_MODULE_IS_ACTIVE" + " TEXT ," +
                    "KEY_USER_ID" + " TEXT ," +
                    "FOREIGN KEY( " + "KEY_USER_ID" + " ) REFERENCES " + "TABLE_FIELD_APP_USER_PROFILE" + "(" + "KEY_FIELD_APP_USER_PROFILE_ID" + "))";

            db.execSQL(CREATE_FIELD_APP_USER_MODULE_NAME);

            String CREATE_TABLE_FIELD_APP_MULTIPLE_FACILITY = "CREATE TABLE " + "TABLE_FIELD_APP_MULTIPLE_FACILITY" + "(" +
                    "KEY_MULTIPLE_FACILITY_NAME" + " TEXT," +
                    "KEY_MULTIPLE_FACILITY_ID" + " TEXT )";


            db.execSQL(CREATE_TABLE_FIELD_APP_MULTIPLE_FACILITY);


        } catch (Exception e) {
            CommonCode.log("DatabaseHelperPresenter", e);
        }
    }

    /**
     * Ignores both version numbers: every upgrade drops all three tables and recreates them empty,
     * so all stored profile, module and facility rows are lost.
     */
    @Override
    public void onUpgradeDatabaseHelper(SQLiteDatabase db, int oldVersion, int newVersion) {

        try {

            // Drop older table if existed
            db.execSQL("DROP TABLE IF EXISTS " + "TABLE_FIELD_APP_USER_PROFILE");
            db.execSQL("DROP TABLE IF EXISTS " + "TABLE_FIELD_APP_USER_MODULE_NAME");
            db.execSQL("DROP TABLE IF EXISTS " + "TABLE_FIELD_APP_MULTIPLE_FACILITY");

            // Create tables again
            onCreateDatabaseHelper(db);

        } catch (Exception e) {
            CommonCode.log("DatabaseHelperPresenter", e);
        }
    }


    /**
     * Writes the module rows first and the profile row after them, then closes the connection. A
     * null login user type makes the first comparison throw, which is logged, and nothing from
     * that point is written.
     */
    @Override
    public void addFieldAppUserProfile(LoginModel profileModel) {

        try {

            SQLiteDatabase db = databaseHelper.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("KEY_USER_ID", profileModel.getUserId());
            values.put("KEY_USER_NAME", profileModel.getName());
            values.put("KEY_USER_PROFILE_IMAGE", profileModel.getProfilePic());
            values.put("KEY_USER_MOBILE_NUMBER", profileModel.getMobileNo());


            // Only the three listed user types fill the vendor and count columns; any other type
            // leaves those four columns unset, so they are stored as NULL.
            if (profileModel.getAppLoginUserType().equalsIgnoreCase("supervisor")) {
                values.put("KEY_VENDOR_ID", profileModel.getVendorId());
                values.put("KEY_VENDOR_NAME", profileModel.getVendorName());


                values.put("KEY_VEHICLE_TOTAL_COUNT", profileModel.getVehicleTotalCount()); // Vehicle total count
                values.put("KEY_DRIVER_TOTAL_COUNT", profileModel.getDriverTotalCount()); // driver total count

            } else if (profileModel.getAppLoginUserType().equalsIgnoreCase("escort")) {
                values.put("KEY_VENDOR_ID", profileModel.getVendorId());
                values.put("KEY_VENDOR_NAME", profileModel.getVendorName());

                values.put("KEY_VEHICLE_TOTAL_COUNT", 0); // Vehicle total count
                values.put("KEY_DRIVER_TOTAL_COUNT", 0); // driver total count

            } else if (profileModel.getAppLoginUserType().equalsIgnoreCase("transport")) {
                // A transport user gets a vendor id of 0 and an empty vendor name whatever the
                // model holds.
                values.put("KEY_VENDOR_ID", 0);
                values.put("KEY_VENDOR_NAME", "");

                values.put("KEY_VEHICLE_TOTAL_COUNT", 0); // Vehicle total count
                values.put("KEY_DRIVER_TOTAL_COUNT", 0); // driver total count

            }


            values.put("KEY_LOGIN_USER_TYPE", profileModel.getAppLoginUserType());

            // The list grows by one entry per pass and is passed in full on each call. Because the
            // callee keeps only the values of the last entry, pass i stores module i, so three
            // modules produce three rows.
            List<LoginModuleModel> obj = new ArrayList<>();


            for (int i = 0; i < profileModel.getModuleData().size(); i++) {
                LoginModuleModel profileModel2 = new LoginModuleModel();
                profileModel2.setConfigValues(profileModel.getModuleData().get(i).getConfigValues());
                profileModel2.setConfigId(profileModel.getModuleData().get(i).getConfigId());
                profileModel2.setIsActive(profileModel.getModuleData().get(i).getIsActive());
                obj.add(profileModel2);
                addFieldAppUserModule(obj, profileModel.getUserId());
            }

            // Inserting Row
            db.insert("TABLE_FIELD_APP_USER_PROFILE", null, values);

            db.close(); // Closing database connection


        } catch (Exception e) {
            CommonCode.log("DatabaseHelperPresenter", e);
        }

    }

    /**
     * Reuses one ContentValues and overwrites all four keys on every pass, then inserts once after
     * the loop, so one call adds exactly one row built from the last list element; an empty list
     * inserts a row with no values set. The connection is left open for the caller.
     */
    @Override
    public void addFieldAppUserModule(List<LoginModuleModel> getConfigValues, int id) {
        try {

            SQLiteDatabase db = databaseHelper.getWritableDatabase();

            ContentValues values = new ContentValues();

            for (LoginModuleModel moduleModel : getConfigValues) {


                values.put("KEY_CONFIG_VALUES", moduleModel.getConfigValues());
                values.put("KEY_CONFIG_ID", moduleModel.getConfigId());
                values.put("KEY_MODULE_IS_ACTIVE", moduleModel.getIsActive());
                values.put("KEY_USER_ID", id);
            }

            // Inserting Row
            db.insert("TABLE_FIELD_APP_USER_MODULE_NAME", null, values);

        } catch (Exception e) {
            CommonCode.log("DatabaseHelperPresenter", e);
        }

    }

    /**
     * Inserts one row per facility, reusing the same ContentValues because both keys are
     * overwritten each pass. Existing rows are kept, so the caller clears the table first with
     * deleteMultiFacility to avoid duplicates.
     */
    @Override
    public void addMultiFacility(List<MultiFacilityModel> multiFacilityModel) {

        try {
            SQLiteDatabase db = databaseHelper.getWritableDatabase();

            ContentValues values = new ContentValues();

            for (MultiFacilityModel mfModel : multiFacilityModel) {
                values.put("KEY_MULTIPLE_FACILITY_NAME", mfModel.getFacilityName());
                values.put("KEY_MULTIPLE_FACILITY_ID", mfModel.getFacilityId());

                // Inserting Row
                db.insert("TABLE_FIELD_APP_MULTIPLE_FACILITY", null, values);
            }

            db.close(); // Closing database connection


        } catch (Exception e) {
            CommonCode.log("DatabaseHelperPresenter", e);
        }
    }

    /**
     * Removes every facility row but leaves the table itself in place.
     */
    public void deleteMultiFacility() {
        try {
            SQLiteDatabase db = databaseHelper.getWritableDatabase();
            db.execSQL("DELETE FROM " + "TABLE_FIELD_APP_MULTIPLE_FACILITY");
            db.close();
        } catch (Exception e) {
            CommonCode.log("DatabaseHelperPresenter", e);
        }
    }

    /**
     * Joins the facility id column of every row into one comma-separated string; column 1 is the
     * id because the table is created with name first and id second.
     */
    public String getCombinedFacilityIds() {

        String ids = "";

        try {
            SQLiteDatabase db = databaseHelper.getWritableDatabase();
            Cursor cursor = db.rawQuery("SELECT * FROM TABLE_FIELD_APP_MULTIPLE_FACILITY", null);

            if (cursor != null && cursor.moveToFirst()) {

                do {
                    String id = cursor.getString(1);
                    // A trailing comma is added after each id and stripped at the end: ids 3 and 7
                    // build "3,7," and return "3,7".
                    ids += id + ",";
                } while (cursor.moveToNext());
            }

            if (cursor != null) {
                cursor.close();
            }

            db.close();

        } catch (Exception e) {
            CommonCode.log("DatabaseHelperPresenter", e);
        }

        // With no rows, or when the query fails, the string stays empty and is returned as is.
        if (ids.endsWith(",")) {
            return ids.substring(0, ids.length() - 1);
        } else {
            return ids;
        }

    }

    /**
     * Returns null rather than an empty list when the table has no rows or the query fails before
     * the first row is read.
     */
    @Override
    public ArrayList<MultiFacilityModel> getMultiFacilityModel() {
        ArrayList<MultiFacilityModel> multiFacilityList = null;
        try {

            String selectQuery = "SELECT * FROM " + "TABLE_FIELD_APP_MULTIPLE_FACILITY";

            SQLiteDatabase db = databaseHelper.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);
            try {

            if (cursor.moveToFirst()) {
                multiFacilityList = new ArrayList<>();
                do {
                    MultiFacilityModel multiFacilityModel = new MultiFacilityModel();

                    multiFacilityModel.setFacilityName(cursor.getString(0));
                    // The id is stored as text and parsed here; a non-numeric value throws, the
                    // cursor is still closed by the finally block, the connection close is
                    // skipped, and the rows read so far are returned.
                    multiFacilityModel.setFacilityId(Integer.parseInt(cursor.getString(1)));

                    multiFacilityList.add(multiFacilityModel);
                } while (cursor.moveToNext());
            }
            } finally {
                cursor.close();
            }

            db.close(); // Closing database connection


        } catch (Exception e) {
            CommonCode.log("DatabaseHelperPresenter", e);
        }

        return multiFacilityList;
    }

    /**
     * Clears the profile and module tables together so no module rows outlive the profile they
     * belong to.
     */
    @Override
    public void deleteUserProfile() {
        try {
            SQLiteDatabase db = databaseHelper.getWritableDatabase();

            db.execSQL("DELETE FROM " + "TABLE_FIELD_APP_USER_PROFILE");
            db.execSQL("DELETE FROM " + "TABLE_FIELD_APP_USER_MODULE_NAME");

            db.close(); // Closing database connection
        } catch (Exception e) {
            CommonCode.log("DatabaseHelperPresenter", e);
        }
    }

    /**
     * Sets both totals on the profile rows whose user id text equals the given id; when no row
     * matches, nothing changes. Errors are printed rather than passed to the shared logger.
     */
    public void updateProfile(String id, int vehicleCount, int driverCount) {

        try {
            SQLiteDatabase db = databaseHelper.getReadableDatabase();
            ContentValues values = new ContentValues();
            values.put("KEY_VEHICLE_TOTAL_COUNT", vehicleCount);
            values.put("KEY_DRIVER_TOTAL_COUNT", driverCount);
            db.update("TABLE_FIELD_APP_USER_PROFILE", values,
                    "KEY_USER_ID" + "=?", new String[]{id});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads only the first profile row and returns null when the table is empty or the query
     * fails.
     */
    @Override
    public LoginModel getUserProfile() {

        LoginModel loginModel = null;
        try {

            SQLiteDatabase db = databaseHelper.getReadableDatabase();
            // The projection order fixes the column indices used below: user id is 0 and login
            // user type is 8.
            Cursor cursor = db.query("TABLE_FIELD_APP_USER_PROFILE", new String[]{"KEY_USER_ID", "KEY_USER_NAME",
                            "KEY_USER_PROFILE_IMAGE", "KEY_USER_MOBILE_NUMBER", "KEY_VENDOR_ID", "KEY_VENDOR_NAME",
                            "KEY_VEHICLE_TOTAL_COUNT", "KEY_DRIVER_TOTAL_COUNT", "KEY_LOGIN_USER_TYPE"}, null,
                    null, null, null, null, null);

            if (cursor != null) {

                if (cursor.moveToFirst()) {
                    loginModel = new LoginModel();
                    // User id, vendor id and both totals are read back as integers although the
                    // columns are declared TEXT; SQLite converts the stored values on read.
                    loginModel.setUserId(cursor.getInt(0));
                    loginModel.setName(cursor.getString(1));
                    loginModel.setProfilePic(cursor.getString(2));
                    loginModel.setMobileNo(cursor.getString(3));
                    loginModel.setVendorId(cursor.getInt(4));
                    loginModel.setVendorName(cursor.getString(5));
                    loginModel.setVehicleTotalCount(cursor.getInt(6));
                    loginModel.setDriverTotalCount(cursor.getInt(7));
                    loginModel.setAppLoginUserType(cursor.getString(8));
                }

                cursor.close();
            }

            db.close();

        } catch (Exception e) {
            CommonCode.log("DatabaseHelperPresenter", e);
        }
        return loginModel;
    }

    /**
     * Counts rows by fetching every profile row and taking the cursor's size, so the result is 0
     * both when the table is empty and when the query fails.
     */
    @Override
    public int getProfileCount() {

        int profileCount = 0;

        try {

            String countQuery = "SELECT * FROM " + "TABLE_FIELD_APP_USER_PROFILE";
            SQLiteDatabase db = databaseHelper.getReadableDatabase();
            Cursor cursor = db.rawQuery(countQuery, null);
            profileCount = cursor.getCount();

            if (profileCount > 0) {
                String test = profileCount + "";
            }

            cursor.close();
            db.close();

        } catch (Exception e) {
            CommonCode.log("DatabaseHelperPresenter", e);
        }

        return profileCount;
    }

    /**
     * Returns the module rows saved for one user, or null when there are none or the query fails.
     */
    @Override
    public List<LoginModuleModel> getUserModule(int userId) {
        LoginModuleModel loginModel = null;
        ArrayList<LoginModuleModel> loginModuleModelListArray = null;


        try {

            // The id is an int, so only digits go into the quoted literal, and the TEXT column
            // compares it as text.
            String selectQuery = "SELECT * FROM " + "TABLE_FIELD_APP_USER_MODULE_NAME" + " WHERE " + "KEY_USER_ID" + " = '" + userId + "'";
            SQLiteDatabase db = databaseHelper.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {

                loginModuleModelListArray = new ArrayList<>();

                do {
                    loginModel = new LoginModuleModel();

                    String testt = "db user module " + cursor.getString(1);
                    // Indices follow the table's column order: 0 is the row key, 1 the config
                    // values, 2 the config id and 3 the active flag.
                    loginModel.setConfigValues(cursor.getString(1));
                    loginModel.setConfigId(cursor.getInt(2));
                    loginModel.setIsActive(cursor.getInt(3));
                    loginModuleModelListArray.add(loginModel);
                } while (cursor.moveToNext());
            }

            cursor.close();
            db.close(); // Closing database connection
        } catch (Exception e) {
            CommonCode.log("DatabaseHelperPresenter", e);
        }

        return loginModuleModelListArray;
    }


}
