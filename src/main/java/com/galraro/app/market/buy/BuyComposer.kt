/*
 * Holds a code in a single-field data class for kotlinx.serialization.
 */
package com.galraro.app.market.buy

import kotlinx.serialization.Serializable

class BuyComposer {

    @Serializable
   data class Buy(val code: String)
}
