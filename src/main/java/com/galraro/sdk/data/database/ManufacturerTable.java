/*
 * Builds and runs the CREATE TABLE statement for legacy manufacturers from its Columns enum, whose
 * constants each give a column name and SQL type.
 */
package com.galraro.sdk.data.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * Schema of the legacy manufacturers table; like the other tables of DatabaseOpenHelper it is created
 * once in onCreate and dropped on upgrade.
 */
@Deprecated
public class ManufacturerTable {
    /**
     * Yields "CREATE TABLE manufacturers (_id integer PRIMARY KEY AUTOINCREMENT, id integer, slug
     * text, name text, is_featured integer);".
     */
    private static final String SQL_CREATE_TABLE =
            "CREATE TABLE manufacturers (" +
                    Columns.ID.getName() + " " + Columns.ID.getType() + " PRIMARY KEY AUTOINCREMENT, " +
                    Columns.MANUFACTURER_ID.getName() + " " + Columns.MANUFACTURER_ID.getType() + ", " +
                    Columns.SLUG.getName() + " " + Columns.SLUG.getType() + ", " +
                    Columns.NAME.getName() + " " + Columns.NAME.getType() + ", " +
                    Columns.FEATURED.getName() + " " + Columns.FEATURED.getType() + ");";

    static void createTable(SQLiteDatabase database) {
        database.execSQL(SQL_CREATE_TABLE);
    }

    public enum Columns implements ColumnMetadata {
        ID("_id", "integer"),
        /**
         * The server's id sits in column id, separate from the local row key _id.
         */
        MANUFACTURER_ID("id", "integer"),
        SLUG("slug", "text"),
        NAME("name", "text"),
        /**
         * is_featured holds the flag as an integer, since SQLite has no boolean.
         */
        FEATURED("is_featured", "integer");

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
