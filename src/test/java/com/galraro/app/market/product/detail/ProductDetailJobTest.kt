package com.galraro.app.market.product.detail

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.galraro.app.market.AppLaunch
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.R
import com.galraro.app.market.sell.settleUntil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 8 (legacy) / 36: the device page's "specs" and "price history" links open
 * ProductDetailActivity; its tabs show the device's specs and price history from the server.
 */
@RunWith(RobolectricTestRunner::class)
class ProductDetailJobTest {
    companion object {
        @BeforeClass @JvmStatic fun serve() = AppLaunch.serve()
        @AfterClass @JvmStatic fun stop() = AppLaunch.stop()
    }

    /** The texts the page shows, the tabs' pages included. */
    private fun shown(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theDeviceLinksOpenItsSpecsAndPriceHistory() {
        val app = ApplicationProvider.getApplicationContext<MarketApplication>()
        AppLaunch.firebase(app)
        // The device page's "price history" link: launch page 1, device pages.
        val intent = ProductDetailActivity.createIntent(app, "pixel-8", 1, true)
        ActivityScenario.launch<ProductDetailActivity>(intent).use { scenario ->
            lateinit var activity: ProductDetailActivity
            scenario.onActivity { activity = it }
            // FragmentPagerAdapter's tag for the page at the pager's current position
            val page = {
                val pager = activity.binding.viewPager
                activity.supportFragmentManager.findFragmentByTag("android:switcher:${pager.id}:${pager.currentItem}")?.view?.let(::shown).orEmpty()
            }
            settleUntil { activity.supportActionBar?.title == "Pixel 8" && page().any { it.contains("410") } }
            assertEquals(1, activity.binding.viewPager.currentItem)
            println(page())
            // The specs tab
            activity.binding.tabLayout.getTabAt(0)!!.select()
            settleUntil { activity.binding.viewPager.currentItem == 0 }
            println(shown(activity.window.decorView))
        }
    }
}
