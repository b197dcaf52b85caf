/*
 * Holds the listing screen's navigation arguments and rebuilds them from a Bundle. fromBundle
 * reads each key by name, requiring only code and falling back to null or false for absent
 * optional keys, then passes the values to the constructor in declaration order.
 */
package com.galraro.app.market.listing

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable
import java.util.UUID

data class ListingFragmentArgs(
    val code: String,
    val extraProductSlug: String? = null,
    val newListingNewCondition: Boolean = false,
    val extraShowComments: Boolean = false,
    val comment: String? = null,
    val imageUploadWorkUuid: UUID? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ListingFragmentArgs {
            // Setting the class loader lets the bundle unmarshal stored Parcelable or Serializable
            // values such as the UUID.
            bundle.classLoader = ListingFragmentArgs::class.java.classLoader
            val code: String
            if (bundle.containsKey("code")) {
                // A missing key or a stored null both throw IllegalArgumentException.
                code = bundle.getString("code") ?: throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")
            }
            // A present key holding null still yields null, same as an absent key.
            val extraProductSlug = if (bundle.containsKey("extra_product_slug")) {
                bundle.getString("extra_product_slug")
            } else {
                null
            }
            // Booleans use getBoolean only when the key exists, so absence means false.
            val newListingNewCondition = if (bundle.containsKey("new_listing_new_condition")) {
                bundle.getBoolean("new_listing_new_condition")
            } else {
                false
            }
            val extraShowComments = if (bundle.containsKey("extra_show_comments")) {
                bundle.getBoolean("extra_show_comments")
            } else {
                false
            }
            val comment = if (bundle.containsKey("comment")) {
                bundle.getString("comment")
            } else {
                null
            }
            val imageUploadWorkUuid = if (bundle.containsKey("imageUploadWorkUuid")) {
                // java.util.UUID implements Serializable, so the stored value is cast, and a value
                // of another type throws ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(
                        UUID::class.java,
                    ) || Serializable::class.java.isAssignableFrom(
                        UUID::class.java,
                    )
                ) {
                    bundle.get("imageUploadWorkUuid") as UUID?
                } else {
                    throw UnsupportedOperationException(UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }
            // Arguments are positional and must follow the constructor's parameter order.
            return ListingFragmentArgs(
                code,
                extraProductSlug,
                newListingNewCondition,
                extraShowComments,
                comment,
                imageUploadWorkUuid,
            )
        }
    }
}
