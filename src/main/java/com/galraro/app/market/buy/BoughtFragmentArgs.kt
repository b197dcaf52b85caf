/*
 * Reads the bought screen's sale code argument from a navigation Bundle.
 */
package com.galraro.app.market.buy

import android.os.Bundle
import androidx.navigation.NavArgs

data class BoughtFragmentArgs(val saleCode: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BoughtFragmentArgs {
            // Set before reading so the bundle can unparcel its values with this app's class
            // loader.
            bundle.classLoader = BoughtFragmentArgs::class.java.classLoader
            if (bundle.containsKey("saleCode")) {
                val saleCode: String? = bundle.getString("saleCode")
                // A present key with a null value and an absent key both throw
                // IllegalArgumentException, so saleCode is never null.
                if (saleCode == null) {
                    throw IllegalArgumentException("Argument \"saleCode\" is marked " +
                            "as non-null but was passed a null value.")
                }
                return BoughtFragmentArgs(saleCode)
            } else {
                throw IllegalArgumentException("Required argument \"saleCode\" " +
                        "is missing and does not have an android:defaultValue")
            }
        }
    }
}
