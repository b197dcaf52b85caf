/*
 * Turns two state flows into navigation and screen callbacks. Both flows are collected in the
 * given scope only while the lifecycle is at least STARTED. A true value on the navigate-up flow
 * calls navigateUp on the wrapped controller. Loaded, Empty, Completed and Error states go to open
 * hooks that subclasses override, while the other states are ignored.
 */
package com.galraro.app.market.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavController
import com.galraro.sdk.network.error.LoadingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class NavigationController(val navController: NavController) {

    fun start(
        lifecycle: Lifecycle,
        coroutineScope: CoroutineScope,
        loadingStateFlow: StateFlow<LoadingState>,
        navigateUpFlow: StateFlow<Boolean>
    ) {
        // A StateFlow hands its current value to each new collection, so collection that resumes
        // after a stop sees the latest value again.
        navigateUpFlow.flowWithLifecycle(lifecycle)
            .onEach {
                if (it) {
                    onUpPressed()
                }
            }
            .launchIn(coroutineScope)

        loadingStateFlow.flowWithLifecycle(lifecycle)
            .onEach { updateLoadingState(it) }
            .launchIn(coroutineScope)
    }

    fun onUpPressed() {
        navController.navigateUp()
    }

    fun updateLoadingState(loadingState: LoadingState) {
        // The when must cover every LoadingState, so a new state needs a branch here. Error is
        // matched by type so its details reach onError.
        when (loadingState) {
            LoadingState.Start -> {}

            LoadingState.Processing -> {}

            LoadingState.Loading -> {}

            LoadingState.Loaded -> onLoaded()

            LoadingState.Empty -> onEmpty()

            LoadingState.Completed -> onCompleted()

            is LoadingState.Error -> onError(loadingState)
        }
    }

    open fun onLoaded() {}

    open fun onEmpty() {}

    open fun onCompleted() {}

    open fun onError(error: LoadingState.Error) {}
}
