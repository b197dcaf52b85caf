/*
 * Models one sale record decoded from JSON, holding its money amounts, dates, parties, shipping
 * and local-meeting details, and nested lists such as items, shipments and payments. The class
 * carries annotations for both kotlinx.serialization and Moshi code generation, so either library
 * can build it. Every property is read-only except comments, which can be replaced after decoding.
 */
package com.galraro.sdk.model

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.galraro.sdk.model.serializer.BigDecimalSerializer
import com.squareup.moshi.JsonClass
import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only code lacks a default, so kotlinx.serialization needs that key in the input while all other
 * keys may be absent. Absent amounts become BigDecimal.ZERO, so a missing amount and a real zero
 * look the same, and absent flags read as false. Problem is a nullable Boolean that defaults to
 * false, so an explicit null stays null but a missing key gives false. Each amount goes through
 * BigDecimalSerializer for kotlinx.serialization. This is a plain class rather than a data class,
 * so two instances with equal fields still compare unequal unless they are the same object.
 */
@Serializable
@JsonClass(generateAdapter = true)
class Purchase(

    val code: String,

    @SerialName("id") val id: String? = null,
    @SerialName("buyer") val buyer: DeprecatedUser? = null,
    @SerialName("quantity") val quantity: Int = 0,

    @SerialName("price") @Serializable(BigDecimalSerializer::class) val price: BigDecimal = BigDecimal.ZERO,
    @SerialName("status") val status: String? = null,
    @SerialName("date_sold") val dateSold: Instant? = null,
    @SerialName("date_ship_by") val dateShipBy: Instant? = null,

    @SerialName("amount_total") @Serializable(BigDecimalSerializer::class) val priceTotal: BigDecimal = BigDecimal.ZERO,
    @SerialName("ask_price") @Serializable(BigDecimalSerializer::class) val askPrice: BigDecimal = BigDecimal.ZERO,
    @SerialName("amount_galraro") @Serializable(BigDecimalSerializer::class) val priceGalraro: BigDecimal = BigDecimal.ZERO,
    @Deprecated("No longer supported.")
    @SerialName("amount_fee") @Serializable(BigDecimalSerializer::class) val fee: BigDecimal = BigDecimal.ZERO,
    @SerialName("amount_seller_fee") @Serializable(BigDecimalSerializer::class) val feeSeller: BigDecimal = BigDecimal.ZERO,
    @SerialName("amount_buyer_fee") @Serializable(BigDecimalSerializer::class) val feeBuyer: BigDecimal = BigDecimal.ZERO,
    @SerialName("amount_seller") @Serializable(BigDecimalSerializer::class) val priceToSeller: BigDecimal = BigDecimal.ZERO,
    @SerialName("amount_addon") @Serializable(BigDecimalSerializer::class) val priceAddon: BigDecimal = BigDecimal.ZERO,
    @SerialName("amount_tax") @Serializable(BigDecimalSerializer::class) val tax: BigDecimal = BigDecimal.ZERO,
    @SerialName("amount_shipping") @Serializable(BigDecimalSerializer::class) val priceShipping: BigDecimal = BigDecimal.ZERO,

    @SerialName("market") val market: String? = null,
    @SerialName("paypal_email") val paypalEmail: String? = null,
    @SerialName("express_shipping") val expressShipping: Boolean = false,
    @SerialName("shipping_price") @Serializable(BigDecimalSerializer::class) val priceShippingExpress: BigDecimal = BigDecimal.ZERO,
    @SerialName("problem") val problem: Boolean? = false,

    @SerialName("seller_type") val sellerType: String? = null,
    @SerialName("is_local") val local: Boolean = false,
    @SerialName("metro") val metro: Metro? = null,
    @SerialName("local_meeting_location") val meetingLocation: Location? = null,
    @SerialName("shipping_address") val address: Address? = null,
    @SerialName("comments") var comments: List<Comment>? = null,
    @SerialName("images") val images: List<Image>? = null,
    @SerialName("payments") val payments: List<Payment>? = null,
    @SerialName("seller") val seller: DeprecatedUser? = null,
    @SerialName("sale_items") val items: List<SaleItem>? = null,
    @SerialName("sale_shipments") val shipments: List<Shipment>? = null,
    @SerialName("next_step") val nextStep: NextStep? = null,
    @SerialName("sale_rating") val rating: Rating? = null,
    @SerialName("is_buyer") val currentBuyer: Boolean = false,
    @SerialName("is_seller") val currentSeller: Boolean = false
)
