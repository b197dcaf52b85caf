/*
 * Wraps UpIcon as a composable lambda tied to the shared app state's navigation controller, and
 * skips it when Compose reports no change.
 */
package com.galraro.app.market.user.edit

import androidx.compose.runtime.Composer
import com.galraro.app.market.compose.UpIcon
import com.galraro.app.market.navigation.SharedAppState

class EditProfileUpIconLambda: Function2<Composer, Int, Unit> {

    private val state: SharedAppState

    constructor(state: SharedAppState) {
        this.state = state
    }

    override fun invoke(composer: Composer, changed: Int) {
        // Skip the body when nothing changed since the last composition.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Passing 0 as the changed flags makes UpIcon check its own argument.
            UpIcon(state.navController, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
