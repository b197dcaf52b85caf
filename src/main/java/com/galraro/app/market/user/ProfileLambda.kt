/*
 * Composable content slot that ignores its Composer and changed arguments; both branches get the
 * same app state and UserViewModel, so only key decides which profile renders.
 */
package com.galraro.app.market.user

import androidx.compose.runtime.Composer
import com.galraro.app.market.navigation.SharedAppState

// Shows the user profile for key 0, the business profile otherwise.
class ProfileLambda(
    val appState: SharedAppState,
    val viewModel: UserViewModel,
    val key: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        when (key) {
            0 -> UserProfile(appState, viewModel)
            else -> BusinessProfile(appState, viewModel)
        }
    }
}
