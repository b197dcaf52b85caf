/*
 * Next-step record for kotlinx.serialization and Moshi; only kotlinx.serialization maps actionName
 * to the key action_name.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
class NextStep(
	val step: String,
	@SerialName(value = "action_name") val actionName: String,
	val text: String
)
