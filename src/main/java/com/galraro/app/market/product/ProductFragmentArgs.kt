/*
 * Rebuilds the required, non-null product string from a navigation Bundle, and throws
 * IllegalArgumentException when the key is absent or holds null.
 */
package com.galraro.app.market.product

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation args for [ProductFragment].
 */
data class ProductFragmentArgs(val product: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductFragmentArgs {
            // The class loader is set before any read so that values in the bundle resolve against
            // this app's classes.
            bundle.classLoader = ProductFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("product"))
                throw IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue")
            val product = bundle.getString("product") ?: throw IllegalArgumentException(
                "Argument \"product\" is marked as non-null but was passed a null value.")
            return ProductFragmentArgs(product)
        }
    }
}
