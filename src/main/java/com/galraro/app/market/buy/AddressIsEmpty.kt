package com.galraro.app.market.buy

import com.galraro.sdk.model.Address

/** An address with nothing of a postal address filled in (the checkout header then shows its label). */
internal fun Address.isEmpty() =
    listOf(name, street1, street2, city, state, postal, zip, country).all { it.isNullOrBlank() }
