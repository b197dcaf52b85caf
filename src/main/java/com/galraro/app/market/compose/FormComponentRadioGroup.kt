/*
 * Shows a titled, wrapping group of radio buttons for a form component's choices, with the single
 * selection held in a state the caller owns. A tap on a button or on its row stores the picked
 * choice in that state, which decides which button looks selected. The same tap stores the
 * choice's value in component.value.
 */
package com.galraro.app.market.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import com.galraro.sdk.model.FormComponent
import com.galraro.sdk.model.FormComponentChoice

/**
 * The caller passes the state in rather than it being created here, so the caller can read or
 * preset the selection and it outlives this object.
 */
class FormComponentRadioGroup(
    private val state: MutableState<FormComponentChoice?>,
    private val component: FormComponent
) {
    @Composable
    fun Content() {
        Text(text = createComponentTitle(component))
        FlowRow(Modifier.selectableGroup()) {
            component.choices?.forEach { item ->
                Row(
                    Modifier
                        .padding(end = 8.dp)
                        .clickable { state.value = item; component.value = item.value },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A button is marked by comparing the held choice with its item, so setting
                    // the state from outside also moves the mark.
                    RadioButton(
                        selected = (state.value == item),
                        onClick = { state.value = item; component.value = item.value }
                    )
                    Text(text = item.text)
                }
            }
        }
    }
}
