/*
 * Builds the navigation requests the home screen can issue. Each companion factory returns a
 * NavDirections that pairs an action id with a Bundle of its arguments. The argument holders stay
 * private, so callers only see the interface.
 */
package com.galraro.app.market.home

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galraro.app.market.NavGraphDirections
import com.galraro.app.market.R

class HomeFragmentDirections private constructor() {
  private data class ActionHomeFragmentToSectionHomeFragment(
    val slug: String,
    val name: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_sectionHomeFragment

    /**
     * Computed on every read, so each call yields a new Bundle. A null name is stored as a null
     * string under its key rather than left out.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("slug", this.slug)
        result.putString("name", this.name)
        return result
      }
  }

  private data class ActionHomeFragmentToBrowseCarrierFragment(
    val carrier: String,
    val label: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_browseCarrierFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("carrier", this.carrier)
        result.putString("label", this.label)
        return result
      }
  }

  companion object {
    public fun actionHomeFragmentToSectionHomeFragment(slug: String, name: String?): NavDirections
        = ActionHomeFragmentToSectionHomeFragment(slug, name)

    public fun actionHomeFragmentToBrowseCarrierFragment(carrier: String, label: String?):
        NavDirections = ActionHomeFragmentToBrowseCarrierFragment(carrier, label)

    /**
     * Forwards to the graph-wide search action, so callers on the home screen reach search through
     * the same object as the home-only actions.
     */
    public fun actionGlobalSearchFragment(query: String?): NavDirections =
        NavGraphDirections.actionGlobalSearchFragment(query)
  }
}
