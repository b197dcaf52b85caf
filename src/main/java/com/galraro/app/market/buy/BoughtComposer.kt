/*
 * Holds a sale code in a single-field data class for kotlinx.serialization.
 */
package com.galraro.app.market.buy

import kotlinx.serialization.Serializable

class BoughtComposer {

    @Serializable
   data class Bought(val saleCode: String)
}
