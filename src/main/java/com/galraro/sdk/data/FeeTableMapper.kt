/*
 * Wraps an Int-keyed fee map in Fees, copying it into a TreeMap so entries iterate in ascending
 * key order.
 */
package com.galraro.sdk.data

import com.galraro.sdk.model.Fees
import io.reactivex.functions.Function
import java.math.BigDecimal
import java.util.TreeMap

private object FeeTableMapper : Function<Map<Int, BigDecimal>, Fees> {

    override fun apply(it: Map<Int, BigDecimal>) = Fees(TreeMap(it))
}
