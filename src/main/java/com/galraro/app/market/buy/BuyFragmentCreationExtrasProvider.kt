/*
 * Supplies view model creation extras, preferring the caller's producer and otherwise using the
 * default extras of a lazily resolved back stack entry.
 */
package com.galraro.app.market.buy

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

internal class BuyFragmentCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The back stack entry is resolved only when no producer is passed.
        val result = extrasProducer?.invoke()
            ?: backStackEntryDelegate.value.defaultViewModelCreationExtras
        return result
    }
}
