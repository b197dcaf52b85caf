/*
 * A callback that accepts a Product and does nothing with it.
 */
package com.galraro.sdk.data

import com.galraro.sdk.model.Product

private object ProductCallback: (Product) -> Unit {
    override fun invoke(product: Product) {
    }

}
