/*
 * Models a marketplace listing as decoded from an API payload, and decides whether the seller may
 * still edit it. The Listing class carries annotations for both kotlinx.serialization, where
 * SerialName maps snake_case keys onto the Kotlin properties, and Moshi code generation. The
 * editable extension reads only status, actions and currentSeller, so those fields control edit
 * gating while the rest is display data.
 */
package com.galraro.sdk.model

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.galraro.sdk.model.serializer.BigDecimalSerializer
import com.squareup.moshi.JsonClass
import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Most properties have defaults so sparse payloads still decode, but code, status, statusReason
 * and seller have none and must be present in the payload. Prices go through BigDecimalSerializer
 * and default to zero, so an absent total reads as 0 rather than null. willShip and originalOwner
 * default to true, unlike the other flags. comments, featured, subscribed and currentSeller are
 * var, so a holder can update them in place after decoding without calling copy().
 */
@Serializable
@JsonClass(generateAdapter = true)
public data class Listing(
    public val code: String,
    public val status: String,
    @SerialName("status_reason") public val statusReason: String,
    public val product: Product? = null,
    @SerialName("product_variant") public val variant: Variant? = null,
    @SerialName("product_name") public val productName: String? = null,
    @SerialName("variant_attributes") public val variantAttributes: List<Property>? = null,
    public val url: String? = null,
    @SerialName("quantity_available") public val quantity: Int = 0,
    @SerialName("will_ship") public val willShip: Boolean = true,
    @SerialName("ship_from_zip") public val shipZip: String? = null,
    @SerialName("ship_from_location") public val shipLocation: String? = null,
    @SerialName("date_created") public val dateCreated: Instant? = null,
    @SerialName("date_expires") public val dateExpires: Instant? = null,
    @SerialName("date_approved") public val dateApproved: Instant? = null,
    @SerialName("date_closed") public val dateClosed: Instant? = null,
    @SerialName("ask_price") @Serializable(with = BigDecimalSerializer::class) public val askPrice: BigDecimal = BigDecimal.ZERO,
    @SerialName("galraro_fee") @Serializable(with = BigDecimalSerializer::class) public val galraroFee: BigDecimal = BigDecimal.ZERO,
    @SerialName("total_price") @Serializable(with = BigDecimalSerializer::class) public val totalPrice: BigDecimal = BigDecimal.ZERO,
    @SerialName("express_shipping") public val express: Boolean = false,
    @SerialName("express_shipping_price") @Serializable(with = BigDecimalSerializer::class) public val expressPrice: BigDecimal = BigDecimal.ZERO,
    @SerialName("is_local") public val local: Boolean = false,
    public val metro: Metro? = null,
    @SerialName("local_meeting_location") public val meetingLocation: Location? = null,
    public val headline: String? = null,
    public val description: String? = null,
    public val orders: List<Purchase>? = null,
    public val images: List<Image>? = null,
    @SerialName("featured_image") public val featuredImage: Image? = null,
    @SerialName("photo_disclaimer") public val showPhotoDisclaimer: Boolean = false,
    @SerialName("photo_disclaimer_content") public val photoDisclaimer: String? = null,
    public val condition: String? = null,
    @SerialName("condition_slug") public val conditionSlug: String? = null,
    @SerialName("condition_name") public val conditionName: String? = null,
    @SerialName("condition_attributes") public val conditionAttributes: List<String> = emptyList(),
    @SerialName("damage_description") public val damageDescription: String? = null,
    @SerialName("shipping_policy") public val shippingDescription: String? = null,
    @SerialName("return_policy") public val returnDescription: String? = null,
    @SerialName("repair_refurb") public val refurb: Boolean = false,
    @SerialName("original_owner") public val originalOwner: Boolean = true,
    @SerialName("seller_type") public val sellerType: String? = null,
    public val seller: DeprecatedUser,
    public var comments: List<Comment>? = null,
    @SerialName("allowed_actions") public val actions: ListingActions? = null,
    public val buyable: Boolean = false,
    public var featured: Boolean = false,
    public var subscribed: Boolean = false,
    @SerialName("serial_number") public val serialNumber: String? = null,
    @SerialName("mobile_esn") public val esn: String? = null,
    @SerialName("is_seller") public var currentSeller: Boolean = false
)

/**
 * Returns true only when the viewer is the seller and either the status is editable in itself or
 * the server grants a follow-up action on the listing.
 */
inline fun Listing.editable(): Boolean {
    // Only the current seller may edit; anyone else gets false regardless of status.
    if(!currentSeller)
        return false
    // The four listed statuses are editable outright, and any other status falls back to the
    // server's allowed actions. For example, status "closed" with actions.extend set to true
    // yields true. When actions is null, each safe-call comparison is null == true, which is
    // false, so the result is false.
    return when(status) {
        "draft", "pending", "pending_user", "active" -> true
        else -> actions?.reactivate == true || actions?.extend == true || actions?.edit == true
    }
}
