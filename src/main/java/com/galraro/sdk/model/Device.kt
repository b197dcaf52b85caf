/*
 * Holds one device record read from JSON, with Moshi mapping each snake_case key onto a
 * constructor parameter and filling any missing key from that parameter's default. Most
 * measurements arrive as strings and are kept in internal fields. Public get methods parse them
 * into Float or Int on every call, so a bad or absent value fails only when its getter is read. A
 * second constructor fills just the listing fields (names, links, sizes and prices) and leaves
 * every spec at its default. displayProvider and toString build short labels from the stored
 * names.
 */
package com.galraro.sdk.model

import android.text.TextUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Device
(//basic info
        /* general device ID */
        var id: Int = 0,
        var slug: String = "",
        var name: String? = null,
        @Json(name = "display_name")
        var displayName: String? = null,
        var provider: String? = null,
        var manufacturer: String? = null,
        var model: String? = null,
        @Json(name = "url_image")
        var imageUrl: String? = null,
        //store information
        @Json(name = "storage_sizes")
        var sizes: List<String>? = null,

        @Json(name = "url_share")
        var shareUrl: String? = null,
        @Json(name = "url_buy")
        var buyUrl: String? = null,
        @Json(name = "url_sell")
        var sellUrl: String? = null,
        @Json(name = "price_low")
        var lowPrice: Int? = 0,
        @Json(name = "price_high")
        var highPrice: Int? = 0,
        val description: String? = null,
        val stub: String? = null,

        @Json(name = "processor_description")
        val processorDescription: String? = null,
        @Json(name = "processor_ghz")
        internal val processorGhz: String? = null,
        @Json(name = "processor_cores")
        internal val processorCores: String? = null,

        @Json(name = "storage_description")
        val storageDescription: String? = null,
        /* RAM size */
        @Json(name = "memory_ram_gb")
        internal val memoryRamGb: String? = null,
        @Json(name = "memory_rom_gb")
        internal val memoryRomGb: String? = null,
        @Json(name = "memory_rom_free_gb")
        internal val memoryRomFreeGb: String? = null,
        /* Flash memory value */
        @Json(name = "memory_flash_gb")
        internal val memoryFlashGb: String? = null,

        @Json(name = "display_description")
        val displayDescription: String? = null,
        @Json(name = "display_resolution")
        val displayResolution: String? = null,
        @Json(name = "display_size_in")
        internal val displaySizeIn: String? = null,

        @Json(name = "camera_description")
        val cameraDescription: String? = null,
        @Json(name = "camera_megapixels")
        internal val cameraMegapixels: String? = null,
        @Json(name = "has_second_camera")
        val isSecondCamera: Boolean = false,
        @Json(name = "camera2_description")
        val secondCameraDescription: String? = null,
        @Json(name = "camera2_megapixels")
        internal val secondCameraMegapixels: String? = null,

        @Json(name = "physical_description")
        val physicalDescription: String? = null,
        @Json(name = "width_mm")
        internal val widthMillimeters: String? = null,
        @Json(name = "width_in")
        internal val widthInches: String? = null,
        @Json(name = "height_mm")
        internal val heightMillimeters: String? = null,
        @Json(name = "height_in")
        internal val heightInches: String? = null,
        @Json(name = "depth_mm")
        internal val depthMillimeters: String? = null,
        @Json(name = "depth_in")
        internal val depthInches: String? = null,
        @Json(name = "weight_g")
        internal val weightGrams: String? = null,
        @Json(name = "weight_oz")
        internal val weightOunces: String? = null,
        @Json(name = "form_factor")
        val formFactor: String? = null,
        @Json(name = "has_keyboard")
        val isKeyboard: Boolean = false,

        @Json(name = "battery_description")
        val batteryDescription: String? = null,
        @Json(name = "battery_mah")
        val batteryMah: Int = 0,
        @Json(name = "is_battery_replaceable")
        val isBatteryReplaceable: Boolean = false,

        @Json(name = "connectivity")
        val connectivity: String? = null,
        @Json(name = "wifi_options")
        val wifiOptions: String? = null,
        /* indicates if the device supports GSM */
        @Json(name = "is_gsm")
        val isGsm: Boolean = false,
        /* indicates if the device supports CDMA */
        @Json(name = "is_cdma")
        val isCdma: Boolean = false,

        @Json(name = "wifi_b")
        val isWifiB: Boolean = false,
        @Json(name = "wifi_g")
        val isWifiG: Boolean = false,
        @Json(name = "wifi_n")
        val isWifiN: Boolean = false,
        @Json(name = "has_gps")
        val isGps: Boolean = false,
        @Json(name = "gps_version")
        val gpsVersion: String? = null,
        @Json(name = "has_bluetooth")
        val isBluetooth: Boolean = false,
        @Json(name = "bluetooth_version")
        val bluetoothVersion: String? = null,
        @Json(name = "has_4g")
        val isFourG: Boolean = false,
        @Json(name = "s4g_version")
        val fourGVersion: String? = null,
        @Json(name = "has_lte")
        val isLte: Boolean = false,
        @Json(name = "has_hspa")
        val isHspa: Boolean = false,
        @Json(name = "has_wimax")
        val isWimax: Boolean = false,
        @Json(name = "has_micro_usb")
        val isMicroUsb: Boolean = false,
        @Json(name = "micro_usb_type")
        val microUsbType: String? = null,
        @Json(name = "has_hdmi_out")
        val isHdmiOut: Boolean = false,
        @Json(name = "has_nfc")
        val isNfc: Boolean = false,
        @Json(name = "has_rfid")
        val isRfid: Boolean = false,
        @Json(name = "has_esn")
        val isEsn: Boolean = false,
        @Json(name = "has_meid")
        val isMeid: Boolean = false,
        @Json(name = "has_imei")
        val isImei: Boolean = false,
        @Json(name = "is_unlocked")
        val isUnlocked: Boolean = false,
        @Json(name = "is_vendor_locked")
        val isVendorLocked: Boolean = false,

        @Json(name = "sort_rank")
        val sortRank: Int = 0,
        val colors: List<String>? = null,
        @Json(name = "is_active")
        val isActive: Boolean = false,
        @Json(name = "is_featured")
        val isFeatured: Boolean = false,
        @Json(name = "is_older")
        val isOlder: Boolean = false
) {

    // Appends the model in brackets only when it is neither null nor empty, since
    // TextUtils.isEmpty treats both alike; provider "Tel" with model "X2" gives "Tel [X2]", and
    // with model "" gives "Tel".
    val displayProvider: String?
        get() = if (TextUtils.isEmpty(this.model)) {
            // With no model the result is the provider itself, which may be null.
            this.provider
        } else this.provider + " [" + this.model + "]"

    // Builds a listing entry by first running the primary constructor with every default, then
    // overwriting only the mutable fields, so every val spec, flag and description stays at its
    // default. The name, display name, provider, manufacturer, model and image parameters are
    // non-null here even though their fields accept null.
    constructor(
            /* general device ID */
            id: Int,
            slug: String,
            name: String,
            displayName: String,

            provider: String,
            manufacturer: String,
            model: String,
            imageUrl: String,
            //store information
            sizes: List<String>?,

            shareUrl: String?,
            buyUrl: String?,
            sellUrl: String?,

            lowPrice: Int, highPrice: Int) : this() {
        // Each assignment replaces the default set by this(); none reads another field, so their
        // order does not matter.
        this.id = id
        this.slug = slug
        this.name = name
        this.displayName = displayName
        this.provider = provider
        this.manufacturer = manufacturer
        this.model = model
        this.imageUrl = imageUrl
        this.sizes = sizes
        this.shareUrl = shareUrl
        this.buyUrl = buyUrl
        this.sellUrl = sellUrl

        // Prices are non-null Int here, while JSON decoding can still leave them null when the key
        // holds an explicit null.
        this.lowPrice = lowPrice
        this.highPrice = highPrice
    }

    // Each getter parses its raw string on every call and caches nothing; "64" gives 64.0f and
    // surrounding whitespace is trimmed. A null field throws NullPointerException and text such as
    // "64 GB" throws NumberFormatException, so callers must check or catch.
    fun getMemoryRomGb(): Float = java.lang.Float.parseFloat(memoryRomGb)
    fun getProcessorGhz(): Float = java.lang.Float.parseFloat(processorGhz)
    // Integer.parseInt accepts only a whole decimal number: "8" gives 8, while "8.0" or a null
    // field throws NumberFormatException.
    fun getProcessorCores(): Int = Integer.parseInt(processorCores)
    fun getMemoryRamGb(): Float = java.lang.Float.parseFloat(memoryRamGb)
    fun getMemoryRomFreeGb(): Float = java.lang.Float.parseFloat(memoryRomFreeGb)
    fun getMemoryFlashGb(): Float = java.lang.Float.parseFloat(memoryFlashGb)
    fun getDisplaySizeIn(): Float = java.lang.Float.parseFloat(displaySizeIn)
    fun getCameraMegapixels(): Float = java.lang.Float.parseFloat(cameraMegapixels)
    fun getSecondCameraMegapixels(): Float = java.lang.Float.parseFloat(secondCameraMegapixels)
    // The millimetre and inch getters read separate keys and neither is derived from the other, so
    // nothing here keeps the two widths consistent.
    fun getWidthMillimeters(): Float = java.lang.Float.parseFloat(widthMillimeters)
    fun getWidthInches(): Float = java.lang.Float.parseFloat(widthInches)
    fun getHeightMillimeters(): Float = java.lang.Float.parseFloat(heightMillimeters)
    fun getHeightInches(): Float = java.lang.Float.parseFloat(heightInches)
    fun getDepthMillimeters(): Float = java.lang.Float.parseFloat(depthMillimeters)
    fun getDepthInches(): Float = java.lang.Float.parseFloat(depthInches)
    // Grams and ounces likewise come from separate keys with no conversion between them.
    fun getWeightGrams(): Float = java.lang.Float.parseFloat(weightGrams)
    fun getWeightOunces(): Float = java.lang.Float.parseFloat(weightOunces)

    // Shows only the name, so two devices with different ids but the same name print alike; a
    // device named "X2" prints Device{name='X2'} and a null name prints Device{name='null'}.
    override fun toString(): String {
        // The toString calls on the quote and brace characters turn them into one-character
        // strings before concatenation.
        return "Device{" +
                "name='" + name + '\''.toString() +
                '}'.toString()
    }
}
