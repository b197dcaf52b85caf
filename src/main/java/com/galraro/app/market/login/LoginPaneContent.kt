/*
 * Renders the social sign-in pane inside a three-pane scaffold. classId 0 wraps an AnimatedPane
 * around a remembered copy of this class built with classId 1. That copy draws SocialScreen with
 * the shared state, the view model and a selection callback built from the state and navigator.
 */
package com.galraro.app.market.login

import androidx.compose.material3.adaptive.layout.AnimatedPaneScope
import androidx.compose.material3.adaptive.layout.PaneKt
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldPaneScopeImpl
import androidx.compose.material3.adaptive.navigation.DefaultThreePaneScaffoldNavigator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.Expect_jvmKt
import com.galraro.app.market.navigation.SharedAppState
import io.ktor.util.`ByteChannelsKt$$ExternalSyntheticLambda0`

class LoginPaneContent(
    private val state: SharedAppState,
    private val navigator: DefaultThreePaneScaffoldNavigator,
    private val model: LoginViewModel,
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
                        200440823,
                        LoginPaneContent(state, navigator, model, 1),
                        composer,
                    ),
                    composer,
                    (changed and 14) or 196608,
                )
            }
            else -> {
                val impl = scope as AnimatedPaneScope.Impl
                val composer = composerArg as Composer
                val gapComposer = composer as GapComposer
                val changedInstance = gapComposer.changedInstance(state)
                // Kotlin's or does not short-circuit, so both checks run on every pass and the
                // composer's remembered slots are read in the same order each time.
                val invalid = changedInstance or gapComposer.changed(navigator)
                var rememberedValue = gapComposer.rememberedValue()
                // The callback is rebuilt only on first composition or when state or navigator is
                // a different instance. Otherwise SocialScreen gets the same callback object as
                // last time.
                if (invalid || rememberedValue == Composer.Empty) {
                    rememberedValue = `ByteChannelsKt$$ExternalSyntheticLambda0`(11, state, navigator)
                    gapComposer.updateRememberedValue(rememberedValue)
                }
                SocialScreen(state, rememberedValue as (Any) -> Unit, model, gapComposer, 0)
            }
        }
    }
}
