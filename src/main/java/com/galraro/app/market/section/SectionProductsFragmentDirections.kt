/*
 * Gives the section products screen the shared global search action, taken from the graph's
 * directions.
 */
package com.galraro.app.market.section

import androidx.navigation.NavDirections

import com.galraro.app.market.NavGraphDirections

abstract class SectionProductsFragmentDirections() {
  public companion object {
    public fun actionGlobalSearchFragment(query: String?): NavDirections =
        NavGraphDirections.actionGlobalSearchFragment(query)
  }
}
