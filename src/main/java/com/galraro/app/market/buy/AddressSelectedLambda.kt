/*
 * Ignores null and passes any other selected address to the fragment's onAddressSelected handler.
 */
package com.galraro.app.market.buy

import com.galraro.sdk.model.Address

class AddressSelectedLambda(private val fragment: BuyFragment): suspend (Address?) -> Unit {
    override suspend fun invoke(value: Address?) {
        if (value == null)
            return

        fragment.onAddressSelected(value)
    }
}
