/*
 * Wraps an owner-producing function as a function object and calls that function again on every
 * invocation.
 */
package com.galraro.app.market.buy

import androidx.lifecycle.ViewModelStoreOwner

internal class BuyFragmentOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
