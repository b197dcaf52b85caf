package com.galraro.sdk.model

import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Tax preview for a purchase: the tax on the warranty plan, on express shipping and on the listing.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class SalesTax(
    @SerialName("warranty_plan") val warranty: TaxItem,
    @SerialName("express_shipping") val shipping: TaxItem,
    val listing: TaxItem
)
