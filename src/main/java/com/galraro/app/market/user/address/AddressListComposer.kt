/*
 * Shows the signed-in user's addresses in a lazy list and hands each action either to
 * AddressViewModel or to navigation. The overload taking SharedAppState sets the shell's top bar
 * once, reads the shared screen options, and passes the nav controller, options and model to the
 * other overload. That overload collects the model's address list, error and loading state, shows
 * any error text above the cards, and wires the addressItems callbacks. Make-default and remove
 * run in the options' coroutine scope, while edit and add open the form route. AddressLayout draws
 * one address, skipping the parts that are missing.
 */
package com.galraro.app.market.user.address

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.galraro.app.market.R
import com.galraro.app.market.view.ComposeScreenOptions
import com.galraro.sdk.model.Address
import com.galraro.sdk.network.error.LoadingState
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import com.galraro.app.market.user.BackNavIcon
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.view.TopAppBarDisplay
import com.galraro.app.market.view.update

/** Route of the signed-in user's address list. */
class AddressListComposer {
    @Serializable
    data object Addresses
}

/**
 * Draws nothing in the top bar's row.
 */
internal val addressListTopAppBarDisplay: @Composable RowScope.() -> Unit = {}// TopAppBar

/** Top-bar icon of the address list: back to the page before. */
val addressListNavIcon: @Composable () -> Unit = { BackNavIcon() }

/**
 * Each address with its actions (make default, edit, remove), then a button that opens the form
 * for a new one.
 */
@Composable
fun AddressListScreen(controller: NavHostController, options: ComposeScreenOptions, model: AddressViewModel) {
    // Each flow is collected as state, so a new value from the model recomposes the list; the
    // address list may be null until it is loaded.
    val addresses by model.addressSubject.collectAsState()
    val error by model.errorSubject.collectAsState()
    val loadingState by model.loadingState.collectAsState()
    // A loading-state error and a model error each add their own red text item before the cards,
    // so both can show at once.
    LazyColumn(
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        (loadingState as? LoadingState.Error)?.displayString?.let { message ->
            item { Text(message, color = MaterialTheme.colorScheme.error) }
        }
        // The list could not be loaded
        error?.let { e ->
            item { Text(e.message ?: "Could not load the addresses", color = MaterialTheme.colorScheme.error) }
        }
        // A null list becomes an empty one, so only the add button shows; none of these handlers
        // uses the position argument.
        addressItems(
            addresses ?: emptyList(),
            onMakeDefault = { address, _ ->
                options.coroutineScope.launch {
                    // Marks the shown Address object itself as main before handing it to edit.
                    address.main = true
                    model.edit(address)
                }
            },
            onEdit = { address, _ -> controller.navigateToEditAddress(address.id, model) },
            onRemove = { address, _ -> options.coroutineScope.launch { model.remove(address) } },
            onAdd = { controller.navigateToEditAddress(null, model) },
        )
    }
}

/**
 * Each address as a card with its actions (make default when it is not, edit, remove), then the
 * button for a new one; the actions get the address and its position in the list.
 */
internal fun LazyListScope.addressItems(
    addresses: List<Address>,
    onMakeDefault: (Address, Int) -> Unit,
    onEdit: (Address, Int) -> Unit,
    onRemove: (Address, Int) -> Unit,
    onAdd: () -> Unit,
) {
    // Positions start at 0 in list order and are passed unchanged to each card's callbacks.
    itemsIndexed(addresses) { position, address ->
        Card(modifier = Modifier.fillMaxWidth()) {
            AddressLayout(address, Modifier.padding(16.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.End,
            ) {
                // Only an address that is not already the default gets this button, while edit and
                // remove show on every card.
                if (!address.main) {
                    TextButton(onClick = { onMakeDefault(address, position) }) {
                        Text(stringResource(R.string.address_make_default))
                    }
                }
                TextButton(onClick = { onEdit(address, position) }) {
                    Text(stringResource(R.string.address_edit))
                }
                TextButton(onClick = { onRemove(address, position) }) {
                    Text(stringResource(R.string.address_remove))
                }
            }
        }
    }
    // The add button is the last item and shows even when there are no addresses.
    item {
        Button(onClick = onAdd) {
            Text(stringResource(R.string.address_add))
        }
    }
}

/** An address as it is written on a parcel, with its label and whether it is the default. */
@Composable
fun AddressLayout(address: Address, modifier: Modifier = Modifier) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(2.dp),
) {
    address.name?.let { Text(it, fontWeight = FontWeight.Bold) }
    address.street1?.let { Text(it) }
    address.street2?.takeIf { it.isNotBlank() }?.let { Text(it) }
    // Postal is preferred over zip, and blank parts are dropped; city "Lyon", state null and
    // postal "69001" give "Lyon, 69001". With every part missing, an empty Text is still drawn.
    Text(listOfNotNull(address.city, listOfNotNull(address.state, address.postal ?: address.zip).joinToString(" "))
        .filter { it.isNotBlank() }.joinToString(", "))
    address.phone?.takeIf { it.isNotBlank() }?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
    // The label, when not blank, comes first, then the default text when main; the two are joined
    // by a middle dot, and nothing is drawn when both are absent.
    val tags = listOfNotNull(address.label?.takeIf { it.isNotBlank() }, if (address.main) stringResource(R.string.address_default) else null)
    if (tags.isNotEmpty()) Text(tags.joinToString(" · "), style = MaterialTheme.typography.labelSmall)
}

fun NavController.navigateToEditAddress(addressId: Int?, model: AddressViewModel) {
    // Pushes the form route carrying addressId onto the back stack; a null id opens the form for a
    // new address.
    navigate(EditAddressComposer.Edit(addressId))
}

/** The signed-in user's addresses, with the shell's top bar. */
@Composable
fun AddressListScreen(
    state: SharedAppState,
    model: AddressViewModel = viewModel { AddressViewModel(state.marketComponent.provideUserRepo()) },
) {
    // Recomposes when the shared screen options change, so the stateless screen always gets the
    // current coroutine scope.
    val options by state.viewModel.screenOptions.collectAsState()
    // The context is captured here because stringResource cannot be called inside the effect.
    val context = LocalContext.current
    // The Unit key runs this once when the screen enters composition, not on every recomposition.
    LaunchedEffect(Unit) {
        state.viewModel.updateScreenOptions {
            update(
                topAppBarDisplay = TopAppBarDisplay(
                    title = context.getString(R.string.title_addresses),
                    icon = addressListNavIcon,
                )
            )
        }
    }
    // Hands the nav controller, options and model to the stateless overload, which draws the list.
    AddressListScreen(state.navController, options, model)
}
