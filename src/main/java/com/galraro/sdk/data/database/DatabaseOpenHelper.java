/*
 * Opens the SQLite database sdk.db at schema version 3 and creates its five tables. An upgrade
 * discards every table and rebuilds it rather than migrating the data.
 */
package com.galraro.sdk.data.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

@Deprecated
public class DatabaseOpenHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "sdk.db";
    /**
     * Raising this number makes existing installs run onUpgrade, which drops all stored rows.
     */
    private static final int     DATABASE_VERSION = 3;

    public DatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    @Deprecated
    @Override
    public void onCreate(SQLiteDatabase db) {
        DeviceTable.createTable(db);
        ProviderTable.createTable(db);
        ManufacturerTable.createTable(db);
        ListingTable.createTable(db);
        UserTable.createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping must come before onCreate because DeviceTable's CREATE TABLE statement has no
        // IF NOT EXISTS, so creating it over an existing table would fail.
        dropTables(db);
        onCreate(db);
    }

    private void dropTables(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS devices");
        db.execSQL("DROP TABLE IF EXISTS providers");
        db.execSQL("DROP TABLE IF EXISTS manufacturers");
        db.execSQL("DROP TABLE IF EXISTS listings");
        db.execSQL("DROP TABLE IF EXISTS users");
    }

}
