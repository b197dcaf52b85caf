/*
 * Stores every argument of one StandaloneFormLayout call so that the call can be repeated with a
 * fresh Composer, forwarding each stored value unchanged.
 */
package com.galraro.app.market.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.galraro.sdk.model.Form

// Re-invokes StandaloneFormLayout with the captured arguments on recomposition.
class StandaloneFormLayoutRestart(
    val form: Form,
    val amount: BigDecimal?,
    val modifier: Modifier,
    val content: Function3<*, *, *, *>,
    val extraContent: Function3<*, *, *, *>,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The flags sent on come from the captured changedFlags with bit 0 set, for example 4
        // becomes 5, and not from the changed argument; defaultFlags is passed through as stored.
        StandaloneFormLayout(
            form,
            amount,
            modifier,
            content,
            extraContent,
            composer,
            Updater.updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
