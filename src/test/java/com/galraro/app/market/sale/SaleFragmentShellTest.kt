/*
 * Opens the older shell's sale screen as the seller, for a sale that SellServer creates and pays
 * as the buyer on the shared server. text reads a TextView on the activity's thread and returns an
 * empty string when the view or its text is missing. The test polls until the code field is filled
 * in, then checks the code, the status and the next-step label together.
 */
package com.galraro.app.market.sale

import android.widget.TextView
import androidx.core.os.bundleOf
import com.galraro.app.market.AppLaunch
import com.galraro.app.market.OlderShell
import com.galraro.app.market.OlderShell.open
import com.galraro.app.market.R
import com.galraro.app.market.sell.SellServer
import com.galraro.app.market.sell.settleUntil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The older shell's sale screen: ann (the seller) opens a sale bob has paid for and sees its code,
 * its status and the step it waits on, shipping it.
 */
@RunWith(RobolectricTestRunner::class)
class SaleFragmentShellTest {
    companion object {
        @BeforeClass @JvmStatic fun serve() = AppLaunch.serve()
        @AfterClass @JvmStatic fun stop() = AppLaunch.stop()
    }

    @Test
    fun theSellerOpensAPaidSale() {
        val api = SellServer(AppLaunch.server)
        val sale = api.paidSale(api.createListing(api.token("ann@example.com", "ann-pass")), api.token("bob@example.com", "bob-pass"))
        OlderShell.start(AppLaunch.ann).use { scenario ->
            scenario.open(R.id.saleFragment, bundleOf("code" to sale))
            // The view is read inside onActivity and the value is passed out through a local var;
            // a missing view gives an empty string.
            fun text(id: Int): String {
                var t = ""
                scenario.onActivity { t = it.findViewById<TextView>(id)?.text?.toString() ?: "" }
                return t
            }
            // A filled code field shows that the sale has loaded.
            settleUntil { text(R.id.code).isNotEmpty() }
            assertEquals(listOf(sale, "Active", "Mark shipped"), listOf(text(R.id.code), text(R.id.status), text(R.id.actionNextStep)))
        }
    }
}
