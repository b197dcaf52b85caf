/*
 * Walks the older shell from the Catalog tab into its Local section, picks a metro by name and
 * waits until that metro's listings show the seeded seller. Every step clicks a view and then
 * polls until the next fragment is current and its content has loaded. The scenario is closed by
 * use when the test ends.
 */
package com.galraro.app.market.local

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galraro.app.market.AppLaunch
import com.galraro.app.market.OlderShell
import com.galraro.app.market.OlderShell.activity
import com.galraro.app.market.OlderShell.screen
import com.galraro.app.market.OlderShell.texts
import com.galraro.app.market.R
import com.galraro.app.market.catalog.CatalogFragment
import com.galraro.app.market.sell.settleUntil
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Local listings (job 14) in the older shell: Catalog tab, its Local section, the seeded seller's
 * metro, and that metro's listings as the server pages them.
 */
@RunWith(RobolectricTestRunner::class)
class MetroShellTest {
    companion object {
        @BeforeClass @JvmStatic fun serve() = AppLaunch.serve()
        @AfterClass @JvmStatic fun stop() = AppLaunch.stop()
    }

    @Test
    fun catalogLocalShowsAMetrosListings() {
        OlderShell.start().use { scenario ->
            val activity = scenario.activity()
            // Clicks the bottom navigation item whose id matches the catalog destination.
            activity.findViewById<View>(R.id.catalogFragment)!!.performClick()

            // The catalog's sections, after its header row; Local opens the metros.
            settleUntil { (activity.screen() as? CatalogFragment)?.view?.findViewById<RecyclerView>(R.id.rv)?.adapter?.itemCount == 4 }
            val catalog = activity.screen()!!.requireView().findViewById<RecyclerView>(R.id.rv)!!
            // Adds 1 for the header row at position 0: with local at category index 2, the adapter
            // position is 3. If no local section exists, indexOfFirst gives -1 and the header at
            // position 0 is clicked instead.
            val local = (catalog.adapter as CatalogFragment.CatalogAdapter).categories!!.indexOfFirst { it.section == "local" } + 1
            // The view holder is null unless that position is laid out, which the double-bang
            // turns into a failure.
            catalog.findViewHolderForAdapterPosition(local)!!.itemView.performClick()

            settleUntil { activity.screen() is MetroFragment && "Austin, TX" in activity.screen()!!.requireView().texts() }
            val metros = activity.screen()!!.requireView().findViewById<RecyclerView>(R.id.rv)!!
            (0 until metros.childCount).map { metros.getChildAt(it) }.first { "Austin, TX" in it.texts() }.performClick()

            // Ann lives in Austin: her active listings are the metro's.
            settleUntil { activity.screen() is MetroListingsFragment && "Ann Seller" in activity.screen()!!.requireView().texts() }
        }
    }
}
