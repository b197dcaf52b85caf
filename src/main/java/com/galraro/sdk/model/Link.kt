package com.galraro.sdk.model

import kotlinx.serialization.Serializable

/**
 * A single link.
 *
 * @property type The type of object linked to.
 * @property filters The search filters to apply, as a map of key-value pairs.
 */
@Serializable
public class Link(
    public val type: String,
    public val filters: Map<String, String>,
)
