/*
 * Defines the devices table. The Columns enum pairs each SQL column name with its SQLite type, and
 * SQL_CREATE_TABLE joins those pairs into one CREATE TABLE statement that createTable runs on the
 * given database. The statement lists its columns by hand, so the enum and the string must be kept
 * in step: a constant added to Columns gets no column until a matching clause is added to the
 * string. DatabaseOpenHelper calls createTable on first creation and again after dropping the
 * table on upgrade.
 */
package com.galraro.sdk.data.database;

import android.database.sqlite.SQLiteDatabase;

@Deprecated
public class DeviceTable {

    /**
     * Built once when the class initializes. Each clause is a name, a space and a type, followed
     * by a comma and a space. The last clause, older, has no trailing comma before the closing
     * parenthesis, so a column appended after it needs a comma added to older's clause or SQLite
     * rejects the statement. Only _id carries a constraint, so every other column accepts NULL and
     * repeated values. Text columns keep numbers as strings and compare them by character, so
     * ORDER BY processor_ghz puts '10' before '2.5'.
     */
    private static final String SQL_CREATE_TABLE =
            "CREATE TABLE devices ("
            +Columns.ID.getName()          +" "+Columns.ID.getType()          +" PRIMARY KEY AUTOINCREMENT, "
            +Columns.SLUG.getName()        +" "+Columns.SLUG.getType()        +", "
            +Columns.NAME.getName()        +" "+Columns.NAME.getType()        +", "
            +Columns.DISPLAY_NAME.getName()        +" "+Columns.DISPLAY_NAME.getType()        +", "
            +Columns.PROVIDER.getName()    +" "+Columns.PROVIDER.getType()    +", "
            +Columns.MANUFACTURER.getName()+" "+Columns.MANUFACTURER.getType()+", "
            +Columns.MODEL.getName()       +" "+Columns.MODEL.getType()       +", "
            +Columns.IMAGE_URL.getName()   +" "+Columns.IMAGE_URL.getType()   +", "
            +Columns.SIZES.getName()       +" "+Columns.SIZES.getType()       +", "
            +Columns.SHARE_URL.getName()   +" "+Columns.SHARE_URL.getType()   +", "
            +Columns.BUY_URL.getName()     +" "+Columns.BUY_URL.getType()     +", "
            +Columns.SELL_URL.getName()    +" "+Columns.SELL_URL.getType()    +", "
            +Columns.LOW_PRICE.getName()   +" "+Columns.LOW_PRICE.getType()   +", "
            +Columns.HIGH_PRICE.getName()  +" "+Columns.HIGH_PRICE.getType()  +", "
            +Columns.DESCRIPTION.getName() +" "+Columns.DESCRIPTION.getType() +", "
            +Columns.STUB.getName()        +" "+Columns.STUB.getType()        +", "
                        // Processor
            +Columns.PROCESSOR_DESCRIPTION.getName()+" "
                +Columns.PROCESSOR_DESCRIPTION.getType()+", "
            +Columns.PROCESSOR_GHZ.getName()+" "
                +Columns.PROCESSOR_GHZ.getType()+", "
            +Columns.PROCESSOR_CORES.getName()+" "
                +Columns.PROCESSOR_CORES.getType()+", "
                        // Storage
            +Columns.STORAGE_DESCRIPTION.getName()+" "
                +Columns.STORAGE_DESCRIPTION.getType()+", "
            +Columns.MEMORY_RAM_GB.getName()+" "
                +Columns.MEMORY_RAM_GB.getType()+", "
            +Columns.MEMORY_ROM_GB.getName()+" "
                +Columns.MEMORY_ROM_GB.getType()+", "
            +Columns.MEMORY_ROM_FREE_GB.getName()+" "
                +Columns.MEMORY_ROM_FREE_GB.getType()+", "
            +Columns.MEMORY_FLASH_GB.getName()+" "
                +Columns.MEMORY_FLASH_GB.getType()+", "
                        // Display
            +Columns.DISPLAY_DESCRIPTION.getName()+" "
                +Columns.DISPLAY_DESCRIPTION.getType()+", "
            +Columns.DISPLAY_RESOLUTION.getName()+" "
                +Columns.DISPLAY_RESOLUTION.getType()+", "
            +Columns.DISPLAY_SIZE_IN.getName()+" "
                +Columns.DISPLAY_SIZE_IN.getType()+", "
                        // Camera
            +Columns.CAMERA_DESCRIPTION.getName()+" "
                +Columns.CAMERA_DESCRIPTION.getType()+", "
            +Columns.CAMERA_MEGAPIXELS.getName()+" "
                +Columns.CAMERA_MEGAPIXELS.getType()+", "
            +Columns.SECOND_CAMERA.getName()+" "
                +Columns.SECOND_CAMERA.getType()+", "
            +Columns.SECOND_CAMERA_DESCRIPTION.getName()+" "
                +Columns.SECOND_CAMERA_DESCRIPTION.getType()+", "
            +Columns.SECOND_CAMERA_MEGAPIXELS.getName()+" "
                +Columns.SECOND_CAMERA_MEGAPIXELS.getType()+", "
                        // Physical
            +Columns.PHYSICAL_DESCRIPTION.getName()+" "
                +Columns.PHYSICAL_DESCRIPTION.getType()+", "
            +Columns.WIDTH_MM.getName()+" "
                +Columns.WIDTH_MM.getType()+", "
            +Columns.WIDTH_IN.getName()+" "
                +Columns.WIDTH_IN.getType()+", "
            +Columns.HEIGHT_MM.getName()+" "
                +Columns.HEIGHT_MM.getType()+", "
            +Columns.HEIGHT_IN.getName()+" "
                +Columns.HEIGHT_IN.getType()+", "
            +Columns.DEPTH_MM.getName()+" "
                +Columns.DEPTH_MM.getType()+", "
            +Columns.DEPTH_IN.getName()+" "
                +Columns.DEPTH_IN.getType()+", "
            +Columns.WEIGHT_G.getName()+" "
                +Columns.WEIGHT_G.getType()+", "
            +Columns.WEIGHT_OZ.getName()+" "
                +Columns.WEIGHT_OZ.getType()+", "
            +Columns.FORM_FACTOR.getName()+" "
                +Columns.FORM_FACTOR.getType()+", "
            +Columns.KEYBOARD.getName()+" "
                +Columns.KEYBOARD.getType()+", "
                        // Battery
            +Columns.BATTERY_DESCRIPTION.getName()+" "
                +Columns.BATTERY_DESCRIPTION.getType()+", "
            +Columns.BATTERY_MAH.getName()+" "
                +Columns.BATTERY_MAH.getType()+", "
            +Columns.BATTERY_REPLACEABLE.getName()+" "
                +Columns.BATTERY_REPLACEABLE.getType()+", "
                        // Connectivity
            +Columns.CONNECTIVITY.getName()+" "
                +Columns.CONNECTIVITY.getType()+", "
            +Columns.WIFI_OPTIONS.getName()+" "
                +Columns.WIFI_OPTIONS.getType()+", "
            +Columns.GSM.getName()+" "
                +Columns.GSM.getType()+", "
            +Columns.CDMA.getName()+" "
                +Columns.CDMA.getType()+", "
            +Columns.WIFI_B.getName()+" "
                +Columns.WIFI_B.getType()+", "
            +Columns.WIFI_G.getName()+" "
                +Columns.WIFI_G.getType()+", "
            +Columns.WIFI_N.getName()+" "
                +Columns.WIFI_N.getType()+", "
            +Columns.GPS.getName()+" "
                +Columns.GPS.getType()+", "
            +Columns.GPS_VERSION.getName()+" "
                +Columns.GPS_VERSION.getType()+", "
            +Columns.BLUETOOTH.getName()+" "
                +Columns.BLUETOOTH.getType()+", "
            +Columns.BLUETOOTH_VERSION.getName()+" "
                +Columns.BLUETOOTH_VERSION.getType()+", "
            +Columns.FOUR_G.getName()+" "
                +Columns.FOUR_G.getType()+", "
            +Columns.FOUR_G_VERSION.getName()+" "
                +Columns.FOUR_G_VERSION.getType()+", "
            +Columns.LTE.getName()+" "
                +Columns.LTE.getType()+", "
            +Columns.HSPA.getName()+" "
                +Columns.HSPA.getType()+", "
            +Columns.WIMAX.getName()+" "
                +Columns.WIMAX.getType()+", "
            +Columns.MICRO_USB.getName()+" "
                +Columns.MICRO_USB.getType()+", "
            +Columns.MICRO_USB_TYPE.getName()+" "
                +Columns.MICRO_USB_TYPE.getType()+", "
            +Columns.HDMI_OUT.getName()+" "
                +Columns.HDMI_OUT.getType()+", "
            +Columns.NFC.getName()+" "
                +Columns.NFC.getType()+", "
            +Columns.RFID.getName()+" "
                +Columns.RFID.getType()+", "
                // Misc
            +Columns.ESN.getName()+" "
                +Columns.ESN.getType()+", "
            +Columns.MEID.getName()+" "
                +Columns.MEID.getType()+", "
            +Columns.IMEI.getName()+" "
                +Columns.IMEI.getType()+", "
            +Columns.UNLOCKED.getName()+" "
                +Columns.UNLOCKED.getType()+", "
            +Columns.VENDOR_LOCKED.getName()+" "
                +Columns.VENDOR_LOCKED.getType()+", "
            +Columns.SORT_RANK.getName()+" "
                +Columns.SORT_RANK.getType()+", "
            +Columns.COLORS.getName()+" "
                +Columns.COLORS.getType()+", "
                // Server Control
            +Columns.ACTIVE.getName()+" "
                +Columns.ACTIVE.getType()+", "
            +Columns.FEATURED.getName()+" "
                +Columns.FEATURED.getType()+", "
            +Columns.OLDER.getName()+" "
                +Columns.OLDER.getType()

