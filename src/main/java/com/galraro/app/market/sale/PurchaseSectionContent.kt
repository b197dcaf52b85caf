/*
 * Packages a Purchase and an integer selector as a Compose content function. When Compose invokes
 * it with a Composer, it renders one sale section for that purchase, and classId decides which
 * section.
 */
package com.galraro.app.market.sale

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.galraro.sdk.model.Purchase
import kotlin.jvm.functions.Function2

internal class PurchaseSectionContent(private val purchase: Purchase, private val classId: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // classId 0 shows price details and 2 shows shipments. Every other value, such as 1, 3 or
        // 7, renders SalePayments, so the explicit 1 and 3 branches behave the same as the
        // fallback.
        when (this.classId) {
            0 -> {
                SaleComposerKt.PriceDetails(this.purchase, composer, updateChangedFlags(1))
                return
            }
            1 -> {
                SaleComposerKt.SalePayments(this.purchase, composer, updateChangedFlags(1))
                return
            }
            3 -> {
                SaleComposerKt.SalePayments(this.purchase, composer, updateChangedFlags(1))
                return
            }
            2 -> {
                SaleComposerKt.SaleShipments(this.purchase, composer, updateChangedFlags(1))
                return
            }
            else -> {
                SaleComposerKt.SalePayments(this.purchase, composer, updateChangedFlags(1))
                return
            }
        }
    }
}
