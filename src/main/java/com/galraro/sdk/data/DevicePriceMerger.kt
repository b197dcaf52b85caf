/*
 * An RxJava BiFunction that copies lowPrice from the second Product onto the first, then returns
 * the first, changed in place.
 */
package com.galraro.sdk.data

import com.galraro.sdk.model.Product
import io.reactivex.functions.BiFunction

private object DevicePriceMerger : BiFunction<Product, Product, Product> {

    override fun apply(originalDevice: Product, devicePrices: Product): Product {
        originalDevice.lowPrice = devicePrices.lowPrice
        return originalDevice
    }
}
