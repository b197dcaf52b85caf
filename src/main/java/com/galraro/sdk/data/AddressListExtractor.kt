/*
 * An RxJava mapping function that unwraps an AddressList into its list of Address entries.
 */
package com.galraro.sdk.data

import com.galraro.sdk.model.Address
import com.galraro.sdk.model.AddressList
import io.reactivex.functions.Function

private object AddressListExtractor : Function<AddressList, List<Address>> {

    override fun apply(it: AddressList) = it.addresses
}
