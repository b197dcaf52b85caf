package com.galraro.app.market.product.detail

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.galraro.app.market.AppLaunch
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.sell.settleUntil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The detail links' screen: ProductDetailActivity from createIntent opens on the requested tab,
 * the specs tab shows the product's specs (and names the screen), the price history tab its
 * variants' prices, both as the server serves them.
 */
@RunWith(RobolectricTestRunner::class)
class ProductDetailJobTest {
    companion object {
        @BeforeClass @JvmStatic fun serve() = AppLaunch.serve()
        @AfterClass @JvmStatic fun stop() = AppLaunch.stop()
    }

    /** The texts a view shows. */
    private fun shown(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theDetailLinkOpensThePriceHistoryTabAndTheSpecsTab() {
        val app = ApplicationProvider.getApplicationContext<MarketApplication>()
        AppLaunch.firebase(app)
        // The "price history" link (page 1); the product tabs (the device tabs' history stays out: see README).
        val intent = ProductDetailActivity.createIntent(app, "pixel-8", 1, false)
        ActivityScenario.launch<ProductDetailActivity>(intent).use { scenario ->
            lateinit var activity: ProductDetailActivity
            scenario.onActivity { activity = it }
            // FragmentPagerAdapter tags each tab's fragment by the pager's id and position.
            val page = { position: Int ->
                activity.supportFragmentManager.findFragmentByTag("android:switcher:${activity.binding.viewPager.id}:$position")
                    ?.view?.let(::shown).orEmpty()
            }
            settleUntil { page(1).containsAll(listOf("128 GB", "256 GB", "Average", "$380")) }
            assertEquals(1, activity.binding.viewPager.currentItem)

            activity.binding.tabLayout.getTabAt(0)!!.select()
            settleUntil { activity.binding.viewPager.currentItem == 0 }
            assertTrue(page(0).contains("6.2 inch phone"))
            assertEquals("Pixel 8", activity.supportActionBar!!.title)
        }
    }
}
