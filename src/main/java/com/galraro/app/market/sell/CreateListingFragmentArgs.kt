package com.galraro.app.market.sell

import android.os.Bundle
import androidx.navigation.NavArgs

data class CreateListingFragmentArgs(
    val productSlug: String
) : NavArgs {

    /**
     * @return A [Bundle] holding the arguments of this instance.
     */
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("productSlug", productSlug)
        }
    }

    companion object {
        /**
         * @param bundle A Bundle holding the productSlug argument, as produced by toBundle.
         * @return A new [CreateListingFragmentArgs] from the provided bundle.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateListingFragmentArgs {
            // The class loader is set before reading so that values are read with this class's
            // loader.
            bundle.setClassLoader(CreateListingFragmentArgs::class.java.classLoader)

            // A key present with a null value and an absent key produce different exception
            // messages, so callers can tell which case occurred.
            return CreateListingFragmentArgs(
                productSlug = bundle.getString(
                    "productSlug"
                )
                    ?: throw if (bundle.containsKey(
                            "productSlug"
                        )
                    ) {
                        IllegalArgumentException(
                            "Argument \"productSlug\" is marked as non-null but was passed a null value."
                        )
                    } else {
                        IllegalArgumentException(
                            "Required argument \"productSlug\" is missing and does not have an android:defaultValue"
                        )
                    }
            )
        }
    }
}
