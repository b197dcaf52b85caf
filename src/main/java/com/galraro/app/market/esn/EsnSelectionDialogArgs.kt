/*
 * Holds the esns array a destination receives through navigation and rebuilds it from the argument
 * Bundle. It throws IllegalArgumentException when the array is missing or null.
 */
package com.galraro.app.market.esn

import android.os.Bundle
import androidx.navigation.NavArgs

class EsnSelectionDialogArgs(
  public val esns: Array<String>
) : NavArgs {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EsnSelectionDialogArgs) return false

    if (esns != other.esns) return false

    return true
  }

  public override fun hashCode(): Int = esns.contentHashCode()

  public override fun toString(): String = "EsnSelectionDialogArgs(esns=${esns.contentToString()})"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EsnSelectionDialogArgs {
      // The class loader is set on the bundle before reading, so unparceling uses this app's
      // classes.
      bundle.setClassLoader(EsnSelectionDialogArgs::class.java.classLoader)
      val __esn_key = "esns"
      val __esns: Array<String>?
      if (bundle.containsKey(__esn_key)) {
        __esns = bundle.getStringArray(__esn_key)
        if (__esns == null) {
          throw IllegalArgumentException("Argument \"esns\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"esns\" is missing and does not have an android:defaultValue")
      }
      return EsnSelectionDialogArgs(__esns
      )
    }
  }
}
