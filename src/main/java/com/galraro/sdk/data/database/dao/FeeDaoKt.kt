/*
 * Converts between a Fees map and FeeDao rows, writing one row per price and reading all rows back
 * into a map sorted by price.
 */
@file:JvmName("FeeDaoKt")
package com.galraro.sdk.data.database.dao

import com.galraro.sdk.model.Fees
import com.galraro.sdk.model.util.Optional

import io.reactivex.Single

import java.math.BigDecimal
import java.util.TreeMap

/**
 * Replaces the stored fee table by the given one.
 */
fun FeeDao.insert(fees: Fees) {
    // Deleting first avoids price key conflicts with the previous rows.
    delete()
    fees.map.forEach { (price, fee) -> insert(Fees.Fee(price, fee)) }
}

/**
 * The stored fee table as one [Fees], absent when the table is empty.
 */
fun FeeDao.loadMap(): Single<Optional<Fees>> {
    return load().map { entries ->
        if (entries.isEmpty()) {
            Optional<Fees>(null)
        } else {
            val map = TreeMap<Int, BigDecimal>()
            entries.forEach { map[it.price] = it.fee }
            Optional(Fees(map))
        }
    }
}
