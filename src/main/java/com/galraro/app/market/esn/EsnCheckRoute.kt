package com.galraro.app.market.esn

import kotlinx.serialization.Serializable

object EsnCheckComposer {

    /** The ESN/IMEI check screen; it takes no arguments, so every instance is the same route. */
    @Serializable
    data object Check
}
