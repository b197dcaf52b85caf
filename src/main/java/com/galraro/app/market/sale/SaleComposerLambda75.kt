/*
 * Chooses a navigation step by classId: 0 opens the user screen for a DeprecatedUser, and any
 * other value pops the back stack.
 */
package com.galraro.app.market.sale

import android.util.Log
import androidx.navigation.NavHostController
import com.galraro.app.market.user.UserComposer
import com.galraro.app.market.user.navigateToUser
import com.galraro.sdk.model.DeprecatedUser

internal fun SalePaymentsPreview(controller: NavHostController, value: Any?, classId: Int) {
    when (classId) {
        0 -> {
            // The cast throws ClassCastException when classId is 0 but value is not a
            // DeprecatedUser.
            val user = value as DeprecatedUser
            // Prefer the slug, then the code, and fall back to the identifier
            if (user.slug != null) {
                Log.d("Ottoline", "Slug is not null")
                // The non-null assertion reads the property again after the null check.
                controller.navigate(UserComposer.User(slug = user.slug!!))
            } else if (user.code != null) {
                Log.d("Ottoline", "Code is not null")
                navigateToUser(controller, user.code!!)
            } else {
                Log.d("Ottoline", "Had to get identifier")
                navigateToUser(controller, user.identifier)
            }
        }
        else -> {
            // Every non-zero classId, negative included, ignores value.
            controller.popBackStack()
        }
    }
}
