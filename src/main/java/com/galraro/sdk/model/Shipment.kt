/*
 * A shipment record decoded from JSON. The three body properties are set after construction and
 * are still serialized along with the rest.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonClass
import com.galraro.sdk.model.serializer.DateSerializer
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One shipment of a sale. Carrier, comment and tracking number are body properties so that a
 * blank shipment can be filled in by the shipping form.
 */
@Serializable
@JsonClass(generateAdapter = true)
class Shipment(
    @SerialName("from_user") val user: User? = null,
    @SerialName("from_role") val role: String? = null,
    @SerialName("date_shipped") @Serializable(with = DateSerializer::class) val date: Date? = null,
    val status: String? = null,
    @SerialName("tracking_url") val trackingUrl: String? = null,
    @SerialName("is_active") val active: Boolean = false
) {
    /**
     * Shipment is not a data class, so shipments compare by identity and have no copy(). Setting
     * these fields changes that same instance.
     */
    @SerialName("shipping_company") var carrier: String? = null
    var comment: String? = null
    @SerialName("tracking_number") var tracking: String? = null
}
