package com.galraro.sdk.network.listing

import com.ionspin.kotlin.bignum.decimal.BigDecimal

@Suppress("unused")
class ListingRepo(val listingService: ListingService) {
    /**
     * Fee rate of 0.03, built from a Double, so 100 × fees gives a fee of 3.
     */
    val fees = BigDecimal.fromDouble(0.03)
}
