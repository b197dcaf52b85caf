/*
 * A callback that accepts a Purchase and does nothing with it.
 */
package com.galraro.sdk.data

import com.galraro.sdk.model.Purchase

private object PurchaseCallback : (Purchase) -> Unit{
    override fun invoke(purchase: Purchase) {

    }

}
