package com.galraro.sdk.logic

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.ionspin.kotlin.bignum.decimal.DecimalMode
import com.ionspin.kotlin.bignum.decimal.RoundingMode

/**
 * Formats as dollars with exactly two decimals, rounding half toward ceiling; e.g. 3.456 gives
 * "$3.46" and 5 gives "$5.00".
 */
fun BigDecimal.exactDisplay(): String {
    val originalMode = decimalMode
    val decimalMode = if (originalMode == null) {
        DecimalMode(0, RoundingMode.ROUND_HALF_AWAY_FROM_ZERO, 2)
    } else {
        // Keeps the original rounding mode and integer-digit budget but fixes the scale at two
        // decimal places.
        DecimalMode(originalMode.decimalPrecision - originalMode.scale, originalMode.roundingMode, 2)
    }
    var str = BigDecimal.fromBigIntegerWithExponent(significand, exponent, decimalMode)
        .roundToDigitPositionAfterDecimalPoint(2, RoundingMode.ROUND_HALF_CEILING)
        .toPlainString()
    val index = str.indexOf(".")
    str = if (index == -1) {
        "$str.00"
    } else if (index == str.length - 2) {
        // If there's only one digit after the decimal point, add a zero
        "$str" + "0"
    } else {
        str
    }
    return "$$str"
}
