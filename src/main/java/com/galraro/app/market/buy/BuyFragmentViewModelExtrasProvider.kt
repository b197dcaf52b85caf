/*
 * Supplies creation extras from the caller's producer if there is one. Otherwise it uses the
 * lazily resolved owner's default extras, and falls back to an empty set.
 */
package com.galraro.app.market.buy

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class BuyFragmentViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // An owner that is not a HasDefaultViewModelProviderFactory yields CreationExtras.Empty.
        val result = extrasProducer?.invoke() ?:
        (
                (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
        )
        return result
    }
}
