/*
 * Holds an optional title and a string filter map that can travel in a Parcel or through kotlinx
 * serialization. writeToParcel and CREATOR must use the same field order: title, entry count, then
 * each key followed by its value.
 */
package com.galraro.app.market.section

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Parcelable and Serializable both; filters is required while title defaults to null.
 * (Written out by hand: the build has no Parcelize compiler plugin.)
 */
@Serializable
internal data class FilterParameters(
    val title: String? = null, val filters: Map<String, String>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // The count goes first so createFromParcel knows how many key/value pairs to read back.
        dest.writeInt(filters.size)
        filters.forEach { (key, value) ->
            dest.writeString(key)
            dest.writeString(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterParameters> {
            override fun createFromParcel(source: Parcel): FilterParameters {
                val title = source.readString()
                val filters = LinkedHashMap<String, String>()
                // Reading into a LinkedHashMap keeps the written entry order, and a null key or
                // value read here throws.
                repeat(source.readInt()) { filters[source.readString()!!] = source.readString()!! }
                return FilterParameters(title, filters)
            }

            override fun newArray(size: Int): Array<FilterParameters?> = arrayOfNulls(size)
        }
    }
}
