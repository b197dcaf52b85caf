package com.galraro.sdk.logic

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.ionspin.kotlin.bignum.decimal.RoundingMode

/**
 * Formats as dollars with exactly two decimals, rounding half toward ceiling; e.g. 3.456 gives
 * "$3.46" and 5 gives "$5.00".
 */
fun BigDecimal.exactDisplay(): String {
    var str = this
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
