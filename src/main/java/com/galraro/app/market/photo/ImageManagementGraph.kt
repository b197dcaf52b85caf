/*
 * Connects the photo-management screen to its own view model and to the listing screen's model.
 * The view model is keyed by listing code, so each listing gets its own instance, seeded from
 * listingModel.listing. Deleting, reordering and uploading run in a scope tied to this composable.
 * Each one refreshes the listing only when it reports a change, and runCatching discards refresh
 * failures. The top bar is published again whenever either mode flips, so its toggles and the Done
 * action match the current state.
 */
package com.galraro.app.market.photo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.galraro.app.market.listing.ListingViewModel
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.view.TopAppBarDisplay
import kotlinx.coroutines.launch

/**
 * The photos of the seller's listing: add photos, delete the selected ones, drag them into a new
 * order. The listing comes from the listing screen's model, which is reloaded after each change.
 */
@Composable
fun ImageManagementScreen(
    state: SharedAppState,
    code: String,
    listingModel: ListingViewModel,
    model: ImageManagementViewModel = viewModel(key = "images-$code") {
        ImageManagementViewModel(state.marketComponent.listingRepo().get(), code, listingModel.listing)
    }
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val deleteMode by model.deleteMode.collectAsState()
    val reorderMode by model.reorderMode.collectAsState()
    // Ends the current mode: deleting the selection or saving the order, then the listing reloads
    val done: () -> Unit = {
        scope.launch {
            // Delete mode takes priority when both flags are on, and saveOrder runs whenever
            // delete mode is off.
            val changed = if (model.deleteMode.value) model.deleteSelected() else model.saveOrder()
            if (changed) runCatching { listingModel.refreshListing() }
        }
    }
    LaunchedEffect(deleteMode, reorderMode) {
        state.viewModel.updateScreenOptions {
            copy(
                topAppBarDisplay = TopAppBarDisplay(
                    title = "Photos",
                    actions = { ImageManagementActions(model, deleteMode, reorderMode, done) }
                )
            )
        }
    }
    ImageManagementContent(model) { photos ->
        scope.launch {
            if (model.upload(photos)) runCatching { listingModel.refreshListing() }
        }
    }
}

