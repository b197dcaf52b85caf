/*
 * Rebuilds navigation arguments from a Bundle: fromBundle sets the class loader, then reads the
 * optional "code" string, leaving it null when the key is absent.
 */
package com.galraro.app.market.user

import android.os.Bundle
import androidx.navigation.NavArgs

data class UserFragmentArgs(val code: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserFragmentArgs {
            bundle.classLoader = UserFragmentArgs::class.java.classLoader
            var code: String? = null
            if (bundle.containsKey("code")) {
                code = bundle.getString("code")
            }
            return UserFragmentArgs(code)
        }
    }
}
