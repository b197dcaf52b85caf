/*
 * Models one row of a kotlinx-serialized screen description: type picks what the row shows and
 * layout how it is arranged, and only the fields that kind needs are filled, such as products,
 * browse items under the JSON key items, or queries. Companion strings and enums list the known
 * values; devices is never serialized.
 */
package com.galraro.sdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class Row(
    public val type: String? = null,
    public val layout: String? = null,
    public val icon: Image? = null,
    public val image: Image? = null,
    public val text: String? = null,
    public val featured: Boolean = false,
    public val target: String? = null,
    public val link: Link? = null,
    @SerialName("result_count") public val count: Int = 0,
    public val products: List<Product>? = null,
    public val height: Int? = null,
    public val width: Int? = null,
    @SerialName("items") public val browseItems: List<Browse>? = null,
    public val queries: List<KeyValue>? = null
) {

    /**
     * Leaves every other field empty, except height and width, which become 0 here rather than the
     * primary constructor's null; the no-argument constructor below does the same.
     */
    public constructor(type: String) : this(type, null, null, null, null, false, null, null, 0, null, 0, 0, null, null)

    public constructor() : this(null, null, null, null, null, false, null, null, 0, null, 0, 0, null, null)

    /** Device rows of the older (Moshi) API. */
    @kotlinx.serialization.Transient public var devices: List<Device>? = null

    /**
     * Values match the GRID, COLUMN and ROW strings of the companion object.
     */
    public enum class Layout(public val value: String) {
        GRID("grid"), COLUMN("column"), ROW("row")
    }
    /**
     * Copies only the display fields: count, height and width become 0, browseItems and queries
     * become null, and devices stays null because it is declared outside the primary constructor.
     */
    public constructor(row: Row) : this(
        row.type, row.layout, row.icon, row.image, row.text, row.featured, row.target, row.link, 0, row.products,
        0, 0, null, null,
    )
    /**
     * Mirrors every Type value as a plain string, adds the three layout strings, and adds
     * PROVIDER, which has no Type entry.
     */
    public companion object {
        public const val BROWSE: String = "browse"
        public const val BANNER: String = "banner"
        public const val COLUMN: String = "column"
        public const val GRID: String = "grid"
        public const val ROW: String = "row"
        public const val PRODUCTS: String = "products"
        public const val OWN_DEVICES: String = "own_devices"
        public const val SECTIONS: String = "sections"
        public const val IDENTIFY: String = "identify"
        public const val SURVEY: String = "survey"
        public const val UNSUPPORTED: String = "unsupported"
        public const val PROVIDER: String = "provider"
        public const val UPDATE: String = "update"
    }

    public enum class Type(public val value: String) {
        BANNER("banner"),
        PRODUCTS("products"),
        SECTIONS("sections"),
        BROWSE("browse"),
        OWN_DEVICES("own_devices"),
        IDENTIFY("identify"),
        SURVEY("survey"),
        UNSUPPORTED("unsupported"),
        UPDATE("update")
    }
}
