/*
 * Gives the WebResultController base the PayPal URL passed in at construction, together with a
 * marketplace-connect trigger controller built with null.
 */
package com.galraro.app.market.user

import com.galraro.app.market.sdk.data.network.login.WebResultController
import com.galraro.sdk.logic.web.MarketplaceConnectTriggerController

class PaypalMarketplaceConnectWebController(private val paypalUrl: String): WebResultController() {

    override val triggerController: MarketplaceConnectTriggerController = MarketplaceConnectTriggerController(null)

    override val url: String
        get() = paypalUrl
}
