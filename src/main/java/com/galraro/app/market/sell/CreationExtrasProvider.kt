/*
 * Supplies CreationExtras for view model creation. A caller-given producer wins when it returns
 * non-null. Otherwise the lazily resolved owner's default extras are used, or Empty when the owner
 * has no default factory.
 */
package com.galraro.app.market.sell

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class CreationExtrasProvider(
    private val extrasProducer: (Function0<CreationExtras>)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val result = extrasProducer?.invoke()

        if (result != null) {
            return result
        } else {
            // Reading value here first resolves the owner lazily.
            val owner = ownerDelegate.value
            val factory = if (owner is HasDefaultViewModelProviderFactory) {
                owner
            } else {
                null
            }

            return factory
                ?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
