/*
 * Stores every argument of one FormComponentEdittext call so that the call can be run again later
 * with a new Composer, passing the stored values straight through.
 */
package com.galraro.app.market.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import com.galraro.sdk.model.FormComponent

// Re-invokes FormComponentEdittext with the captured arguments on recomposition.
class FormComponentEdittextRestart(
    val component: FormComponent,
    val modifier: Modifier,
    val label: String,
    val enabled: Boolean,
    val onComponentChange: Function2<*, *, *>,
    val onTextChange: Function1<*, *>,
    val hint: String,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is set on the stored changedFlags before Updater.updateChangedFlags receives them,
        // so 6 becomes 7 and 7 stays 7; the changed argument of invoke plays no part, and
        // defaultFlags is passed on unchanged.
        FormComponentEdittext(
            component,
            modifier,
            label,
            enabled,
            onComponentChange,
            onTextChange,
            hint,
            composer,
            Updater.updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
