/*
 * Defines the SQLite users table. The Columns enum supplies each column's name and SQL type, and
 * SQL_CREATE_TABLE concatenates them into one CREATE TABLE statement, with the ID column first.
 * createTable runs that statement on the database it is given. It is package-private, so only code
 * in this package can create the table.
 */
package com.galraro.sdk.data.database;

import android.database.sqlite.SQLiteDatabase;

@Deprecated
public class UserTable {
    /**
     * Built once when the class loads, with each column contributing "name type": ID yields "_id
     * integer PRIMARY KEY AUTOINCREMENT" and USER_ID yields "id text". The columns are written out
     * by hand rather than iterated, so a new enum constant must also be added here.
     */
    private static final String SQL_CREATE_TABLE =
            "CREATE TABLE users (" +
                    Columns.ID.getName() + " " + Columns.ID.getType() + " PRIMARY KEY AUTOINCREMENT, " +
                    Columns.USER_ID.getName() + " " + Columns.USER_ID.getType() + ", " +
                    Columns.CODE.getName() + " " + Columns.CODE.getType() + ", " +
                    Columns.LOCATION.getName() + " " + Columns.LOCATION.getType() + "," +
                    Columns.COUNTRY.getName() + " " + Columns.COUNTRY.getType() + "," +
                    Columns.FLAG.getName() + " " + Columns.FLAG.getType() + "," +
                    Columns.DISPLAY_NAME.getName() + " " + Columns.DISPLAY_NAME.getType() + "," +
                    Columns.PROFILE_IMAGE.getName() + " " + Columns.PROFILE_IMAGE.getType() + "," +
                    Columns.TRUSTED.getName() + " " + Columns.TRUSTED.getType() + "," +
                    Columns.JOIN_DATE.getName() + " " + Columns.JOIN_DATE.getType() + "," +
                    Columns.RATINGS_GALRARO.getName() + " " + Columns.RATINGS_GALRARO.getType() + "," +
                    Columns.RATINGS_BONEYARD.getName() + " " + Columns.RATINGS_BONEYARD.getType() + "," +
                    Columns.RATINGS_GALRARO_COUNT.getName() + " " + Columns.RATINGS_GALRARO_COUNT.getType() + "," +
                    Columns.RATINGS_BONEYARD_COUNT.getName() + " " + Columns.RATINGS_BONEYARD_COUNT.getType() + ");";

    /**
     * The statement has no IF NOT EXISTS clause, so SQLite raises an error if the users table
     * already exists; call this only on a database that lacks it.
     */
    static void createTable(SQLiteDatabase database) {
        database.execSQL(SQL_CREATE_TABLE);
    }

    /**
     * The type strings are SQLite column types, and each constant's name is the exact column name
     * used in SQL.
     */
    public enum Columns implements ColumnMetadata {
        /**
         * "_id" is the local autoincrement key, while USER_ID maps to a separate text column named
         * "id".
         */
        ID("_id", "integer"),
        USER_ID("id", "text"),
        CODE("code", "text"),
        LOCATION("location", "text"),
        COUNTRY("country", "text"),
        FLAG("flag", "text"),
        DISPLAY_NAME("display_name", "text"),
        PROFILE_IMAGE("profile_image", "text"),
        TRUSTED("trusted", "integer"),
        JOIN_DATE("join_date", "text"),
        RATINGS_GALRARO("ratings_galraro","integer"),
        RATINGS_BONEYARD("ratings_boneyard","integer"),
        RATINGS_GALRARO_COUNT("ratings_galraro_count", "integer"),
        RATINGS_BONEYARD_COUNT("ratings_boneyard_count", "integer");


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
