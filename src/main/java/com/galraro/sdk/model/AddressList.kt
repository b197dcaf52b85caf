/*
 * Wraps a list of Address values for kotlinx.serialization, with no Moshi adapter.
 */
package com.galraro.sdk.model

import kotlinx.serialization.Serializable

@Serializable
class AddressList(
    val addresses: List<Address>
)
