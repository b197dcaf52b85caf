/*
 * Shows one full-width checkbox row titled from its form component and kept in step with a
 * caller-owned Boolean state. Every change, whether from the box or from a tap anywhere on the
 * row, updates that state. It also writes the state into component.value as the text "true" or
 * "false".
 */
package com.galraro.app.market.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galraro.sdk.model.FormComponent

class FormComponentSingleCheckbox(
    private val state: MutableState<Boolean>,
    private val component: FormComponent
) {
    @Composable
    fun Content() {
        Row(
            Modifier
                .padding(vertical = 8.dp)
                .fillMaxWidth()
                .clickable {
                    // Flips the on-screen state and the stored choice, so tapping the whole row
                    // works like tapping the box.
                    state.value = !state.value
                    // The value is read after the flip, so a row tap on an unchecked box stores
                    // "true".
                    component.value = state.value.toString()
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Checkbox(
                checked = state.value,
                onCheckedChange = { state.value = it; component.value = it.toString() }
            )
            Text(text = createComponentTitle(component))
        }
    }
}
