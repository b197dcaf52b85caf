/*
 * Holds this screen's navigation arguments and rebuilds them from a Bundle: metro is required and
 * non-null, while name is optional.
 */
package com.galraro.app.market.local

import android.os.Bundle
import androidx.navigation.NavArgs

data class MetroListingsFragmentArgs(
  val metro: String,
  val name: String?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MetroListingsFragmentArgs {
      // The class loader is set before any value is read, so the bundle unparcels with this
      // class's loader.
      bundle.classLoader = MetroListingsFragmentArgs::class.java.classLoader
      val __metro : String
      // A missing key and a key holding null both throw IllegalArgumentException, each with its
      // own message.
      if (bundle.containsKey("metro")) {
        __metro = bundle.getString("metro")
            ?: throw IllegalArgumentException("Argument \"metro\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"metro\" is missing and does not have an android:defaultValue")
      }
      val __name : String?
      if (bundle.containsKey("name")) {
        // A present key holding null gives null, the same as an absent key.
        __name = bundle.getString("name")
      } else {
        __name = null
      }
      return MetroListingsFragmentArgs(__metro, __name)
    }
  }
}
