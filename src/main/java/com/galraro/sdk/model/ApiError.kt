/*
 * Deserializes an error body whose text may arrive under any of three keys, and reports whether
 * any field was set at all.
 */
package com.galraro.sdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ApiError(
    val message: String? = null,
    private val detail: String? = null,
    val success: Boolean? = false,
    val errors: Map<String, List<String>>? = null,
    @SerialName("error_description") private val authError: String? = null
) {
    val errorMessage: String? get() = message ?: detail ?: authError
    /**
     * A body with success set to true, or null, counts as non-empty.
     */
    val isEmpty: Boolean get() =
        message == null &&
        detail == null &&
        success == false &&
        errors == null &&
        authError == null
}
