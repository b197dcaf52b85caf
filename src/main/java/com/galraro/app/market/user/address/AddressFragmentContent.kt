/*
 * Renders the address view model's current list as a lazy column, reading addressSubject as
 * Compose state so that each new value recomposes the list.
 */
package com.galraro.app.market.user.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp

/**
 * What the older address list (AddressFragment) shows in its ComposeView: the address list's items
 * (addressItems), each action handed to its EditAddressListener, then a button for a new one.
 */
@Composable
internal fun AddressFragmentContent(model: AddressViewModel, listener: EditAddressListener, onAdd: () -> Unit) {
    // addressSubject may hold null, which is drawn below as an empty list.
    val addresses by model.addressSubject.collectAsState()
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Making an address the default sets main on that same object before the listener is told,
        // so the listener receives it already marked.
        addressItems(
            addresses ?: emptyList(),
            onMakeDefault = { address, position ->
                address.main = true
                listener.onSetAddressAsMain(address, position)
            },
            onEdit = listener::onEdit,
            onRemove = listener::onRemove,
            onAdd = onAdd,
        )
    }
}
