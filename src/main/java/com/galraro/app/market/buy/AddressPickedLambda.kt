/*
 * Ignores a null address and passes any other picked address to the fragment's onAddressSelected.
 */
package com.galraro.app.market.buy

import com.galraro.sdk.model.Address

class AddressPickedLambda(private val fragment: BuyFragment): suspend (Address?) -> Unit {
    override suspend fun invoke(value: Address?) {
        if (value == null)
            return

        fragment.onAddressSelected(value)
    }
}
