/*
 * Shows a titled, wrapping set of checkboxes, one for each choice of a form component, and writes
 * the ticked choices into the component's multiValue set. Each box keeps a remembered checked flag
 * for drawing. One shared handler updates that flag and the component together, so the screen and
 * the stored answer change in the same step.
 */
package com.galraro.app.market.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import com.galraro.sdk.model.FormComponent

class FormComponentCheckboxGroup(private val component: FormComponent) {
    @Composable
    fun Content() {
        Text(text = createComponentTitle(component))
        FlowRow(Modifier.selectableGroup()) {
            // When choices is null, only the title is drawn.
            component.choices?.forEach { item ->
                // Initial checked state comes from the component's saved values
                val state =
                    remember { mutableStateOf(component.multiValue?.contains(item.value) ?: false) }
                // The row and the box both toggle, so a tap beside the box changes the choice too.
                val onCheckedChange: (Boolean) -> Unit = {
                    state.value = it
                    if (it) {
                        // A component with no saved values starts from an empty set, so the add
                        // below has a set to extend.
                        if (component.multiValue == null) {
                            component.multiValue = mutableSetOf()
                        }
                        // The plus builds a new set and reassigns it, and adding a value already
                        // present leaves the set unchanged: {"a"} plus "b" gives {"a","b"}.
                        component.multiValue = component.multiValue!! + item.value
                    } else {
                        // Removal also builds a new set: {"a","b"} minus "a" gives {"b"}.
                        component.multiValue = component.multiValue!! - item.value
                    }
                }
                Row(
                    Modifier
                        .padding(end = 8.dp)
                        .clickable { onCheckedChange(!state.value) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Checkbox(
                        checked = state.value,
                        onCheckedChange = onCheckedChange
                    )
                    Text(text = item.text)
                }
            }
        }
    }
}
