package com.galraro.sdk.model

import kotlinx.serialization.Serializable

/**
 * Latitude and longitude.
 *
 * @property lat The latitude.
 * @property long The longitude.
 */
@Serializable
public class LatLong(
    public val lat: Double,
    public val long: Double,
)
