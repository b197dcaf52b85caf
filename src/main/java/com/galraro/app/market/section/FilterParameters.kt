package com.galraro.app.market.section

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcelable and Serializable both; filters is required while title defaults to null.
 */
@Parcelize
@Serializable
internal data class FilterParameters(
    val title: String? = null, val filters: Map<String, String>
) : Parcelable
