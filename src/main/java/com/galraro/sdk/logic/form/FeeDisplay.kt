package com.galraro.sdk.logic.form

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.ionspin.kotlin.bignum.decimal.RoundingMode

object FeeDisplay {
    fun exactPrice(price: BigDecimal): String {
        val plainString =
            price.roundToDigitPositionAfterDecimalPoint(2, RoundingMode.CEILING).toPlainString()
        val index = plainString.indexOf('.')

        // For example 12 gives "12.00", 12.5 gives "12.50" and 12.345 rounds up to "12.35".
        return if (index == -1) {
            plainString + ".00"
        } else {
            val decimalLength = plainString.length - (index + 1)
            if (decimalLength == 2) {
                plainString
            } else {
                // Anything other than two digits after the decimal point gets a zero appended
                plainString + "0"
            }
        }
    }

    /** The price rounded down to whole dollars, without a dollar sign: 129.99 gives "129". */
    fun roundDown(price: BigDecimal): String =
        price.roundToDigitPositionAfterDecimalPoint(0, RoundingMode.FLOOR).toPlainString()

    fun setFeeTotalText(
        tax: BigDecimal,
        issueIsFee: Boolean,
        offerPrice: BigDecimal
    ): String {
        // With tax 0.1 the factor is 1.1 when the fee is added and 0.9 when it is deducted.
        val multiplyBy = if (issueIsFee) {
            BigDecimal.ONE.add(tax)
        } else {
            BigDecimal.ONE.subtract(tax)
        }
        val total = offerPrice.multiply(multiplyBy)
        // For example 10 × 1.0333 = 10.333 shows "$10.34", while 10 × 0.9667 = 9.667 shows
        // "$9.66".
        val roundingMode = if (issueIsFee) {
            // round up when the fee is added
            RoundingMode.CEILING
        } else {
            // round down when the fee is deducted
            RoundingMode.FLOOR
        }

        return "$" + exactPrice(total.roundToDigitPositionAfterDecimalPoint(2, roundingMode))
    }

}
