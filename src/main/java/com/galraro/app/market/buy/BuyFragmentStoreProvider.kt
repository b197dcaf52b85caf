/*
 * Returns the ViewModelStore of a navigation back stack entry. The lazy entry is resolved on the
 * first call and reused afterwards.
 */
package com.galraro.app.market.buy

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

internal class BuyFragmentStoreProvider(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return backStackEntryDelegate.value.viewModelStore
    }
}
