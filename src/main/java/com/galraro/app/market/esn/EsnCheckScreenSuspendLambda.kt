/*
 * These are suspend callbacks run as effect bodies that receive a CoroutineScope. The first
 * launches an ESN check on the view model, but only when a flag state holds true. The second
 * pushes freshly built screen options into the shared view model.
 */
package com.galraro.app.market.esn

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.navigation.SharedViewModel
import com.galraro.app.market.photo.ImageManagementViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EsnCheckScreenSuspendLambda(
    private val scope: CoroutineScope,
    private val esnExtracted: MutableState<*>,
    private val appState: SharedAppState,
    private val viewModel: EsnViewModel,
    private val query: State<*>,
) {

    // The work is launched in the captured scope, not in the effect's own scope.
    suspend operator fun invoke(effectScope: CoroutineScope) {
        // The flag is cast to a non-null Boolean, so a null or non-Boolean value throws here. When
        // the flag is false, no check is launched.
        if (esnExtracted.value as Boolean) {
            scope.launch {
                viewModel.checkEsn(appState, query)
            }
        }
    }

}

class ScreenOptionsUpdateLambda(
    private val appState: SharedAppState,
    private val context: Context,
    private val firstState: MutableState<*>,
    private val secondState: MutableState<*>,
    private val imageViewModel: ImageManagementViewModel,
) {

    suspend operator fun invoke(effectScope: CoroutineScope) {
        val viewModel: SharedViewModel = appState.viewModel
        // buildScreenOptions is called inside the lambda handed to updateScreenOptions, not before
        // the call.
        viewModel.updateScreenOptions {
            buildScreenOptions(context, firstState, secondState, imageViewModel, appState)
        }
    }

}
