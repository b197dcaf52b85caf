/*
 * Pairs a message with a code; neither has a default, so both must be present when deserialized.
 */
package com.galraro.sdk.model

import kotlinx.serialization.Serializable

@Serializable
class FormErrorMessage(
    val message: String,
    val code: String
)
