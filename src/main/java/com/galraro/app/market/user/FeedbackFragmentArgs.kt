/*
 * Holds FeedbackFragment's two navigation arguments and rebuilds them from a Bundle.
 */
package com.galraro.app.market.user

import android.os.Bundle
import androidx.navigation.NavArgs

data class FeedbackFragmentArgs(
    val code: String?,
    val name: String?,
) : NavArgs {

  companion object {
    /**
     * Each key must be present or IllegalArgumentException is thrown. A present key may still hold
     * null, so both fields stay nullable.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): FeedbackFragmentArgs {
      bundle.classLoader = FeedbackFragmentArgs::class.java.classLoader
      val __code : String?
      if (bundle.containsKey("code")) {
        __code = bundle.getString("code")
      } else {
        throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")
      }
      val __name : String?
      if (bundle.containsKey("name")) {
        __name = bundle.getString("name")
      } else {
        throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
      }
      return FeedbackFragmentArgs(__code, __name)
    }
  }
}
