package com.galraro.sdk.model

import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A postal address of the user; every field is in the constructor, so an address whose fields
 * changed is not equal to the old one (AddressJsonAdapter keeps their defaults when a key is absent).
 */
@Serializable
@JsonClass(generateAdapter = true)
data class Address(
    var id: Int? = null,
    var affirmed: Boolean = false,
    var city: String? = null,
    var country: String? = null,
    @SerialName("country_code") var countryCode: String? = null,
    var label: String? = null,
    @SerialName("is_default") var main: Boolean = false,
    var name: String? = null,
    var phone: String? = null,
    @SerialName("postal_code") var postal: String? = null,
    var state: String? = null,
    var street1: String? = null,
    var street2: String? = null,
    @SerialName("zip_code") var zip: String? = null,
)
