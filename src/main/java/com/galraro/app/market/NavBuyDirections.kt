/*
 * Forwards the nested graph's one global action to NavGraphDirections, so both factories build the
 * same action id and slug and title arguments.
 */
package com.galraro.app.market

import androidx.navigation.NavDirections

/**
 * The global actions the nested nav_buy graph's screens reach (the root graph's, under the factory
 * names their Directions classes delegate to).
 */
class NavBuyDirections private constructor() {
    companion object {
        fun actionGlobalFaqDetailFragment(slug: String, title: String?): NavDirections =
            NavGraphDirections.actionGlobalFaqDetailFragment(slug, title)
    }
}
