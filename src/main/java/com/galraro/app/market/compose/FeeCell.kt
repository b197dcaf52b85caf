/*
 * Computes and shows a seller's payout after fees in a lazy grid. FeeConfig turns a price into one
 * capped charge, and getIChargeConfig builds one that is only a percent. cellFee subtracts a flat
 * rate and one or two FeeConfig charges from the price, then shows what remains, rounded down to
 * the cent.
 */
package com.galraro.app.market.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.ionspin.kotlin.bignum.decimal.RoundingMode
import com.galraro.app.market.ui.theme.LocalGalraroColors
import com.galraro.sdk.logic.form.FeeDisplay

/**
 * A charge on a price: [percent] of it plus [fixedCents], never more than [maxFee] dollars.
 */
class FeeConfig(val percent: Double, val fixedCents: Int, val maxFee: Double) {
    fun feeOf(price: BigDecimal): BigDecimal {
        // Example: percent 3, fixedCents 30 and price 100 give 100 × 0.03 + 30 / 100 = 3.00 + 0.30
        // = 3.30.
        val fee = price.multiply(BigDecimal.fromDouble(percent / 100)).add(BigDecimal.fromInt(fixedCents).divide(BigDecimal.fromInt(100)))
        val max = BigDecimal.fromDouble(maxFee)
        // The cap applies to the combined fee, the fixed part included; with maxFee 2.0, the 3.30
        // above becomes 2.
        return if (fee > max) max else fee
    }
}

/**
 * The payment charge that leaves [payoutPercent] of the price to the seller: the rest as a percent,
 * with no fixed part and no cap.
 */
fun getIChargeConfig(payoutPercent: Double): FeeConfig = FeeConfig(100.0 - payoutPercent, 0, Double.MAX_VALUE)

/**
 * One grid cell with the seller's payout for [price]: the price less the listing fee at the rate
 * [feeDefault], the payment charge [feeConfig] and, when given, the further charge [compoundConfig].
 */
fun LazyGridScope.cellFee(feeConfig: FeeConfig, compoundConfig: FeeConfig?, price: BigDecimal, feeDefault: BigDecimal) {
    item {
        // feeDefault is a fraction, not a percent. Price 100 with feeDefault 0.1 and a 3% charge
        // gives 100 − 10 − 3 = 87, and a null compoundConfig subtracts zero.
        val payout = price.subtract(price.multiply(feeDefault)).subtract(feeConfig.feeOf(price))
            .subtract(compoundConfig?.feeOf(price) ?: BigDecimal.ZERO)
        // FLOOR rounds toward the lower cent, so a payout of 86.999 shows as 86.99 and the shown
        // amount is never rounded up.
        Text(
            text = "$" + FeeDisplay.exactPrice(payout.roundToDigitPositionAfterDecimalPoint(2, RoundingMode.FLOOR)),
            modifier = Modifier.padding(top = 3.dp),
            color = LocalGalraroColors.current.text87,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
