/*
 * Returns the view model store of a lazily resolved owner; the owner is first resolved when
 * invoked.
 */
package com.galraro.app.market.sell

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return (ownerDelegate.value).viewModelStore
    }
}