            +");";


    /**
     * Package-private, so only this package, here DatabaseOpenHelper, creates the table. execSQL
     * throws an SQLException if a devices table already exists.
     */
    static void createTable(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_TABLE);
    }

    /**
     * Each constant carries the column name used in SQL and its declared type, so code can refer
     * to a column through the enum instead of a literal. It implements the ColumnMetadata
     * interface, which declares no methods.
     */
    public enum Columns implements ColumnMetadata {
        /**
         * INTEGER PRIMARY KEY makes _id an alias of SQLite's rowid, so the row id that
         * GalraroProvider.insert puts in its returned URI is this value. AUTOINCREMENT stops ids
         * of deleted rows from being handed out again. The name _id is the one Android's
         * CursorAdapter requires in its cursor.
         */
        ID("_id","integer"),
        /**
         * GalraroProvider uses this name, slug, in the selection for the devices, providers and
         * manufacturers slug URIs alike, so each of those tables needs a slug column. Nothing here
         * makes slug unique, so one slug lookup can return several rows.
         */
        SLUG("slug","text"),
        NAME("name","text"),
        DISPLAY_NAME("display_name","text"),
        PROVIDER("provider","text"),
        MANUFACTURER("manufacturer","text"),
        MODEL("model","text"),
        IMAGE_URL("image_url","text"),
        SIZES("sizes","text"),
        SHARE_URL("share_url","text"),
        BUY_URL("buy_url","text"),
        SELL_URL("sell_url","text"),
        /**
         * Integer affinity makes price comparisons and sorting numeric. The text '250' written
         * here is stored as the integer 250, while '249.99' becomes the real number 249.99.
         */
        LOW_PRICE("low_price","integer"),
        HIGH_PRICE("high_price","integer"),
        DESCRIPTION("description", "text"),
        STUB("stub","text"),

        // Processor
        PROCESSOR_DESCRIPTION("processor_description","text"),
        /**
         * Stored as text although it holds a number, so '2.4' and '2.40' are different values and
         * processor_ghz > '3' is compared character by character.
         */
        PROCESSOR_GHZ("processor_ghz","text"),
        PROCESSOR_CORES("processor_cores","text"),

        // Memory
        STORAGE_DESCRIPTION("storage_description","text"),
        /**
         * Like the other memory sizes below, this column has text affinity, so a written string is
         * kept exactly as given and numbers are turned into text.
         */
        MEMORY_RAM_GB("memory_ram_gb","text"),
        MEMORY_ROM_GB("memory_rom_gb","text"),
        MEMORY_ROM_FREE_GB("memory_rom_free_gb","text"),
        MEMORY_FLASH_GB("memory_flash_gb","text"),

        // Display
        DISPLAY_DESCRIPTION("display_description","text"),
        DISPLAY_RESOLUTION("display_resolution","text"),
        DISPLAY_SIZE_IN("display_size_in","text"),

        // Camera
        CAMERA_DESCRIPTION("camera_description","text"),
        CAMERA_MEGAPIXELS("camera_megapixels","text"),
        /**
         * No CHECK limits this or any other integer column, so any integer or NULL is stored.
         */
        SECOND_CAMERA("second_camera","integer"),
        SECOND_CAMERA_DESCRIPTION("second_camera_description","text"),
        SECOND_CAMERA_MEGAPIXELS("second_camera_megapixels","text"),

        // Physical
        PHYSICAL_DESCRIPTION("physical_description","text"),
        WIDTH_MM("width_mm","text"),
        WIDTH_IN("width_in","text"),
        HEIGHT_MM("height_mm","text"),
        HEIGHT_IN("height_in","text"),
        DEPTH_MM("depth_mm","text"),
        DEPTH_IN("depth_in","text"),
        WEIGHT_G("weight_g","text"),
        WEIGHT_OZ("weight_oz","text"),
        FORM_FACTOR("form_factor","text"),
        KEYBOARD("keyboard","integer"),

        // Battery
        BATTERY_DESCRIPTION("battery_description","text"),
        /**
         * Unlike the physical measurements above, which are text, battery_mah has integer affinity
         * and sorts numerically: 900 comes before 3000, whereas as text '3000' would come first.
         */
        BATTERY_MAH("battery_mah","integer"),
        BATTERY_REPLACEABLE("battery_replaceable","integer"),

        // Connectivity
        CONNECTIVITY("connectivity", "text"),
        WIFI_OPTIONS("wifi_options", "text"),
        GSM("gsm","integer"),
        CDMA("cdma","integer"),
        WIFI_B("wifi_b","integer"),
        WIFI_G("wifi_g","integer"),
        WIFI_N("wifi_n","integer"),
        GPS("gps", "integer"),
        GPS_VERSION("gps_version", "text"),
        BLUETOOTH("bluetooth", "integer"),
        BLUETOOTH_VERSION("bluetooth_version", "text"),
        FOUR_G("four_g", "integer"),
        FOUR_G_VERSION("four_g_version","text"),
        LTE("lte", "integer"),
        HSPA("hspa","integer"),
        WIMAX("wimax","integer"),
        MICRO_USB("micro_usb","integer"),
        MICRO_USB_TYPE("micro_usb_type","text"),
        HDMI_OUT("hdmi_out","integer"),
        NFC("nfc", "integer"),
        RFID("rfid", "integer"),

        // Misc
        ESN("esn","integer"),
        MEID("meid","integer"),
        IMEI("imei","integer"),
        UNLOCKED("unlocked","integer"),
        VENDOR_LOCKED("vendor_locked","integer"),
        /**
         * Integer affinity lets ORDER BY sort_rank sort numerically, so rank 2 comes before rank
         * 10.
         */
        SORT_RANK("sort_rank", "integer"),
        COLORS("colors", "text"),

        // Server Control
        ACTIVE("active","integer"),
        FEATURED("featured","integer"),
        OLDER("older","integer")
        ;

        /**
         * Not final, but assigned only in the constructor and never changed after, since the enum
         * has no setters.
         */
        private String name;
        private String type;

        Columns(String name, String type) {
            this.name = name;
            this.type = type;
        }

        /**
         * Returns the SQL column name, which differs from Enum.name(): for DISPLAY_NAME this
         * returns display_name while name() returns DISPLAY_NAME, so SQL must use getName.
         */
        public String getName() {
            return this.name;
        }

        /**
         * Returns the type word exactly as written into the CREATE TABLE statement, which is
         * either text or integer for every constant here.
         */
        public String getType() {
            return this.type;
        }

    }

}
