/*
 * Carries the id of the address to edit, rebuilt from a navigation Bundle.
 */
package com.galraro.app.market.user.address

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditAddressFragmentArgs(
    val id: Int
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditAddressFragmentArgs {
            bundle.classLoader = EditAddressFragmentArgs::class.java.classLoader
            // A missing key yields id 0 instead of failing.
            val id = if (bundle.containsKey("id")) {
                bundle.getInt("id")
            } else {
               0
            }
            return EditAddressFragmentArgs(id)
        }
    }
}
