/*
 * Builds the CREATE TABLE statement for legacy listings from the Columns enum and runs it on a
 * given database. Each constant supplies a column's name and SQL type, and createTable is the only
 * path that executes the statement.
 */
package com.galraro.sdk.data.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * Schema of the legacy listings table; like the other tables of DatabaseOpenHelper it is created
 * once in onCreate and dropped on upgrade.
 */
@Deprecated
public class ListingTable {
    /**
     * Expands to "CREATE TABLE listings (_id integer PRIMARY KEY AUTOINCREMENT, pk integer, code
     * text, ... is_active integer);". It has no IF NOT EXISTS, so running it on a database that
     * already has the table throws.
     */
    private static final String SQL_CREATE_TABLE =
            "CREATE TABLE listings (" +
                    Columns.ID.getName() + " " + Columns.ID.getType() + " PRIMARY KEY AUTOINCREMENT, " +
                    Columns.LISTING_ID.getName() + " " + Columns.LISTING_ID.getType() + ", " +
                    Columns.CODE.getName() + " " + Columns.CODE.getType() + ", " +
                    Columns.SLUG.getName() + " " + Columns.SLUG.getType() + ", " +
                    Columns.TOTAL_PRICE.getName() + " " + Columns.TOTAL_PRICE.getType() + ", " +
                    Columns.ASK_PRICE.getName() + " " + Columns.ASK_PRICE.getType() + ", " +
                    Columns.DEVICE_COLOR.getName() + " " + Columns.DEVICE_COLOR.getType() + ", " +
                    Columns.DEVICE_STORAGE.getName() + " " + Columns.DEVICE_STORAGE.getType() + ", " +
                    Columns.SHARE_URL.getName() + " " + Columns.SHARE_URL.getType() + ", " +
                    Columns.DATE_CREATED.getName() + " " + Columns.DATE_CREATED.getType() + ", " +
                    Columns.DATE_EXPIRES.getName() + " " + Columns.DATE_EXPIRES.getType() + ", " +
                    Columns.ACTIVE.getName() + " " + Columns.ACTIVE.getType() + ");";

    static void createTable(SQLiteDatabase database) {
        database.execSQL(SQL_CREATE_TABLE);
    }

    /**
     * getName returns the column name, not the constant's own name: ID.name() is "ID" while
     * ID.getName() is "_id".
     */
    public enum Columns implements ColumnMetadata {
        /**
         * AUTOINCREMENT stops SQLite from reusing the ids of deleted rows, and _id is the column
         * name CursorAdapter requires.
         */
        ID("_id", "integer"),
        LISTING_ID("pk", "integer"),
        CODE("code", "text"),
        SLUG("slug", "text"),
        TOTAL_PRICE("total_price", "text"),
        ASK_PRICE("ask_price", "text"),
        DEVICE_COLOR("device_color", "text"),
        DEVICE_STORAGE("device_storage", "text"),
        SHARE_URL("share_url", "text"),
        DATE_CREATED("date_created", "text"),
        DATE_EXPIRES("date_expires", "text"),
        /**
         * SQLite has no boolean type, so the active flag is kept as an integer.
         */
        ACTIVE("is_active", "integer");

        private String name;
        private String type;

        private Columns(String name, String type) {
            this.name = name;
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }
}
