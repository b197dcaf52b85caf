/*
 * Carries device details for JSON via kotlinx.serialization and Moshi; kotlinx.serialization uses
 * the key storage_size for storageSize.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
@JsonClass(generateAdapter = true)
class MetaData(val model: String,
	val device: String,
	val product: String,
	val manufacturer: String,
	val provider: String,
	@SerialName(value = "storage_size") val storageSize: Int
	) {
	/**
	 * Returns the JSON text rather than the default class-and-hash string.
	 */
	override fun toString(): String = Json.encodeToString(serializer(), this)
}
