/*
 * Builds a top app bar for one of several screens, picked by classId, and writes it into the
 * screen options state flow of the shared app view model. Callers construct it with the app state,
 * a text code and the selector, then call forceEmit from a coroutine. Each branch performs exactly
 * one update on that flow and returns. No branch uses the scope argument.
 */
package com.galraro.app.market.sale

import androidx.compose.runtime.internal.composableLambdaInstance
import com.galraro.app.market.login.`LoginComposerKt$$ExternalSyntheticLambda51`
import com.galraro.app.market.navigation.`NavComposerKt$$ExternalSyntheticLambda8`
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.search.SearchComposerKt
import com.galraro.app.market.section.SectionHomeComposerKt
import com.galraro.app.market.user.UserComposerKt
import com.galraro.app.market.view.TopAppBarDisplay
import com.galraro.app.market.view.update
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class SaleScreenUpdate(private val appState: SharedAppState, private val code: String, private val classId: Int) {
     // Replaces the top app bar in the shared screen options for the current screen
     suspend fun forceEmit(scope: CoroutineScope) {
        // classId 0 is the only case whose title is "Sale " followed by code, so code "42" gives
        // "Sale 42". It is also the only case that sets hideBottomBar. The other branches use code
        // unchanged as the title.
        when(this.classId) {
            0 -> {
                run {
                    // MutableStateFlow.update reruns its lambda if another writer changes the
                    // value meanwhile. Because of that, the copy always starts from the latest
                    // options, and fields this call does not name keep their current values.
                    appState.viewModel._screenOptions.update { it.update(topAppBar = TopAppBarDisplay("Sale $code", SaleComposerKt.`_lambda$_1960895166`, titleComposable = composableLambdaInstance(148607260, true, `LoginComposerKt$$ExternalSyntheticLambda51`(this.appState, 9))), hideBottomBar = true) }
                    return
                }
            }
            1 -> {
                run {
                    appState.viewModel._screenOptions.update { it.update(topAppBar = TopAppBarDisplay(code, SearchComposerKt.`lambda$560715417`)) }
                    return
                }
            }
            2 -> {
                run {
                    // Only this branch passes a third positional argument to TopAppBarDisplay and
                    // sets no titleComposable. Branches 0 and 3 through the fallback pass a
                    // titleComposable bound to appState instead.
                    appState.viewModel._screenOptions.update { it.update(topAppBar = TopAppBarDisplay(code, SearchComposerKt.`_lambda$_1984599597`, true)) }
                    return
                }
            }
            3 -> {
                run {
                    appState.viewModel._screenOptions.update { it.update(topAppBar = TopAppBarDisplay(code, SectionHomeComposerKt.`_lambda$_327408879`, titleComposable = composableLambdaInstance(-1862996105, true, `LoginComposerKt$$ExternalSyntheticLambda51`(this.appState, 12)))) }
                    return
                }
            }
            4 -> {
                run {
                    appState.viewModel._screenOptions.update { it.update(topAppBar = TopAppBarDisplay(code, SectionHomeComposerKt.`_lambda$_1420928018`, titleComposable = composableLambdaInstance(1278535624, true, `LoginComposerKt$$ExternalSyntheticLambda51`(this.appState, 13)))) }
                    return
                }
            }
            5 -> {
                run {
                    // Branch 5 builds both the bar content and the title as new composable lambdas
                    // bound to appState. The other branches take their bar content from lambdas
                    // defined in other files.
                    appState.viewModel._screenOptions.update { it.update(topAppBar = TopAppBarDisplay(code, composableLambdaInstance(-373860436, true, `NavComposerKt$$ExternalSyntheticLambda8`(this.appState, 3)), titleComposable = composableLambdaInstance(1499296914, true, `LoginComposerKt$$ExternalSyntheticLambda51`(this.appState, 21)))) }
                    return
                }
            }
            else -> {
                // Any classId outside 0 to 5, such as 6 or -1, lands here and uses bar content
                // from UserComposerKt.
                run {
                    appState.viewModel._screenOptions.update { it.update(topAppBar = TopAppBarDisplay(code, UserComposerKt.`lambda$2145334996`, titleComposable = composableLambdaInstance(-70638022, true, `LoginComposerKt$$ExternalSyntheticLambda51`(this.appState, 27)))) }
                    return
                }
            }
        }
    }
}
