/*
 * Tests the FAQ view models directly, on a plain client against a fresh StubServer for each test.
 * @Before points the host property at the server, and @After stops the server and clears the
 * property. AnswerViewModel takes the answer slug in its constructor. FaqSearchViewModel gets its
 * repository through a settable field after construction, and that field must be set before search
 * is called.
 */
package com.galraro.app.market.support

import com.galraro.app.market.support.faq.AnswerViewModel
import com.galraro.app.market.support.faq.FaqSearchViewModel
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.plainHttpClient
import com.galraro.sdk.network.support.SupportFactory
import com.galraro.sdk.network.support.SupportRepo
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer

/** The FAQ view models' rules (job 32): an unknown answer, search. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FaqViewModelsTest {
    private lateinit var server: StubServer
    private lateinit var repo: SupportRepo

    @Before
    fun start() {
        server = StubServer()
        System.setProperty("galraro.host", server.base)
        repo = SupportFactory(plainHttpClient(null)).supportRepo
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty("galraro.host")
    }

    @Test
    fun unknownAnswerShowsAnErrorInsteadOfFailing() = runBlocking {
        val model = AnswerViewModel(repo, "no-such-answer")
        // toList returns only when the flow completes. For an unknown slug the flow completes with
        // no items, and the error goes to loadingState instead of being thrown.
        assertEquals(emptyList<Any>(), model.answerFlow.toList())
        assertEquals("No such answer.", (model.loadingState.value as LoadingState.Error).displayString)
    }

    @Test
    fun searchRules() = runBlocking {
        val model = FaqSearchViewModel().also { it.supportRepo = repo }
        assertNull(model.search(""))
        // An empty query returns null and leaves the state at Start.
        assertEquals(LoadingState.Start, model.loadingState.value)

        val fees = model.search("fee")!!
        assertEquals(listOf("fees"), fees.map { it.slug })
        // The same query again keeps the results it has.
        assertSame(fees, model.search("fee"))
        assertEquals(LoadingState.Loaded, model.loadingState.value)
        // A new query replaces them.
        assertEquals(listOf("how-to-pay"), model.search("paypal")!!.map { it.slug })
        // A query with no match gives an empty list, not null.
        assertEquals(emptyList<Any>(), model.search("zzz"))
    }
}
