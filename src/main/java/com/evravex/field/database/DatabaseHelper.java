/*
 * Keeps one process-wide SQLite helper for field_app.sqlite at schema version 7 and passes the
 * create and upgrade callbacks to a presenter built around it. Callers get it through getInstance
 * and use the public presenter field for queries.
 */
package com.evravex.field.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evravex.field.presenter.DatabaseHelperPresenter;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static DatabaseHelper instance;

    public DatabaseHelperPresenter mDatabaseHelperPresenter = new DatabaseHelperPresenter(DatabaseHelper.this);

    private DatabaseHelper(Context context) {
        // SQLiteOpenHelper compares 7 with the stored version, and a higher value triggers
        // onUpgrade on the next open.
        super(context, "field_app.sqlite", null, 7);
    }

    public static DatabaseHelper getInstance(Context context) {

        if (instance == null) {
            // Only the application context is kept, so the shared instance does not hold the first
            // caller's activity.
            instance = new DatabaseHelper(context.getApplicationContext());
        }

        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {

        mDatabaseHelperPresenter.onCreateDatabaseHelper(database);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion,
                          int newVersion) {

        mDatabaseHelperPresenter.onUpgradeDatabaseHelper(database, oldVersion, newVersion);

    }
}
