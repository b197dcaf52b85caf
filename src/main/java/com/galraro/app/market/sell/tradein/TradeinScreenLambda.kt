/*
 * Holds the arguments of one TradeinScreen call so that invoke can compose the same screen again
 * with the same options, model and controller.
 */
package com.galraro.app.market.sell.tradein

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavHostController
import com.galraro.app.market.view.ComposeScreenOptions

// Restarts TradeinScreen when its recompose scope is invalidated.
class TradeinScreenLambda: Function2<Composer, Int, Unit> {


    private val controller: NavHostController
    private val model: TradeinViewModel
    private val options: ComposeScreenOptions
    private val changed: Int

    constructor(options: ComposeScreenOptions, model: TradeinViewModel, controller: NavHostController, changed: Int) {
        this.options = options
        this.model = model
        this.controller = controller
        this.changed = changed
    }

    override fun invoke(composer: Composer, flags: Int)
    {
        // OR-ing 1 into the saved changed flags sets Compose's force bit, so the re-run recomposes
        // instead of skipping; the incoming flags argument goes unused.
        TradeinScreen(options, model, controller, composer, updateChangedFlags(changed or 1))
    }
}
