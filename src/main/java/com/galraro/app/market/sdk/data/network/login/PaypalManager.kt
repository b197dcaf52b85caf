/*
 * Opens a PayPal link in the web flow. buyListing stores the link and then launches, and
 * showWebPage reads url, which returns that stored link. Reading url before any link with a
 * non-null url has been stored throws IllegalArgumentException.
 */
package com.galraro.app.market.sdk.data.network.login

import androidx.activity.compose.ManagedActivityResultLauncher

import com.galraro.app.market.analytics.AnalyticsManager
import com.galraro.sdk.logic.web.PaypalTriggerController
import com.galraro.sdk.model.PaypalLink

import javax.inject.Inject

class PaypalManager : WebResultController() {
    override val triggerController = PaypalTriggerController(null)

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private var paypalLink: PaypalLink? = null

    override val url: String
        get() = if (paypalLink?.url != null)
            paypalLink?.url!!
        else
            throw IllegalArgumentException("Paypal link url must not be null.")

    fun buyListing(
        launcher: ManagedActivityResultLauncher<WebPaths, *>,
        link: PaypalLink
    ) {
        // Must be set before launching, because showWebPage builds WebPaths from the url getter.
        this.paypalLink = link
        launcher.showWebPage()
    }
}
