package com.galraro.app.market.esn

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.galraro.app.market.sdk.data.repository.EsnRepository
import com.galraro.app.market.sell.SellServer
import com.galraro.sdk.network.esn.EsnRepo
import com.galraro.sdk.network.esn.EsnService
import dagger.Lazy
import com.galraro.app.market.sell.settleUntil
import com.galraro.sdk.network.error.LoadingState
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 19: a signed-in user types an IMEI into the check screen and sees its report and product. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EsnCheckScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var server: SellServer

    @Before
    fun start() {
        server = SellServer()
    }

    @After
    fun stop() = server.close()

    @Test
    fun aTypedImeiShowsItsReportAndTheLikelyProduct() {
        val client = server.client(server.token("ann@example.com", "ann-pass"))
        val model = EsnViewModel().apply { repo = EsnRepository().apply { esnService = Lazy { EsnRepo(EsnService(client)) } } }
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            EsnCheckContent(model, isAuthenticated = true, onLogIn = {}, onProduct = {})
        }
        settleUntil { model.credits.value != null }
        settleUntil { compose.onAllNodesWithText("Remaining credits: 2", substring = true).fetchSemanticsNodes().isNotEmpty() }

        compose.onNode(hasSetTextAction()).performTextInput("353911100000018")
        settleUntil { true }
        assertEquals("353911100000018", model.esn.value)
        // The check the search action starts, run here to its end
        kotlinx.coroutines.runBlocking { model.submitEsn() }
        settleUntil { true }
        settleUntil { model.esnCheck.value != null || model.loadingState.value is LoadingState.Error }
        assertEquals("", (model.loadingState.value as? LoadingState.Error)?.let { "${it.displayString} ${it.exception}" } ?: "")

        settleUntil { compose.onAllNodesWithText("Reported lost or stolen", substring = true).fetchSemanticsNodes().isNotEmpty() }
        settleUntil { compose.onAllNodesWithText("Likely product match", substring = true).fetchSemanticsNodes().isNotEmpty() }
        settleUntil { compose.onAllNodesWithText("Pixel 8", substring = true).fetchSemanticsNodes().isNotEmpty() }
        settleUntil { model.credits.value?.free == 1 }
    }
}
