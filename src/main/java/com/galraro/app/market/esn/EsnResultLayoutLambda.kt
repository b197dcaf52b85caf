/*
 * This callback renders EsnResultLayout for a captured result and modifier. It passes along the
 * composer and the flags produced by Updater.updateChangedFlags(49).
 */
package com.galraro.app.market.esn

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier

import com.galraro.sdk.model.EsnResult

class EsnResultLayoutLambda(
    private val result: EsnResult,
    private val modifier: Modifier,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        EsnCheckComposerKt.EsnResultLayout(result, modifier, composer, Updater.updateChangedFlags(49))
    }
}
