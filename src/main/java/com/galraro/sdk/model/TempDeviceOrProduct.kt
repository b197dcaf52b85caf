/*
 * Holds an optional device and an optional product, each with its own null-check flag.
 */
package com.galraro.sdk.model

class TempDeviceOrProduct(val device: Device?, val product: Product?) {
    val isDevice: Boolean
        get() = device != null

    val isProduct: Boolean
        get() = product != null
}
