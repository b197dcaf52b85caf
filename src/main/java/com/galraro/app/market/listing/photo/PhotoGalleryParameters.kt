package com.galraro.app.market.listing.photo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcelable and serializable; listingCode and startIndex may be omitted, but images and videos
 * must be present; videos may be null.
 */
@Parcelize
@Serializable
data class PhotoGalleryParameters(
    val listingCode: String? = null,
    val startIndex: Int = 0,
    val images: List<String>,
    val videos: List<String>?
) : Parcelable
