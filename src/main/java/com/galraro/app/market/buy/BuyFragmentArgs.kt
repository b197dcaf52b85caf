/*
 * Holds the buy screen's navigation arguments and rebuilds them from a Bundle. listingCode must be
 * present and non-null, while local falls back to 0 when absent.
 */
package com.galraro.app.market.buy

import android.os.Bundle
import androidx.navigation.NavArgs

data class BuyFragmentArgs(
  val listingCode: String,
  val local: Int
) : NavArgs {
  @Suppress("CanBeVal", "LocalVariableName")
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BuyFragmentArgs {
      // Sets the class loader before any read so the bundle can unmarshal its values.
      bundle.classLoader = BuyFragmentArgs::class.java.classLoader
      val __listingCode : String?
      if (bundle.containsKey("listingCode")) {
        __listingCode = bundle.getString("listingCode")
        if (__listingCode == null) {
          throw IllegalArgumentException("Argument \"listingCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"listingCode\" is missing and does not have an android:defaultValue")
      }
      val __local : Int
      // A bundle holding listingCode "x" but no local yields BuyFragmentArgs("x", 0).
      if (bundle.containsKey("local")) {
        __local = bundle.getInt("local")
      } else {
        __local = 0
      }
      return BuyFragmentArgs(__listingCode, __local)
    }
  }
}
