/*
 * Models a form payload of groups, fields, errors, a listing code, price help and a product,
 * readable by both kotlinx.serialization and a Moshi-generated adapter.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonClass
import com.galraro.sdk.model.serializer.FormErrorSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys missing from the JSON leave empty lists or null; the
 * SerialName renames apply to kotlinx.serialization.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class Form(
    var groups: List<FormGroup> = emptyList(),
    var fields: List<FormComponent> = emptyList(),
    @Serializable(with = FormErrorSerializer::class)
    var errors: FormErrors? = null,
    @SerialName("form_errors")
    var error: Map<String, List<String>>? = null,
    @SerialName("listing_code")
    var listingCode: String? = null,
    @SerialName("price_queues")
    val priceHelp: List<String>? = null,
    val product : Product? = null
)
