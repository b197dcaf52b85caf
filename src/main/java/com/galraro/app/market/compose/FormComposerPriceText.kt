/*
 * Renders one price line inside a lazy grid item and chooses the formula by id. Both branches use
 * the same top padding, colour from LocalGalraroColors, font size and weight, so only the text
 * differs between them.
 */
package com.galraro.app.market.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.ionspin.kotlin.bignum.decimal.RoundingMode
import com.galraro.app.market.ui.theme.LocalGalraroColors
import com.galraro.sdk.logic.form.FeeDisplay

// Grid cell text: ids 0 and 1 show the product of both amounts, id 2 and above show the fee total text.
class FormComposerPriceText(
    val price: BigDecimal,
    val feeRate: BigDecimal,
    val id: Int
) : @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        when (id) {
            0, 1 -> {
                // Multiplies feeRate by price with the mode returned by
                // feeRate.computeMode(price), then rounds to two decimals toward positive
                // infinity, so 1.005 becomes 1.01 and -1.005 becomes -1.00. FeeDisplay.exactPrice
                // formats that result, which appears after a dollar sign.
                Text(
                    text = "$" + FeeDisplay.exactPrice(
                        feeRate.multiply(
                            price,
                            feeRate.computeMode(price)
                        ).roundToDigitPositionAfterDecimalPoint(
                            2,
                            RoundingMode.CEILING
                        )
                    ),
                    modifier = Modifier.padding(top = 3.dp),
                    color = LocalGalraroColors.current.text87,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            }

            else -> {
                // Here id 2 passes true as the flag argument of setFeeTotalText and every higher
                // id passes false; price and feeRate are passed in without any rounding here.
                Text(
                    text = FeeDisplay.setFeeTotalText(
                        price,
                        id == 2,
                        feeRate
                    ),
                    modifier = Modifier.padding(top = 3.dp),
                    color = LocalGalraroColors.current.text87,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}
