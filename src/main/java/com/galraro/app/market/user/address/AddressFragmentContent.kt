package com.galraro.app.market.user.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galraro.app.market.R

/**
 * What the older address list (AddressFragment) shows in its ComposeView: each address with the
 * actions its EditAddressListener takes, as AddressListScreen draws them, then a button for a new one.
 */
@Composable
internal fun AddressFragmentContent(model: AddressViewModel, listener: EditAddressListener, onAdd: () -> Unit) {
    val addresses by model.addressSubject.collectAsState()
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        itemsIndexed(addresses ?: emptyList()) { position, address ->
            Card(modifier = Modifier.fillMaxWidth()) {
                AddressLayout(address, Modifier.padding(16.dp))
                Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), horizontalArrangement = Arrangement.End) {
                    if (!address.main) {
                        TextButton(onClick = {
                            address.main = true
                            listener.onSetAddressAsMain(address, position)
                        }) { Text(stringResource(R.string.address_make_default)) }
                    }
                    TextButton(onClick = { listener.onEdit(address, position) }) { Text(stringResource(R.string.address_edit)) }
                    TextButton(onClick = { listener.onRemove(address, position) }) { Text(stringResource(R.string.address_remove)) }
                }
            }
        }
        item { Button(onClick = onAdd) { Text(stringResource(R.string.address_add)) } }
    }
}
