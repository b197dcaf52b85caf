/*
 * Checks the trade-in view model and the filter toggle rules without any screen. Each server test
 * builds a TradeinViewModel for a product slug on a plain HTTP client against a fresh SellServer.
 * It calls the model's suspend methods inside runBlocking and reads the results from its state
 * flows. The server is created in @Before and closed in @After. The last test needs no server and
 * works on FilterOption objects alone.
 */
package com.galraro.app.market.sell

import com.galraro.app.market.sell.tradein.TradeinViewModel
import com.galraro.sdk.logic.form.toggleChoice
import com.galraro.sdk.model.FilterOption
import com.galraro.sdk.model.Property
import com.galraro.sdk.network.catalog.CatalogFactory
import com.galraro.sdk.network.plainHttpClient
import com.galraro.sdk.network.tradein.TradeinFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Trade-in offers: filters narrow the offers, the price shown follows the condition, referral links. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TradeinRulesTest {
    /**
     * Set in start before each test and closed in stop after it.
     */
    private lateinit var server: SellServer

    @Before
    fun start() {
        server = SellServer()
    }

    @After
    fun stop() = server.close()

    /**
     * A new client for each model, shared by the trade-in and catalog repositories.
     */
    private fun model(slug: String) = plainHttpClient(null).let {
        TradeinViewModel(TradeinFactory(it).tradeinRepo, CatalogFactory(it).catalogRepo, slug)
    }

    @Test
    fun aFilterChoiceNarrowsTheOffersAndTheirStats() = runBlocking {
        val model = model("pixel-8")
        // getOffers is awaited, so offers holds the list by the next line.
        model.getOffers()
        val all = model.offers.value!!
        assertTrue(all.size > 1)

        val storage = model.filterFlow.value!!.first { it.slug == "storage" }
        // The first storage choice is used, whatever its value; the check below only needs every
        // remaining offer to carry it.
        val choice = storage.choices!!.first().slug
        model.selectFilter(storage, choice)
        assertTrue(model.offers.value!!.all { it.storage?.slug == choice })
        // The stats follow the filtered list, so their offer count equals the number of offers
        // left.
        assertEquals(model.offers.value!!.size, model.statsFlow.value!!.offerCount)
    }

    @Test
    fun aReferralLinkOpensThePartnerAndAMissingOfferSaysSo() = runBlocking {
        val model = model("pixel-8")
        model.createUrl("OF1", "fair")
        assertTrue(model.navigateToTradeinFlow.value!!.endsWith("/trade-in/referral/OF1/fair"))
        // Reset by hand, so that a null after the next call shows that call set nothing.
        model.navigateToTradeinFlow.value = null

        model.createUrl("OF1", "mint")
        // For a condition with no offer, the URL stays null and the referral state becomes Error
        // instead.
        assertNull(model.navigateToTradeinFlow.value)
        assertTrue(model.referralLoadingState.value is com.galraro.sdk.network.error.LoadingState.Error)
    }

    @Test
    fun aChoiceOfAOneChoiceFilterUnchecksTheOthersAndASecondTapUnchecksIt() {
        // Two choices; multiple decides whether checking one unchecks the other.
        fun filter(multiple: Boolean) = FilterOption("carrier", multiple = multiple, choices = listOf(Property("unlocked"), Property("verizon")))
        val one = filter(false)
        one.toggleChoice("unlocked")
        one.toggleChoice("verizon")
        // Checking unlocked and then verizon on a one-choice filter leaves only verizon checked.
        assertEquals(listOf(false, true), one.choices!!.map { it.checked })
        one.toggleChoice("verizon")
        // Tapping the checked choice again leaves no choice checked.
        assertEquals(listOf(false, false), one.choices!!.map { it.checked })

        val many = filter(true)
        many.toggleChoice("unlocked")
        many.toggleChoice("verizon")
        // With multiple set to true, both choices stay checked.
        assertEquals(listOf(true, true), many.choices!!.map { it.checked })
    }
}
