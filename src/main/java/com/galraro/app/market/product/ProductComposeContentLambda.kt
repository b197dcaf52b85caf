/*
 * Implements a composable content function over a stored value and Modifier. Invoking it renders
 * CounterTag when the id is 0 and DefaultCursorHandle otherwise. It ignores the incoming changed
 * value and passes flags derived from a fixed constant.
 */
package com.galraro.app.market.product

import androidx.compose.foundation.text.DefaultCursorHandle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier

class ProductComposeContentLambda private constructor(
    private val classId: Int,
    private val value: Int,
    private val modifier: Modifier,
) : (Composer, Int) -> Unit {
    /**
     * The public constructors differ only in parameter order, which picks the id (this one gives
     * 1, the next gives 0); their Int argument is discarded.
     */
    constructor(modifier: Modifier, unused: Int, value: Int) : this(1, value, modifier)
    constructor(value: Int, modifier: Modifier, unused: Int) : this(0, value, modifier)

    override fun invoke(composer: Composer, changed: Int) {
        when (classId) {
            0 -> {
                val flags = Updater.updateChangedFlags(7)
                CounterTag(value, flags, composer, modifier)
            }
            else -> {
                val flags = Updater.updateChangedFlags(1)
                DefaultCursorHandle(flags, value, composer, modifier)
            }
        }
    }
}
