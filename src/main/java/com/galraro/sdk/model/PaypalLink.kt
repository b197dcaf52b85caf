package com.galraro.sdk.model

import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response DTO for a PayPal link request. It carries a success flag, an optional message,
 * an optional link URL, a temporary sale identifier and the `userConfirmationRequired` flag.
 * Every property has a default, so any of them may be missing from the response.
 */
@Serializable
@JsonClass(generateAdapter = true)
class PaypalLink (
    /** Indicates whether the request was successful. */
    val success: Boolean = false,
    /** A human‑readable message describing the result of the request. */
    val message: String? = null,
    /** The PayPal URL, if available. */
    val url: String? = null,
    /** The temporary sale identifier returned by the API. */
    @SerialName("sale_uuid")
    val tempSaleCode: String? = null,
    /** Indicates whether user confirmation is required. */
    @SerialName("user_confirmation_required") val userConfirmationRequired: Boolean = false,
)
