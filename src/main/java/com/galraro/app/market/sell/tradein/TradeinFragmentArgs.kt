/*
 * Carries the slug argument for the trade-in destination and rebuilds it from a Bundle. Instances
 * compare and hash by slug alone. fromBundle throws instead of returning an object without a slug.
 */
package com.galraro.app.market.sell.tradein

import android.os.Bundle
import androidx.navigation.NavArgs

class TradeinFragmentArgs(
  val slug: String
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Requires the exact runtime class, so a subclass instance is never equal.
    if (other == null || other::class != this::class) {
      return false
    }
    other as TradeinFragmentArgs
    if (this.slug != other.slug) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = slug.hashCode()
    return result
  }

  override fun toString(): String {
    return "TradeinFragmentArgs(" +
        "slug=" + slug +
        ")"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TradeinFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = TradeinFragmentArgs::class.java.classLoader
      val __slug : String?
      if (bundle.containsKey("slug")) {
        __slug = bundle.getString("slug")
        if (__slug == null) {
          throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
      }
      return TradeinFragmentArgs(__slug)
    }
  }
}
