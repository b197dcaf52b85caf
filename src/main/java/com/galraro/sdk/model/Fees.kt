package com.galraro.sdk.model

import java.math.BigDecimal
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

    data class Fee(val price: Int, val fee: BigDecimal)
}
