/*
 * Opens the product screen in the older shell on a tall, narrow screen and checks the geometry of
 * the first listing row once it has been laid out. AppLaunch provides the server for the class,
 * and settleUntil waits until the row has a measured height. The test then checks that the row
 * fits within the list and that the price sits wholly above the condition.
 */
package com.galraro.app.market.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galraro.app.market.AppLaunch
import com.galraro.app.market.OlderShell
import com.galraro.app.market.OlderShell.activity
import com.galraro.app.market.OlderShell.open
import com.galraro.app.market.OlderShell.screen
import com.galraro.app.market.R
import com.galraro.app.market.product.ProductFragment
import com.galraro.app.market.sell.settleUntil
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The layouts tools/layouts.py writes, laid out on an older-shell screen: a product's listings are
 * rows as tall as their views, which stand one below another (the price above the condition).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class GeneratedLayoutsShellTest {
    companion object {
        @BeforeClass @JvmStatic fun serve() = AppLaunch.serve()
        @AfterClass @JvmStatic fun stop() = AppLaunch.stop()
    }

    @Test
    fun productListingRowsStackTheirViews() {
        // The w400dp-h2000dp qualifiers make the screen tall enough for one row to be shorter than
        // the whole list.
        OlderShell.start().use { scenario ->
            val activity = scenario.activity()
            // Opens the product destination with a bundle built from a product slug.
            scenario.open(R.id.nav_product, ProductFragment.createBundle("pixel-8"))
            var list: RecyclerView? = null
            // Waits until the first row exists and has been measured; a row that has not been laid
            // out reports a height of 0.
            settleUntil {
                list = activity.screen()?.view?.findViewById(R.id.recyclerview)
                list?.getChildAt(0)?.height?.let { it > 0 } == true
            }
            val rows = list!!
            val row = rows.getChildAt(0)
            val price = row.findViewById<View>(R.id.price)!!
            val condition = row.findViewById<View>(R.id.condition)!!
            // The range 1 until rows.height means taller than zero but shorter than the list, so
            // the row is not stretched to fill it.
            assertTrue("row ${row.height} in list ${rows.height}", row.height in 1 until rows.height)
            // price.bottom <= condition.top places the price entirely above the condition, with no
            // overlap.
            assertTrue("price ${price.bottom}, condition ${condition.top}", price.height > 0 && price.bottom <= condition.top)
        }
    }
}
