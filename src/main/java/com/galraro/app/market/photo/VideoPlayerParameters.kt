/*
 * Carries the starting video index and the list of video strings, serializable by kotlinx or
 * passed as an Android Parcel whose writer and CREATOR must keep one field order.
 */
package com.galraro.app.market.photo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class VideoPlayerParameters(
    val startIndex: Int = 0,
    val videos: List<String?>,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(startIndex)
        parcel.writeStringList(videos)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VideoPlayerParameters> = object : Parcelable.Creator<VideoPlayerParameters> {

            // Reads the int and then the list, matching the order in which writeToParcel wrote
            // them.
            override fun createFromParcel(source: Parcel) = VideoPlayerParameters(
                source.readInt(),
                source.createStringArrayList()!!
            )

            override fun newArray(size: Int): Array<VideoPlayerParameters?> {
                return arrayOfNulls(size)
            }
        }
    }
}
