package com.galraro.sdk.model

import com.squareup.moshi.JsonClass

/**
 * Information about recent price for the device.
 *
 * @property data [RecentPrice] price data for the device.
 * @property name The name of the device.
 */
@JsonClass(generateAdapter = true)
data class RecentDevicePrice(
    val data: RecentPrice,
    val name: String
)
