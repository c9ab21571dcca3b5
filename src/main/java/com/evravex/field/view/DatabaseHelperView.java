/*
 * Declares SQLite-backed storage for a single user profile, per-facility module lists and
 * multi-facility entries. onCreate and onUpgrade take an SQLiteDatabase for schema work. The
 * remaining methods read, write or delete stored models.
 */
package com.evravex.field.view;

import android.database.sqlite.SQLiteDatabase;

import com.evravex.field.model.LoginModel;
import com.evravex.field.model.LoginModuleModel;
import com.evravex.field.model.MultiFacilityModel;

import java.util.ArrayList;
import java.util.List;

public interface DatabaseHelperView {

    void onCreateDatabaseHelper(SQLiteDatabase db);

    /**
     * Takes the old and new schema version numbers, following SQLiteOpenHelper's onUpgrade
     * signature.
     */
    void onUpgradeDatabaseHelper(SQLiteDatabase db, int oldVersion, int newVersion);

    /**
     * Returns the count as an int, which callers can compare with zero before calling
     * getUserProfile.
     */
    int getProfileCount();

    LoginModel getUserProfile();

    void deleteUserProfile();

    void addFieldAppUserProfile(LoginModel loginModel);

    /**
     * Modules are stored under a facilityId. getUserModule reads back by the same id, so writer
     * and reader must use matching ids.
     */
    void addFieldAppUserModule(List<LoginModuleModel> loginModuleModels, int facilityId);

    List<LoginModuleModel> getUserModule(int facilityId);

    void addMultiFacility(List<MultiFacilityModel> multiFacilityModels);

    ArrayList<MultiFacilityModel> getMultiFacilityModel();
}
