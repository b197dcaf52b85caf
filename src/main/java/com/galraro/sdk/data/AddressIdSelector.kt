/*
 * An RxJava mapping function that turns each AddressId into its nullable id.
 */
package com.galraro.sdk.data

import com.galraro.sdk.model.AddressId
import io.reactivex.functions.Function

private object AddressIdSelector : Function<AddressId, Int?> {

    override fun apply(it: AddressId) = it.id
}
