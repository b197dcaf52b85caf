package com.galraro.sdk.data.network.login

import androidx.fragment.app.Fragment
import com.galraro.sdk.logic.web.PaypalTriggerController
import com.galraro.sdk.model.PaypalLink
import com.galraro.sdk.util.AnalyticsManager

internal class PaypalManager: WebResultController() {
    lateinit var analyticsManager: AnalyticsManager
    private var paypalLink: PaypalLink? = null
    private val triggerController = PaypalTriggerController(null)

    /**
     * Suspends until the web page reports a result; the returned transaction pairs that sale code
     * with the link's temporary sale code.
     */
    suspend fun buyListing(fragment: Fragment, paypalLink: PaypalLink): PaymentTransaction {
        this.paypalLink = paypalLink
        val saleCode = showWebPage(fragment)
        return PaymentTransaction(paypalLink.userConfirmationRequired, saleCode, paypalLink.tempSaleCode)
    }

    override fun getTriggerController(): PaypalTriggerController {
        return triggerController
    }

    override fun getUrl(): String {
        // Must only be called after buyListing has stored a link.
        return paypalLink?.url ?: throw IllegalArgumentException("Paypal link url must not be null.")
    }
}
