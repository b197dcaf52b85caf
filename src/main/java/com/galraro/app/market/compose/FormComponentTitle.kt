/*
 * Draws only a form component's title text, built by createComponentTitle, with no input controls.
 */
package com.galraro.app.market.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.galraro.sdk.model.FormComponent

class FormComponentTitle(private val component: FormComponent) {
    @Composable
    fun Content() {
        Text(text = createComponentTitle(component))
    }
}
