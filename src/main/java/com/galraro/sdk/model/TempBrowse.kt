/*
 * Holds a serializable browse item whose slug is read as a manufacturer, provider, query or
 * section, depending on its type string.
 */
package com.galraro.sdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Browse group item.
 */
@Serializable
class TempBrowse(
    val name: String? = null,
    val slug: String? = null,
    val type: String? = null,
    val link: Link? = null,
    val image: String? = null,
    @SerialName("accessibility_image")
    val accessibilityImage: String? = null,
    val height: Int = 0,
    val width: Int = 0,
    val background: String? = null
) {

    val manufacturer: String?
        get() = if ("manufacturer" == type) slug else null

    val provider: String?
        get() = if ("provider" == type) slug else null

    /**
     * A "byod" item also returns its slug here, so use isByod to tell it apart from a plain query.
     */
    val query: String?
        get() = if ("query" == type || "byod" == type) slug else null

    /**
     * Only a null type marks a section. An unrecognized non-null type makes all four accessors
     * return null.
     */
    val section: String?
        get() = if (type == null) slug else null

    val isByod: Boolean
        get() = "byod" == type
}
