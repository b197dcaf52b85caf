/*
 * Builds a card form for entering shipment tracking details for a sale. SaleCard only adds the
 * card frame and passes every parameter unchanged to SaleColumn. SaleColumn lays out a heading, a
 * dropdown box, two text fields and a submit button. The fields read their values from the State
 * parameters, while edits and the submit go to the SaleViewModel, so what they show depends on the
 * caller's states rather than on local state.
 */
package com.galraro.app.market.sale

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SaleCard(expanded: MutableState<Boolean>, model: SaleViewModel, list: ArrayList<Any>, dropdownItems: State<Any?>, trackingNumber: State<String>, provider: State<String>, onClick: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().padding(16.dp), shape = RoundedCornerShape(16.dp)) {
        SaleColumn(expanded, model, list, dropdownItems, trackingNumber, provider, onClick)
    }
}

@Composable
fun SaleColumn(expanded: MutableState<Boolean>, model: SaleViewModel, list: ArrayList<Any>, dropdownItems: State<Any?>, trackingNumber: State<String>, provider: State<String>, onClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(text = "Provide tracking information", style = MaterialTheme.typography.headlineSmall)
        // The requested value passed to onExpandedChange is ignored and the flag is simply
        // flipped, so a true value becomes false on the next change and the reverse.
        ExposedDropdownMenuBox(expanded = expanded.value, onExpandedChange = { expanded.value = !expanded.value }) {
            dropdownMenuContent(list, expanded, dropdownItems, model)
        }
        // The field is controlled: typed text goes only to model.updateTrackingNumber and appears
        // once trackingNumber holds it, and 0.8f makes the field take 80% of the column width.
        OutlinedTextField(value = trackingNumber.value, onValueChange = { model.updateTrackingNumber(it) }, modifier = Modifier.fillMaxWidth(0.8f), label = { Text("Tracking number") })
        // Works like the tracking field, with provider as the value and model.updateProvider
        // taking the edits.
        OutlinedTextField(value = provider.value, onValueChange = { model.updateProvider(it) }, modifier = Modifier.fillMaxWidth(0.8f), label = { Text("Shipping provider") })
        Row(modifier = Modifier.align(Alignment.End), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.Top) {
            // model.submitTracking runs before the caller's onClick, in that order, on each press.
            TextButton(onClick = { model.submitTracking(); onClick() }, contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp)) {
                Text("Submit")
            }
        }
    }
}

@Composable
fun dropdownMenuContent(list: ArrayList<Any>, expanded: MutableState<Boolean>, dropdownItems: State<Any?>, model: SaleViewModel) {
}
