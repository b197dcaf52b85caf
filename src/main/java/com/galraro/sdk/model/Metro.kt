/*
 * Serializable metro entry; image falls back to null when the JSON omits it.
 */
package com.galraro.sdk.model

import kotlinx.serialization.Serializable

@Serializable
class Metro(
	val slug: String,
	val name: String,
	val code: String,
	val image: Image? = null
)
