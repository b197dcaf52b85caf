/*
 * Casts a producer's result to ViewModelStoreOwner; a non-owner or null result makes the cast
 * throw.
 */
package com.galraro.app.market.sell

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducerAdapter(private val ownerProducer: Function0<Any?>) :
    Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
