package com.galraro.app.market.listing.photo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Parcelable and serializable; listingCode and startIndex may be omitted, but images and videos
 * must be present; videos may be null. The build has no Parcelize compiler plugin, so the parcel
 * form is written here as that plugin would write it.
 */
@Serializable
data class PhotoGalleryParameters(
    val listingCode: String? = null,
    val startIndex: Int = 0,
    val images: List<String>,
    val videos: List<String>?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(listingCode)
        dest.writeInt(startIndex)
        dest.writeStringList(images)
        dest.writeStringList(videos)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhotoGalleryParameters> {
            override fun createFromParcel(source: Parcel) = PhotoGalleryParameters(
                source.readString(),
                source.readInt(),
                source.createStringArrayList()!!,
                source.createStringArrayList()
            )

            override fun newArray(size: Int) = arrayOfNulls<PhotoGalleryParameters>(size)
        }
    }
}
