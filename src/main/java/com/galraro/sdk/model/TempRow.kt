/*
 * Decoded by kotlinx.serialization. devices is skipped by the decoder and is only ever set in
 * code.
 */
package com.galraro.sdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A row as the server sends it: its browse items still hold plain image URLs (TempBrowse); toRow
 * turns it into a Row.
 */
@Serializable
class TempRow(
    val type: String? = null,
    val layout: String? = null,
    val icon: Image? = null,
    val text: String? = null,
    val featured: Boolean = false,
    val target: String? = null,
    val link: Link? = null,
    @SerialName("result_count") val count: Int = 0,
    val products: List<Product>? = null,
    val height: Int? = null,
    val width: Int? = null,
    @SerialName("items") val browseItems: List<TempBrowse>? = null,
    val queries: List<KeyValue>? = null
) {
    /** Device rows of the older (Moshi) API. */
    @kotlinx.serialization.Transient var devices: List<Device>? = null
}

/**
 * Only forwards to RowKt.toRow, the Java-visible form of a top-level toRow, so Kotlin and Java
 * callers run the same conversion.
 */
fun TempRow.toRow(): Row = RowKt.toRow(this)
