/*
 * Sends Firebase Analytics events. Each log method packs its arguments into a new Bundle under
 * standard Firebase parameter keys and passes it to logEvent. logEvent gets the FirebaseAnalytics
 * instance from the Lazy holder on every call. The analytics field must be assigned before any
 * method runs.
 */
package com.galraro.app.market.sdk.util

import android.app.Activity
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Lazy

class AnalyticsManager {

    companion object {
        private const val CURRENCY_USD = "USD"

        private const val EVENT_LISTING_CREATE_BEGIN = "begin_create_listing"
        private const val EVENT_LISTING_CREATE = "create_listing"
        private const val EVENT_API_CALL = "api_call"

        private const val BUTTON_CLICK = "button_click"
        private const val PURCHASE = "purchase"
        private const val SCREEN_LISTING = "listing"
        private const val SELL = "sell"
        private const val URL = "url"
    }

    /**
     * Typed as Lazy<*>, so each use casts get() to FirebaseAnalytics. Reading it before assignment
     * throws UninitializedPropertyAccessException, and a Lazy that yields another type throws
     * ClassCastException only at call time.
     */
    lateinit var analytics: Lazy<*>

    fun logEvent(name: String, params: Bundle?) {
        (analytics.get() as FirebaseAnalytics).logEvent(name, params)
    }

    fun setScreen(activity: Activity, screenName: String) {
        (analytics.get() as FirebaseAnalytics).setCurrentScreen(activity, screenName, screenName)
    }

    fun logShareEvent(identifier: String?, contentType: String?) {
        logEvent(
            FirebaseAnalytics.Event.SHARE,
            Bundle().apply {
                putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType)
                putString(FirebaseAnalytics.Param.ITEM_ID, identifier)
            }
        )
    }

    fun logViewEvent(identifier: String?, title: String?, category: String?) {
        logEvent(
            FirebaseAnalytics.Event.VIEW_ITEM,
            Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, identifier)
                putString(FirebaseAnalytics.Param.ITEM_NAME, title)
                putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category)
            }
        )
    }

    fun logClickEvent(identifier: String?, title: String?) {
        logEvent(
            FirebaseAnalytics.Event.SELECT_CONTENT,
            Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, identifier)
                putString(FirebaseAnalytics.Param.ITEM_NAME, title)
            }
        )
    }

    /**
     * All ids travel as one string under ITEMS, not as separate item bundles. The currency is
     * always USD, whatever the price.
     */
    fun logBeginPurchaseEvent(sellStuffIds: String?, price: Double) {
        logEvent(
            FirebaseAnalytics.Event.BEGIN_CHECKOUT,
            Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEMS, sellStuffIds)
                putDouble(FirebaseAnalytics.Param.VALUE, price)
                putString(FirebaseAnalytics.Param.CURRENCY, CURRENCY_USD)
            }
        )
    }

}
