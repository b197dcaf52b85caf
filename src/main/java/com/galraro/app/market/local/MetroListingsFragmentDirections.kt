/*
 * Forwards the global listing action of the navigation graph, so a listing can be opened from here
 * by its code.
 */
package com.galraro.app.market.local

import androidx.navigation.NavDirections
import com.galraro.app.market.NavGraphDirections

/**
 * The private constructor means no instances are ever made; only the companion's function is used.
 */
abstract class MetroListingsFragmentDirections private constructor() {
    companion object {
        fun actionGlobalListingFragment(code: String): NavDirections = NavGraphDirections.actionGlobalListingFragment(code)
    }
}
