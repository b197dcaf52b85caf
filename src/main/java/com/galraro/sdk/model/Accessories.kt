package com.galraro.sdk.model

import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What comes with a listed device.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class Accessories(
    @SerialName("has_orig_box") val originalBox: Boolean,
    @SerialName("has_usb_cable") val usbCable: Boolean,
    @SerialName("has_ac_adapter") val acAdapter: Boolean,
    @SerialName("has_car_charger") val carCharger: Boolean,
    @SerialName("has_micro_sd") val microSd: Boolean = false,
    @SerialName("has_headphones") val headphones: Boolean,
    @SerialName("has_more_accessories") val moreAccessories: Boolean,
    @SerialName("accessories_description") val description: String? = null
)
