package com.galraro.app.market.user

import com.galraro.app.market.sdk.data.network.login.WebResultController
import com.galraro.sdk.logic.web.MarketplaceConnectTriggerController

class PaypalMarketplaceConnectWebController(private val paypalUrl: String): WebResultController() {

    /**
     * One trigger controller per instance, created with a null argument and returned on every
     * getTriggerController call.
     */
    private val triggerController: MarketplaceConnectTriggerController = MarketplaceConnectTriggerController(null)

    override fun getUrl(): String {
        return paypalUrl
    }

    override fun getTriggerController() = triggerController
}
