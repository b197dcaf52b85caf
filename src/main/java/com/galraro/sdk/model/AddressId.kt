/*
 * Carries one integer id, read and written under the JSON key address_id.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
class AddressId(@SerialName("address_id") val id: Int)
