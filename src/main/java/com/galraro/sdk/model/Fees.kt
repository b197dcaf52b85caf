/*
 * The fee table, held as price and fee pairs, which can be read as a sorted map or condensed into
 * one rate.
 */
package com.galraro.sdk.model

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.TreeMap

/**
 * The listing fee table: for each price bracket (the key) the fee charged. JSON objects of
 * bracket to fee are read with FeeSerializer.
 */
class Fees(val fees: List<Fee>) {

    constructor(map: TreeMap<Int, BigDecimal>) : this(map.map { Fee(it.key, it.value) })

    /** The table keyed by price, in ascending order. */
    val map: TreeMap<Int, BigDecimal>
        get() = fees.associateTo(TreeMap()) { it.price to it.fee }

    /**
     * The one rate the create form's price rows take (they show rate × price): the share of its
     * price that the top bracket charges, to four places; none while no bracket lies above 0.
     */
    val rate: com.ionspin.kotlin.bignum.decimal.BigDecimal?
        get() = fees.maxByOrNull { it.price }?.takeIf { it.price > 0 }?.let {
            // A top bracket of 500 with a fee of 35 gives 35 / 500 = 0.0700. The value passes
            // through a plain string to move from java.math to the ionspin BigDecimal. When two
            // pairs share the top price, the first one wins.
            com.ionspin.kotlin.bignum.decimal.BigDecimal.parseString(
                it.fee.divide(BigDecimal(it.price), 4, RoundingMode.HALF_UP).toPlainString())
        }

    data class Fee(val price: Int, val fee: BigDecimal)
}
