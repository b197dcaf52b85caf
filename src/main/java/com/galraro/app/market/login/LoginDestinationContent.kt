/*
 * Renders the login pane's body in an adaptive three-pane scaffold. classId 0 wraps an
 * AnimatedPane around a remembered copy of this class built with classId 1 and the same navigator,
 * state, model and callback. That copy reads the newest history entry and shows
 * RegistrationScreen, LoginScreen or nothing.
 */
package com.galraro.app.market.login

import androidx.compose.material3.adaptive.layout.PaneKt
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldPaneScopeImpl
import androidx.compose.material3.adaptive.navigation.DefaultThreePaneScaffoldNavigator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.Expect_jvmKt
import com.galraro.app.market.navigation.SharedAppState

class LoginDestinationContent(
    private val navigator: DefaultThreePaneScaffoldNavigator,
    private val state: SharedAppState,
    private val model: LoginViewModel,
    private val function: () -> Unit,
    private val classId: Int,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(
        scope: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ) {
        when (classId) {
            0 -> {
                val impl = scope as ThreePaneScaffoldPaneScopeImpl
                val composer = composerArg as Composer
                val changed = changedArg as Int
                PaneKt.AnimatedPane(
                    impl,
                    null,
                    null,
                    null,
                    null,
                    Expect_jvmKt.rememberComposableLambda(
                        -687596714,
                        LoginDestinationContent(navigator, state, model, function, 1),
                        composer,
                    ),
                    composer,
                    (changed and 14) or 196608,
                )
            }
            else -> {
                val composer = composerArg as Composer
                // Only the last destination counts. An empty history gives null here and takes the
                // empty-group path below.
                val item = navigator.destinationHistory.lastOrNull()
                val contentKey = item?.contentKey
                if (contentKey == null) {
                    val gapComposer = composer as GapComposer
                    gapComposer.startReplaceGroup(-1494589968)
                    gapComposer.end(false)
                } else {
                    val gapComposer = composer as GapComposer
                    gapComposer.startReplaceGroup(-1494589967)
                    // Register is matched by type, so any Register value leads to registration
                    // whatever it carries. Login is matched by equality.
                    val isRegister = contentKey is LoginComposer.Register
                    if (isRegister) {
                        gapComposer.startReplaceGroup(-950060539)
                        RegistrationScreen(state, null, model, function, gapComposer, 48, 0)
                        gapComposer.end(false)
                    } else if (contentKey == LoginComposer.Login) {
                        gapComposer.startReplaceGroup(-950056567)
                        LoginScreen(state, model, null, function, gapComposer, 0, 4)
                        gapComposer.end(false)
                    } else {
                        gapComposer.startReplaceGroup(613116325)
                        gapComposer.end(false)
                    }
                    // Closes the group opened above for a non-null key. Every startReplaceGroup
                    // here has exactly one matching end, and dropping one would leave the
                    // composer's groups unbalanced.
                    gapComposer.end(false)
                }
            }
        }
    }
}
