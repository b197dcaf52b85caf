package com.galraro.app.market.login

import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldRole
import androidx.compose.material3.adaptive.navigation.BackNavigationBehavior
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import java.util.concurrent.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Navigates the scaffold to the Detail pane for the given destination.
 */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
internal suspend fun addDetailDestinationAndAnimate(
    navigator: ThreePaneScaffoldNavigator<SuggestionNavigatorDestination>,
    destination: SuggestionNavigatorDestination?,
) {
    navigator.navigateTo(ThreePaneScaffoldRole.Detail, destination)
}

/**
 * Collects the flow, then navigates back until the scaffold value changes.
 * On cancellation the navigator is restored without being cancelled itself.
 */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
internal suspend fun collectAndPopBack(
    navigator: ThreePaneScaffoldNavigator<SuggestionNavigatorDestination>,
    destinationFlow: Flow<SuggestionNavigatorDestination?>,
) {
    try {
        // This collect only returns when the flow completes. The pop after it never runs while the
        // flow keeps emitting.
        destinationFlow.collect { navigator.navigateTo(ThreePaneScaffoldRole.Detail, it) }
        // This pops entries until the visible scaffold value differs, not just one entry.
        navigator.navigateBack(BackNavigationBehavior.PopUntilScaffoldValueChange)
    } catch (cancellationException: CancellationException) {
        // A cancelled coroutine cannot suspend normally, so the reset to the main pane runs under
        // NonCancellable to let the suspending backToMain finish.
        withContext(NonCancellable) {
            navigator.backToMain()
        }
    }
}
