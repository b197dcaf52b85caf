/*
 * Runs the Ktor client layer against a com.sun HttpServer bound to a free local port, whose
 * address goes into galraro.host for each test. The handler records each request's URI and
 * Authorization header in seen. It replies with whatever status and body the test last set, so a
 * test changes the reply by assigning those fields before a call. Calls go through
 * networkFunction, and the failure helper expects a NetworkError that keeps the original exception
 * as its cause.
 */
package com.galraro.sdk.network

import android.content.Context
import com.galraro.sdk.model.UserError
import com.galraro.sdk.network.error.NetworkError
import com.galraro.sdk.network.error.generateNetworkError
import com.galraro.sdk.network.user.UserFactory
import com.russhwolf.settings.SharedPreferencesSettings
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.InetSocketAddress
import java.util.concurrent.CancellationException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The Ktor layer against a local server: the base URL comes from `galraro.host`, the stored token
 * goes out as `Authorization: Token`, and failures come out of networkFunction as NetworkError.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkLayerTest {

    private lateinit var server: HttpServer
    /**
     * Pairs of request URI and Authorization value, with null when the header is absent.
     */
    private val seen = mutableListOf<Pair<String, String?>>()
    private var status = 200
    private var body = ""

    @Before
    fun start() {
        // Port 0 lets the system pick a free port, which is read back from server.address below.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            seen += ex.requestURI.toString() to ex.requestHeaders.getFirst("Authorization")
            val bytes = body.toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            // A length of -1 tells HttpServer the reply has no body, which is why the write below
            // is skipped for an empty body.
            ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
            // Closing the exchange ends it, so the client receives the complete response.
            ex.close()
        }
        server.start()
        System.setProperty("galraro.host", "http://127.0.0.1:${server.address.port}")
    }

    @After
    fun stop() {
        server.stop(0)
        System.clearProperty("galraro.host")
    }

    @Test
    fun profileComesFromHostSettingWithStoredTokenAndIsPublished() = runBlocking {
        val settings = SharedPreferencesSettings(RuntimeEnvironment.getApplication().getSharedPreferences("t", Context.MODE_PRIVATE))
        // The token goes into the same settings the authorized client is given below, and the
        // header value sent is read from there.
        OAuth2AuthenticationTokensManager(settings) { globalClient }.setToken("abc123")
        // unknown is an extra key that the profile decoder has to skip.
        body = """{"username":"ann","profile":{"code":"U1","display_name":"Ann","unknown":1}}"""
        val repo = UserFactory(authorizedHttpClient(null, settings)).userRepo

        val profile = networkFunction { repo.getProfile() }

        assertEquals("/api/app/v1/profiles/self" to "Token abc123", seen.single())
        assertEquals("Ann", profile.profile.displayName)
        // A successful fetch publishes the very same object on profileBroadcast.
        assertSame(profile, repo.profileBroadcast.value)
    }

    @Test
    fun errorRepliesBecomeNetworkErrors() = runBlocking {
        val repo = UserFactory(plainHttpClient(null)).userRepo
        status = 401
        body = """{"detail":"bad token"}"""
        val unauthorized = failure { repo.getProfile("U1") }
        assertEquals("Something went wrong reading your credentials. Please login again.", unauthorized.displayString)
        // The plain client sends no Authorization header, and a failed fetch leaves
        // profileBroadcast empty.
        assertNull(seen.single().second)
        assertNull(repo.profileBroadcast.value)

        status = 503
        // An empty body with 503 still maps to the maintenance message, so the status alone
        // decides that text.
        body = ""
        assertEquals("The server is down for maintenance.", failure { repo.getProfile("U1") }.displayString)

        status = 400
        body = """{"name":["This field is required."]}"""
        val form = failure { repo.addAddress(hashMapOf("street1" to "1 Main St")) }
        // A 400 body of field lists comes back as the error's errors map.
        assertEquals(mapOf("name" to listOf("This field is required.")), form.errors)
    }

    @Test
    fun networkFunctionMapsPlainFailures() = runBlocking {
        assertEquals(5, networkFunction { 5 })
        assertEquals("No internet connection", failure { throw IOException("down") }.displayString)
        // Exceptions outside the known kinds get the generic message, while a UserError keeps its
        // own text.
        assertEquals("Something went wrong.", failure { throw IllegalStateException() }.displayString)
        assertEquals("Wrong pin", failure { throw UserError("Wrong pin") }.displayString)
        val cancel = CancellationException("left")
        try {
            // Cancellation is rethrown as the same instance rather than wrapped, so coroutine
            // cancellation still propagates. generateNetworkError likewise returns null for it.
            networkFunction<Unit> { throw cancel }
            fail()
        } catch (e: CancellationException) {
            assertSame(cancel, e)
        }
        assertNull(cancel.generateNetworkError())
    }

    private suspend fun failure(block: suspend () -> Any?): NetworkError = try {
        networkFunction(block)
        // AssertionError is not a NetworkError, so it escapes the catch below and fails the test
        // when the block does not fail.
        throw AssertionError("no failure")
    } catch (e: NetworkError) {
        assertTrue(e.cause != null)
        e
    }
}
