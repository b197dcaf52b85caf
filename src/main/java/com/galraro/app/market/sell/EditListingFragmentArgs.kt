/*
 * Carries the edit screen's one navigation argument, the listing code, to and from a Bundle under
 * the key "code". fromBundle throws IllegalArgumentException when the key is missing or its value
 * is null.
 */
package com.galraro.app.market.sell

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditListingFragmentArgs(
        val code: String
) : NavArgs {
    /**
     * SellActivity.startEditActivity puts the code under this same key.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("code", this.code)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditListingFragmentArgs {
            bundle.classLoader = EditListingFragmentArgs::class.java.classLoader
            val __code : String?
            if (bundle.containsKey("code")) {
                __code = bundle.getString("code")
                if (__code == null) {
                    throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")
            }
            return EditListingFragmentArgs(__code)
        }
    }
}
