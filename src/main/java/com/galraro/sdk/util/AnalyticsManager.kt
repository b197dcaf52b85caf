/*
 * Records Firebase Analytics events for checkout, purchase, content selection, item views, shares,
 * API response times and sign-ups. Most methods pack their arguments into a Bundle under fixed
 * parameter keys and hand it to logEvent. Monetary events are always tagged with the USD currency
 * constant. The injected Lazy is resolved and cast to FirebaseAnalytics on every call, so
 * injection must finish before any method runs.
 */
package com.galraro.sdk.util

import android.app.Activity
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Lazy
import javax.inject.Inject

class AnalyticsManager {
    @Inject
    protected lateinit var analytics: Lazy<*>

    /**
     * The listing ids arrive as one string and are stored whole under "items".
     */
    fun logBeginPurchaseEvent(listingIds: String?, price: Double) {
        val params = Bundle()
        params.putString("items", listingIds)
        params.putDouble("value", price)
        params.putString("currency", CURRENCY_USD)
        logEvent("begin_checkout", params)
    }

    /** A completed purchase: the listing (or add-on) and the amount paid, in USD. */
    fun logPurchaseEvent(id: String?, value: Double) {
        val params = Bundle()
        params.putString("items", id)
        params.putDouble("value", value)
        params.putString("currency", CURRENCY_USD)
        logEvent(PURCHASE, params)
    }

    fun logClickEvent(id: String?, name: String?) {
        val params = Bundle()
        params.putString("item_id", id)
        params.putString("item_name", name)
        logEvent("select_content", params)
    }

    fun logViewEvent(id: String?, name: String?, category: String?) {
        val params = Bundle()
        params.putString("item_id", id)
        params.putString("item_name", name)
        params.putString("item_category", category)
        logEvent("view_item", params)
    }

    fun logShareEvent(id: String?, url: String?) {
        val params = Bundle()
        params.putString("content_type", url)
        params.putString("item_id", id)
        logEvent("share", params)
    }

    /**
     * The same screenName is passed as both the screen name and the screen class argument.
     */
    fun setScreen(activity: Activity, screenName: String) {
        (analytics.get() as FirebaseAnalytics).setCurrentScreen(activity, screenName, screenName)
    }

    /**
     * The duration goes under "value" in milliseconds, so a 250 ms call logs value=250 with the
     * path under "url".
     */
    fun logResponseTime(path: String, millis: Long) {
        val params = Bundle()
        params.putString(URL, path)
        params.putLong("value", millis)
        logEvent(EVENT_API_CALL, params)
    }

    fun logSignUpEvent(method: String) {
        val params = Bundle()
        params.putString("method", method)
        logEvent("sign_up", params)
    }

    /**
     * Every event method here funnels through this call, which also lets callers log event names
     * not covered above.
     */
    fun logEvent(name: String, params: Bundle?) {
        (analytics.get() as FirebaseAnalytics).logEvent(name, params)
    }

    companion object {
        private const val CURRENCY_USD = "USD"
        private const val EVENT_LISTING_CREATE = "create_listing"
        private const val EVENT_LISTING_CREATE_BEGIN = "begin_create_listing"
        private const val EVENT_API_CALL = "api_call"
        private const val PURCHASE = "purchase"
        private const val SELL = "sell"
        private const val URL = "url"
        private const val BUTTON_CLICK = "button_click"
        private const val SCREEN_LISTING = "listing"
    }
}
