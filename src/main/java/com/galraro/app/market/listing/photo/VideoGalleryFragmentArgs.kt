/*
 * Holds the video gallery's navigation arguments: a required non-null videos string and an index
 * that defaults to 0. fromBundle checks the bundle key by key and throws IllegalArgumentException
 * when videos is missing or null.
 */
package com.galraro.app.market.listing.photo

import android.os.Bundle
import androidx.navigation.NavArgs

data class VideoGalleryFragmentArgs(
    val videos: String,
    val index: Int = 0,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoGalleryFragmentArgs {
            // Uses this class's loader when the bundle unparcels its values.
            bundle.classLoader = VideoGalleryFragmentArgs::class.java.classLoader
            val __videos : String?
            if (bundle.containsKey("videos")) {
                __videos = bundle.getString("videos")
                if (__videos == null) {
                    throw IllegalArgumentException("Argument \"videos\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"videos\" is missing and does not have an android:defaultValue")
            }
            val __pos : Int
            // Without an index key the start position is 0.
            if (bundle.containsKey("index")) {
                __pos = bundle.getInt("index")
            } else {
                __pos = 0
            }
            return VideoGalleryFragmentArgs(__videos, __pos)
        }
    }
}
