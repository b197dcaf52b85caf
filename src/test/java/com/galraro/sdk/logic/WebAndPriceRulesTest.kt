/*
 * Checks how extractInfoFromUrl sorts web-flow URLs into results and when it blocks page loading.
 * Also checks how FeeDisplay.setFeeTotalText and exactDisplay round and format amounts as dollars
 * with two decimals.
 */
package com.galraro.sdk.logic

import com.galraro.sdk.logic.form.FeeDisplay
import com.galraro.sdk.logic.web.WebViewUrlInfo
import com.galraro.sdk.logic.web.extractInfoFromUrl
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WebAndPriceRulesTest {

    @Test
    fun checkoutPagesEndTheWebFlow() {
        val thanks = "https://market.example/sale/S12/thanks/".extractInfoFromUrl(null, null)
        assertEquals("S12", (thanks.result as WebViewUrlInfo.Result.Success).code)
        // The thanks page yields the sale code from its path and also stops the page from loading.
        assertTrue(thanks.disallowLoading)

        val confirm = "https://market.example/listing/L1/pp4mp/confirm".extractInfoFromUrl(null, null)
        assertTrue(confirm.result is WebViewUrlInfo.Result.Success)
        // The confirm page counts as success but, unlike the thanks page, is still allowed to
        // load.
        assertFalse(confirm.disallowLoading)

        // assertSame holds because Canceled and Progress are single objects, so every match
        // returns the same instance.
        assertSame(WebViewUrlInfo.Result.Canceled, "https://market.example/listing/buy/L1".extractInfoFromUrl(null, null).result)
        assertSame(WebViewUrlInfo.Result.Progress, "https://www.paypal.example/checkout".extractInfoFromUrl(null, null).result)
        // Passing the two section arguments makes a profile URL built from them count as success.
        assertTrue("https://market.example/my/profile/paypal".extractInfoFromUrl("my", "paypal").result is WebViewUrlInfo.Result.Success)
    }

    @Test
    fun feesRoundAgainstTheBuyerAndDisplayTwoDecimals() {
        val tax = BigDecimal.parseString("0.0333")
        val ten = BigDecimal.fromInt(10)
        // 10 with 3.33% added is 10.333 and shows as $10.34, while 10 less 3.33% is 9.667 and
        // shows as $9.66. So the amount rounds up when the fee is added and down when it is taken
        // off.
        assertEquals("$10.34", FeeDisplay.setFeeTotalText(tax, true, ten))
        assertEquals("$9.66", FeeDisplay.setFeeTotalText(tax, false, ten))
        // 3.456 shows as $3.46, and a whole 5 gains two zero decimals.
        assertEquals("$3.46", BigDecimal.parseString("3.456").exactDisplay())
        assertEquals("$5.00", BigDecimal.fromInt(5).exactDisplay())
    }
}
