/*
 * Runs a PayPal checkout in the web page of WebResultController. The PayPal link is stored first,
 * so getUrl returns its URL when the page opens, and the page's sale code is the result.
 * buyListing puts that code, the confirmation flag and the temp sale code into a
 * PaymentTransaction. deprecatedBuyListing first fetches the link from dataRepository, which must
 * be assigned before it runs.
 */
package com.galraro.sdk.data.network.login

import android.app.Activity
import androidx.fragment.app.Fragment
import com.galraro.sdk.data.DataRepository
import com.galraro.sdk.logic.web.PaypalTriggerController
import com.galraro.sdk.model.PaypalLink
import com.galraro.sdk.util.AnalyticsManager
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxObservable

internal class PaypalManager: WebResultController() {
    lateinit var analyticsManager: AnalyticsManager
    lateinit var dataRepository: DataRepository
    private var paypalLink: PaypalLink? = null
    /**
     * One controller built with null, returned for every page this manager shows.
     */
    private val triggerController = PaypalTriggerController(null)

    suspend fun buyListing(fragment: Fragment, paypalLink: PaypalLink): PaymentTransaction {
        // Must be stored before showWebPage, because getUrl reads it when the page opens.
        this.paypalLink = paypalLink
        val saleCode = showWebPage(fragment)
        return PaymentTransaction(paypalLink.userConfirmationRequired, saleCode, paypalLink.tempSaleCode)
    }

    /**
     * The older listing activity's checkout: the PayPal link for [code] with the tax and warranty
     * chosen (the link takes no quantity), then its page over [activity]; emits the sale's code.
     */
    fun deprecatedBuyListing(activity: Activity, code: String, quantity: Int, salesTax: Boolean, warranty: Boolean): Observable<String> =
        dataRepository.getPaypalLink(code, false, null, false, salesTax, warranty).flatMap { link ->
            paypalLink = link
            // The page is started on the main dispatcher, and the sale code it yields is emitted
            // downstream.
            rxObservable(Dispatchers.Main) { send(showWebPage(activity)) }
        }

    override fun getTriggerController(): PaypalTriggerController {
        return triggerController
    }

    override fun getUrl(): String {
        // Throws when no link is stored yet or the link has no URL.
        return paypalLink?.url ?: throw IllegalArgumentException("Paypal link url must not be null.")
    }
}
