/*
 * A typed holder for the gallery's arguments, built from a Bundle by fromBundle.
 * extra_listing_code is required and must be non-null. The index, sale and hideHelpText fall back
 * to 0, false and false when absent. equals, hashCode and toString use all four fields, so two
 * holders with the same values are equal.
 */
package com.galraro.app.market.listing.photo

import android.os.Bundle
import androidx.navigation.NavArgs

class PhotoGalleryFragmentArgs(
    val extraListingCode: String,
    val extraIndex: Int,
    val sale: Boolean,
    val hideHelpText: Boolean
) : NavArgs {

  companion object {

    @JvmStatic
    fun fromBundle(bundle: Bundle): PhotoGalleryFragmentArgs {
      // Sets this class's class loader on the bundle before any values are read from it.
      bundle.classLoader = PhotoGalleryFragmentArgs::class.java.classLoader
      // A missing key and a key mapped to null fail with different messages.
      if (!bundle.containsKey("extra_listing_code")) {
        throw IllegalArgumentException("Required argument \"extra_listing_code\" is missing and does not have an android:defaultValue")
      } else {
        val extraListingCode = bundle.getString("extra_listing_code")
            ?: throw IllegalArgumentException("Argument \"extra_listing_code\" is marked as non-null but was passed a null value.")
        // containsKey is checked because getInt alone would also return 0 for a missing key, which
        // would hide whether the value was supplied.
        val extraIndex = if (bundle.containsKey("extra_index")) {
          bundle.getInt("extra_index")
        } else {
          0
        }
        val sale = if (bundle.containsKey("sale")) {
          bundle.getBoolean("sale")
        } else {
          false
        }
        val hideHelpText = if (bundle.containsKey("hideHelpText")) {
          bundle.getBoolean("hideHelpText")
        } else {
          false
        }
        return PhotoGalleryFragmentArgs(
            extraListingCode,
            extraIndex,
            sale,
            hideHelpText
        )
      }
    }

  }

  override fun equals(other: Any?): Boolean {
    if (this === other)
      return true
    if (other !is PhotoGalleryFragmentArgs)
      return false
    if (extraListingCode != other.extraListingCode) {
      return false
    }
    if (extraIndex != other.extraIndex) {
      return false
    }
    if (sale != other.sale) {
      return false
    }
    return hideHelpText == other.hideHelpText
  }

  override fun hashCode(): Int {
    var result = extraListingCode.hashCode()
    // Each field is folded in with the usual multiplier of 31. For example, a code hash of h and
    // index 2 give 31·h + 2 before the booleans are added.
    result = 31 * result + extraIndex
    result = 31 * result + sale.hashCode()
    result = 31 * result + hideHelpText.hashCode()
    return result
  }

  override fun toString(): String {
    return "PhotoGalleryFragmentArgs(extraListingCode=$extraListingCode, extraIndex=$extraIndex, sale=$sale, hideHelpText=$hideHelpText)"
  }

}
