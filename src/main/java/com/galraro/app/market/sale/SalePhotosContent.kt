/*
 * Adapts SalePhotos into a Compose content function, holding the purchase, navigation controller
 * and view model until Compose supplies its Composer.
 */
package com.galraro.app.market.sale

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavHostController
import com.galraro.sdk.model.Purchase
import kotlin.jvm.functions.Function2

internal class SalePhotosContent(private val purchase: Purchase, private val controller: NavHostController, private val model: SaleViewModel) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        SaleComposerKt.SalePhotos(this.purchase, this.controller, this.model, composer, updateChangedFlags(1))
    }
}
