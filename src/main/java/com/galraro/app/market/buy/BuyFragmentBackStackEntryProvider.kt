/*
 * Supplies the back stack entry of a navigation graph, looking it up through the fragment's
 * NavController on each call. The lookup throws if that graph is not on the back stack.
 */
package com.galraro.app.market.buy

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

internal class BuyFragmentBackStackEntryProvider(
    private val fragment: Fragment,
    private val navGraphId: Int
) : () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry {
        val controller = fragment.findNavController()
        return controller.getBackStackEntry(navGraphId)
    }
}
