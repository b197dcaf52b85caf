/*
 * Describes the outcome of one check by category, level and summary, with a description that may
 * be null.
 */
package com.galraro.sdk.model

import kotlinx.serialization.Serializable

@Serializable
public class EsnResult(
    public val category: String,
    public val level: String,
    public val summary: String,
    public val description: String?,
) {
    /**
     * Strings a level can be compared against; because level is a plain String, deserialization
     * also accepts any other value.
     */
    public companion object {
        public const val CLEAN: String = "success"
        public const val DANGER: String = "danger"
        public const val INVALID: String = "invalid"
        public const val WARNING: String = "warning"
    }
}
