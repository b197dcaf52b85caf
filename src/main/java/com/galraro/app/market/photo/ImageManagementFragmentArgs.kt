/*
 * Rebuilds the image-management screen's required listingCode argument from a navigation Bundle.
 * It throws IllegalArgumentException when the key is absent or holds null, so it never yields an
 * object without a code.
 */
package com.galraro.app.market.photo

import android.os.Bundle
import androidx.navigation.NavArgs

data class ImageManagementFragmentArgs(
    val listingCode: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImageManagementFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = ImageManagementFragmentArgs::class.java.classLoader
            val __listingCode : String?
            if (bundle.containsKey("listingCode")) {
                __listingCode = bundle.getString("listingCode")
                if (__listingCode == null) {
                    throw IllegalArgumentException("Argument \"listingCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"listingCode\" is missing and does not have an android:defaultValue")
            }
            return ImageManagementFragmentArgs(__listingCode)
        }
    }
}
