/*
 * Deserializes a "form_errors" JSON object into per-key lists of error messages.
 */
package com.galraro.sdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class FormErrorWrapper(
    @SerialName("form_errors")
    var error: Map<String, List<String>>? = null
)
