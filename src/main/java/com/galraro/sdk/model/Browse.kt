package com.galraro.sdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A browse entry.
 *
 * [type] selects which of [manufacturer], [provider], [query] or [section]
 * carries the entry's [slug].
 *
 * Valid [type] values are the constants defined in the [Companion] object and
 * mirrored by the [Type] enum.
 */
@Serializable
class Browse(
    val name: String? = null,

    internal val slug: String? = null,

    internal val type: String? = null,

    val link: Link? = null,

    val image: Image? = null,

    @SerialName("accessibility_image")
    val accessibilityImage: String? = null,

    val height: Int = 0,

    val width: Int = 0,

    val background: String? = null,

    @SerialName("extra_text")
    val extraText: String? = null,

    @SerialName("extra_icon")
    val extraIcon: Image? = null
) {
    /**
     * The accessors compare type by exact string equality, so an unrecognized or differently cased
     * type yields null from all of manufacturer, provider, query and section; section is non-null
     * only when type is absent.
     */
    companion object {
        /** Type value for a manufacturer entry. */
        const val MANUFACTURER = "manufacturer"

        /** Type value for a provider entry. */
        const val PROVIDER = "provider"

        /** Type value for a query entry. */
        const val QUERY = "query"

        /** Type value for a Bring Your Own Device entry. */
        const val BYOD = "byod"
    }

    /**
     * Returns the manufacturer identifier for this browse entry, or `null`
     * if this entry is not of the manufacturer type.
     */
    val manufacturer: String?
        get() = if (MANUFACTURER == type) slug else null

    /**
     * Returns the provider identifier for this browse entry, or `null`
     * if this entry is not of the provider type.
     */
    val provider: String?
        get() = if (PROVIDER == type) slug else null

    /**
     * Returns the query string for this browse entry, or `null` if this
     * entry is not of the query or BYOD type.
     */
    val query: String?
        get() = if (QUERY == type || BYOD == type) slug else null

    /**
     * Returns the section identifier for this browse entry, or `null` if
     * this entry has a non-null type.
     */
    val section: String?
        get() = if (type == null) slug else null

    /**
     * Returns `true` if this entry is of the BYOD type; `false` otherwise.
     */
    val isByod: Boolean
        get() = BYOD == type

    /**
     * Typed enum for the browse type. Mirrors the [Companion] string constants.
     */
    enum class Type(val value: String) {
        /**
         * Each value must match the companion constant of the same name exactly, since the
         * accessors compare against those constants, not against this enum.
         */
        PROVIDER("provider"),
        MANUFACTURER("manufacturer"),
        QUERY("query"),
        /**
         * BYOD entries also expose their slug through query, so a BYOD entry reports both isByod
         * true and a non-null query when slug is set.
         */
        BYOD("byod")
    }
}
