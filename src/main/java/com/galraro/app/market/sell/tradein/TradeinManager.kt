/*
 * Holds one referral link and reads its URL, failing when the link or its URL is absent; the class
 * id only picks the wording of that failure.
 */
package com.galraro.app.market.sell.tradein

import com.galraro.sdk.model.PaypalLink

/**
 * The link a partner's trade-in page opens on; the class id tells which kind of link it holds: 0
 * for trade-in, anything else for PayPal.
 */
class TradeinManager(private val classId: Int = 0) {
    var tradeinLink: PaypalLink? = null

    /** The link's URL; a missing link or URL fails with a message naming the link kind. */
    val url: String
        get() = tradeinLink?.url
            ?: throw IllegalStateException(if (classId == 0) "Trade-in link url must not be null." else "Paypal link url must not be null.")
}
