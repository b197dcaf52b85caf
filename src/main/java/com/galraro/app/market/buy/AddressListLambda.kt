/*
 * Callback that puts at most the first ten received addresses on the fragment's binding. If no
 * ship address is set yet, it selects the first address, shows it and estimates taxes.
 */
package com.galraro.app.market.buy

import com.galraro.sdk.model.Address

class AddressListLambda(private val fragment: BuyFragment): suspend (List<Address?>?) -> Unit {
    override suspend fun invoke(value: List<Address?>?) {
        if (value == null) {
            return
        }

        // A list of 15 addresses shows items 0 through 9.
        fragment.binding.addressList = if(value.size > 10)
            value.subList(0, 10)
        else
            value

        if (!value.isNullOrEmpty()) {
            // An address already set on the binding is kept.
            if (fragment.binding.shipAddress == null) {
                fragment.binding.shipAddress = value[0]
                fragment.setShowAddress(true)
                fragment.estimateTaxes()
            }
        }

    }
}
