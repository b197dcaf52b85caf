/*
 * Drives the older shell under Robolectric. After selecting the catalog tab, the test submits a
 * query through the catalog toolbar's onSubmitQueryListener and waits with settleUntil for a
 * SearchFragment to show the outcome. AppLaunch.serve and stop bracket the whole class, so both
 * tests share one server. Each test starts its own scenario and closes it through use.
 */
package com.galraro.app.market.search

import com.galraro.app.market.AppLaunch
import com.galraro.app.market.OlderShell
import com.galraro.app.market.OlderShell.activity
import com.galraro.app.market.OlderShell.screen
import com.galraro.app.market.OlderShell.texts
import com.galraro.app.market.R
import com.galraro.app.market.catalog.CatalogFragment
import com.galraro.app.market.sell.settleUntil
import com.galraro.app.market.view.SearchToolbar
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Search in the older shell: a query submitted in the catalog's search bar opens the search screen with it. */
@RunWith(RobolectricTestRunner::class)
class SearchShellTest {
    companion object {
        @BeforeClass @JvmStatic fun serve() = AppLaunch.serve()
        @AfterClass @JvmStatic fun stop() = AppLaunch.stop()
    }

    @Test
    fun catalogQueryOpensSearch() {
        OlderShell.start().use { scenario ->
            val activity = scenario.activity()
            // Clicking the catalog tab's view switches screens, and navigation completes later, so
            // the next line waits for it.
            activity.findViewById<android.view.View>(R.id.catalogFragment)!!.performClick()
            settleUntil { activity.screen() is CatalogFragment }

            // The listener is invoked directly rather than by typing, so the test covers
            // navigation and not the search widget.
            activity.screen()!!.requireView().findViewById<SearchToolbar>(R.id.toolbar)!!.onSubmitQueryListener!!("iphone")

            // Passes only once the search screen has a view whose toolbar holds the submitted
            // query.
            settleUntil { (activity.screen() as? SearchFragment)?.view?.findViewById<SearchToolbar>(R.id.toolbar)?.query == "iphone" }
        }
    }

    /** A submitted query shows the server's result row with its products. */
    @Test
    fun queryShowsResultRow() {
        OlderShell.start().use { scenario ->
            val activity = scenario.activity()
            activity.findViewById<android.view.View>(R.id.catalogFragment)!!.performClick()
            settleUntil { activity.screen() is CatalogFragment }

            activity.screen()!!.requireView().findViewById<SearchToolbar>(R.id.toolbar)!!.onSubmitQueryListener!!("pixel")

            // containsAll requires both the row heading and a product name, so a heading shown
            // without products does not pass.
            settleUntil { (activity.screen() as? SearchFragment)?.view?.texts()?.containsAll(listOf("Results for \"pixel\"", "Pixel 8")) == true }
        }
    }
}
