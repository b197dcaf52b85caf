/*
 * Supplies the two path segments that mark the PayPal return URL as success.
 */
package com.galraro.sdk.logic.web

/**
 * Ends the PayPal Marketplace onboarding once PayPal sends the seller back to the PayPal page of
 * their profile (/my/profile/paypal).
 */
class MarketplaceConnectTriggerController(listener: ResultListener? = null) : UrlTriggerController {
    /**
     * The URL's first segment must be my.
     */
    override val firstPathTrigger: String = "my"
    override val successPathTrigger: String = "paypal"
}
