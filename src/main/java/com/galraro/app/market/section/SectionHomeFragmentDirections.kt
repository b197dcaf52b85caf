/*
 * Builds the navigation directions used to leave the section home screen. One action opens the
 * carrier browser, passing a required carrier and an optional label. The other delegates to the
 * shared global search action, whose query defaults to null.
 */
package com.galraro.app.market.section

import android.os.Bundle

import androidx.navigation.NavDirections

import com.galraro.app.market.NavGraphDirections
import com.galraro.app.market.R

abstract class SectionHomeFragmentDirections() {
  public companion object {
    public fun actionSectionHomeFragmentToBrowseCarrierFragment(carrier: String, label: String?):
        NavDirections = ActionSectionHomeFragmentToBrowseCarrierFragment(carrier, label)

    public fun actionGlobalSearchFragment(query: String? = null): NavDirections =
        NavGraphDirections.actionGlobalSearchFragment(query)
  }

  private class ActionSectionHomeFragmentToBrowseCarrierFragment(
    public val carrier: String,
    public val label: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_sectionHomeFragment_to_browseCarrierFragment

    /**
     * A new Bundle is built on every read, so callers never share one. A null label is stored as a
     * null value under "label", not left out.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("carrier", this.carrier)
        result.putString("label", this.label)
        return result
      }

    /**
     * Two instances are equal when their class, carrier and label all match, so the navigation
     * component can compare them by value.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionSectionHomeFragmentToBrowseCarrierFragment

      if (carrier != other.carrier) return false
      if (label != other.label) return false

      return true
    }

    /**
     * This follows equals: a null label adds 0, so ("a", null) hashes to "a".hashCode() * 31.
     */
    public override fun hashCode(): Int {
      var result = carrier.hashCode()
      result = 31 * result + (label?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        """ActionSectionHomeFragmentToBrowseCarrierFragment(carrier=$carrier, label=$label)"""
  }
}
