/*
 * Wraps the "errors" JSON field, decoded by FormErrors' own custom serializer.
 */
package com.galraro.sdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class FormErrorWrapperProfileV1(
    @SerialName("errors")
    var error: FormErrors? = null
)
