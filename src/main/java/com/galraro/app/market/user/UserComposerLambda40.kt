/*
 * A zero-argument callback. Each time it is invoked, it starts a new coroutine in the captured
 * scope, running a UserPublicFeedback1111 block built from the controller, both strings and the
 * flag.
 */
package com.galraro.app.market.user

import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("LambdaName", "NOTHING_TO_INLINE", "KotlinRedundantDiagnosticSuppress")
class UserComposerLambda40(
    private val scope: CoroutineScope,
    private val navController: NavHostController,
    private val first: String,
    private val second: String,
    private val flag: Boolean,
) : () -> Unit {
    override fun invoke() {
        scope.launch(block = UserPublicFeedback1111(navController, first, second, flag, null))
    }
}
