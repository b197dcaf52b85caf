/*
 * Vertical layout that carries a lifecycle and a form component for its users; it defines no
 * behaviour of its own.
 */
package com.galraro.app.market.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import com.galraro.sdk.model.FormComponent

class FormComboSpinner(context: Context, attrs: AttributeSet): LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }

    var lifecycle: Lifecycle? = null
    var component: FormComponent? = null
}
