/*
 * Builds the add or edit address form as a Compose navigation destination. The route entry finds
 * an AddressViewModel on an earlier back stack entry. The outer EditAddressScreen sets the top bar
 * and wires a save to that model, while the inner one loads the form, shows save errors and runs
 * add or edit. A successful save notifies the list's model and pops back; a failed one stays on
 * the form.
 */
package com.galraro.app.market.user.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.galraro.app.market.buy.BuyComposer
import com.galraro.app.market.compose.ErrorBanner
import com.galraro.app.market.compose.StandaloneFormLayout
import com.galraro.app.market.compose.UpIcon
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.view.ComposeScreenOptions
import com.galraro.app.market.view.TopAppBarDisplay
import com.galraro.app.market.view.update
import com.galraro.sdk.model.Address
import com.galraro.sdk.network.error.LoadingState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Owns the app bar update and what happens after a save, while the overload below draws the form.
 */
@Composable
fun EditAddressScreen(
    appState: SharedAppState,
    addressId: Int? = null,
    model: AddressViewModel?,
    editModel: EditAddressViewModel = viewModel {
        // The factory only runs when this screen's store has no model yet, so addressId is read on
        // first creation only.
        EditAddressViewModel(appState.marketComponent.provideUserRepo(), addressId)
    }
) {
    // Read as state, so the inner screen always gets the current coroutine scope when the screen
    // options change.
    val screenOptions by appState.viewModel.screenOptions.collectAsState()
    // Runs once when the screen enters composition; the title picks New or Edit from
    // editAddressId.
    LaunchedEffect(Unit) {
        appState.viewModel.updateScreenOptions {
            update(
                topAppBarDisplay = TopAppBarDisplay(
                    title = "${if (editModel.editAddressId == null) "New" else "Edit"} address",
                    actions = {},
                    icon = { UpIcon(appState.navController) }
                )
            )
        }
    }

    // model may be null, in which case a successful save only pops the back stack.
    EditAddressScreen(
        screenOptions = screenOptions,
        model = editModel,
        onActionSuccess = {
            model?.notifyAddOrEdit(it)
            appState.navController.popBackStack()
        }
    )
}

/**
 * Draws the form from the given options and model and reads no navigation state itself.
 */
@Composable
fun EditAddressScreen(
    screenOptions: ComposeScreenOptions,
    model: EditAddressViewModel,
    onActionSuccess: (Address) -> Unit
) {
    // An id of 0 is treated like a new address; the flow is remembered, so the form loads once
    val form = remember {
        // The Job is removed from the screen scope's context, so the collection stays a child of
        // this composition and stops when the form leaves it; until a form arrives, nothing is
        // drawn.
        when (model.editAddressId) {
            null, 0 -> model.addFormFlow
            else -> model.getEditFormFlow(model.editAddressId!!)
        }
    }.collectAsState(initial = null, context = screenOptions.coroutineScope.coroutineContext.minusKey(Job)).value
    val isLoading = model.submitIsLoading.collectAsState().value
    val loadingState = model.loadingState.collectAsState().value

    form?.let {
        // Keyed on the save's state, so a failed save draws the form again: the banner, and under
        // their fields the errors the server put on the form.
        key(loadingState) {
            StandaloneFormLayout(form = it, padding = { if (loadingState is LoadingState.Error) ErrorBanner(state = loadingState) }) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.End),
                ) {
                    // Disabled only while submitIsLoading is true, so a null value leaves it
                    // enabled.
                    Button(
                        enabled = isLoading != true,
                        onClick = {
                            screenOptions.coroutineScope.launch {
                                // The id is checked again when the button is clicked, using the
                                // same null-or-0 rule as the form choice, so each form saves
                                // through its matching call.
                                val address = when (model.editAddressId) {
                                    null, 0 -> { model.add() }
                                    else -> { model.edit() }
                                }
                                // A null result leaves the user on the form without popping the back
                                // stack.
                                address?.let(onActionSuccess)
                            }
                        },
                        content = editAddressSaveButton
                    )
                }
            }
        }
    }
}

/**
 * Edit is the only route registered here; when its id is null or 0, it still opens an empty form
 * for a new address.
 */
fun NavGraphBuilder.editAddressGraph(appState: SharedAppState) {
    composable<EditAddressComposer.Edit> { entry -> EditAddressDestination(appState, entry) }
}

/** The address form of an Edit route, sharing the address list's (or checkout's) view model. */
@Composable
fun EditAddressDestination(appState: SharedAppState, entry: NavBackStackEntry) {
        // dest.id is passed on as addressId, which is read only when the edit model is first made.
        val dest = entry.toRoute<EditAddressComposer.Edit>()
        // Compute the owner once per back stack entry. Prefer the address list entry, and fall
        // back to the buy entry when the list is not on the back stack; getBackStackEntry throws
        // when the route is absent, so a missing buy entry also throws.
        val buyNavBackStackEntry = remember(entry) {
            try {
                appState.navController.getBackStackEntry(AddressListComposer.Addresses)
            } catch (_: Exception) {
                appState.navController.getBackStackEntry<BuyComposer.Buy>()
            }
        }
        // Scope the model to that earlier entry rather than this screen, so the instance passed to
        // notifyAddOrEdit is the one the list or buy screen already holds.
        val addressModel: AddressViewModel = viewModel(viewModelStoreOwner = buyNavBackStackEntry) {
            // The factory runs only when that entry holds no AddressViewModel yet, so normally the
            // existing one is reused.
            AddressViewModel(appState.marketComponent.provideUserRepo())
        }
        // editModel is left to its default, so the edit model is scoped to this Edit entry itself.
        EditAddressScreen(appState = appState, addressId = dest.id, model = addressModel)
}
