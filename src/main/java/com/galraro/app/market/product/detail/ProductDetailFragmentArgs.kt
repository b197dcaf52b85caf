/*
 * Holds the product detail screen's navigation arguments and rebuilds them from a Bundle. The slug
 * is required and must not be null. The startPage argument is optional and falls back to 0 when
 * its key is absent.
 */
package com.galraro.app.market.product.detail

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProductDetailFragmentArgs(
  val slug: String,
  val startPage : Int
) : NavArgs {
  companion object {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductDetailFragmentArgs {
      // Sets the class loader before any value is read, so the bundle unparcels with this class's
      // loader.
      bundle.classLoader = ProductDetailFragmentArgs::class.java.classLoader
      val __slug : String?
      if (bundle.containsKey("slug")) {
        __slug = bundle.getString("slug")
        // A present key that maps to null is rejected in the same way as a missing key.
        if (__slug == null) {
          throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
      }
      val __startPage : Int
      if (bundle.containsKey("startPage")) {
        __startPage = bundle.getInt("startPage")
      } else {
        __startPage = 0
      }
      return ProductDetailFragmentArgs(__slug,__startPage)
    }
  }
}
