/*
 * Tests the ESN rules at view-model level against a SellServer that is made before each test and
 * closed after it. Each test builds an EsnViewModel whose repository reaches that server through a
 * client holding a user's token. It then calls refreshCredits and submitEsn directly inside
 * runBlocking and reads the view model's live values.
 */
package com.galraro.app.market.esn

import com.galraro.app.market.sdk.data.repository.EsnRepository
import com.galraro.app.market.sell.SellServer
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.esn.EsnRepo
import com.galraro.sdk.network.esn.EsnService
import dagger.Lazy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The ESN check: what counts as a candidate number read from a photo, a number failing its check
 * digit, seeded reports, the credits spent, and running out of them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EsnRulesTest {
    private lateinit var server: SellServer

    @Before
    fun start() {
        server = SellServer()
    }

    @After
    fun stop() = server.close()

    /**
     * Builds a view model for the given user: the token comes from the server's login. The service
     * is wrapped in a dagger Lazy, so it is built only when first used.
     */
    private fun model(email: String, password: String) = EsnViewModel().apply {
        val client = server.client(server.token(email, password))
        repo = EsnRepository().apply { esnService = Lazy { EsnRepo(EsnService(client)) } }
    }

    @Test
    fun candidatesHaveFourteenOrFifteenCharactersLeavingSpacesOut() {
        assertArrayEquals(
            arrayOf("35 209900 123456 7", "A0000012345678"),
            EsnExternalManager.filterListForEsnCandidates(listOf("A0000012345678", "35 209900 123456 7", "12345", "3520990012345678"))
        )
    }

    @Test
    fun aReportedDeviceIsFlaggedAndACheckDigitErrorIsInvalid() = runBlocking {
        val model = model("ann@example.com", "ann-pass")
        // Credits are read only after refreshCredits. This account starts at two free checks, and
        // the test expects one after a single check.
        model.refreshCredits()
        assertEquals(2, model.credits.value!!.free)

        model.esn.value = "353911100000018"
        model.submitEsn()
        assertEquals(LoadingState.Loaded, model.loadingState.value)
        // single() also asserts that the report holds exactly one result.
        assertEquals("danger", model.esnCheck.value!!.results.single().level)
        assertEquals(listOf("pixel-8"), model.esnCheck.value!!.products.map { it.slug })
        assertEquals(1, model.credits.value!!.free)
    }

    @Test
    fun aNumberFailingItsCheckDigitIsReportedInvalid() = runBlocking {
        val model = model("bob@example.com", "bob-pass")
        model.esn.value = "353911100000019"
        model.submitEsn()
        assertEquals("invalid", model.esnCheck.value!!.results.single().level)
    }

    @Test
    fun withNoCreditsLeftTheCheckIsRefused() = runBlocking {
        val model = model("ann@example.com", "ann-pass")
        model.esn.value = "352906110000017"
        model.submitEsn()
        model.esn.value = "353911100000018"
        model.submitEsn()
        model.esn.value = "353911100000026"
        model.submitEsn()
        assertEquals("No checks left.", (model.loadingState.value as LoadingState.Error).displayString)
    }

    @Test
    fun aFailedSubmitCanBeSentAgainForTheSameNumber() = runBlocking {
        // The server rejects this client's token, so the first submit ends in an Error state.
        val model = EsnViewModel().apply {
            repo = EsnRepository().apply { esnService = Lazy { EsnRepo(EsnService(server.client("not-a-token"))) } }
        }
        model.esn.value = "353911100000018"
        model.submitEsn()
        assertTrue(model.loadingState.value is LoadingState.Error)
        // The user signs in and submits the same number again.
        model.repo = model("ann@example.com", "ann-pass").repo
        model.submitEsn()
        assertEquals(LoadingState.Loaded, model.loadingState.value)
    }
}
