/*
 * Wraps a StubServer for tests. Construction points the host system property at the server, and
 * close stops the server and clears the property. Because the property is process-wide, the
 * instance constructed last decides where the app's clients go. token, createListing and paidSale
 * build a starting state over plain HTTP form calls, each reading its answer out of the JSON body
 * with a regular expression. The file also holds the waiting helpers the screen tests use:
 * settleUntil runs the main looper until a condition holds, and settle and see add the Compose
 * test clock and a dump of the screen on a timeout.
 */
package com.galraro.app.market.sell

import android.content.Context
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.printToString
import com.galraro.sdk.network.OAuth2AuthenticationTokensManager
import com.galraro.sdk.network.authorizedHttpClient
import com.galraro.sdk.network.globalClient
import com.russhwolf.settings.SharedPreferencesSettings
import io.ktor.client.HttpClient
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.RuntimeEnvironment
import stubs.StubServer

/**
 * The stand-in server for the selling tests: the app's clients reach it through galraro.host. The
 * job tests pass the one AppLaunch serves, to set up what they start from.
 */
class SellServer(val server: StubServer = StubServer()) : AutoCloseable {
    /**
     * The base URL. call joins every relative path below it, under /api/app/.
     */
    val base: String = server.base

    init {
        // Set in init, so any client that reads the property after construction reaches this
        // server.
        System.setProperty("galraro.host", base)
    }

    /** A log-in token of a seeded user. */
    fun token(email: String, password: String): String =
        Regex("\"token\"\\s*:\\s*\"([^\"]+)\"").find(call("POST", "v1/auth/login/bypass", null, "email=$email&password=$password"))!!.groupValues[1]

    /** The app's own client carrying the user's token, as the signed-in app sends it. */
    fun client(token: String): HttpClient {
        // A preferences file named after the token, so each token gets its own stored settings.
        val settings = SharedPreferencesSettings(RuntimeEnvironment.getApplication().getSharedPreferences("sell-$token", Context.MODE_PRIVATE))
        // The token is stored in these settings before the client is built, and the client below
        // is built from the same settings; globalClient is handed over as a lambda.
        OAuth2AuthenticationTokensManager(settings) { globalClient }.setToken(token)
        return authorizedHttpClient(null, settings)
    }

    /** A plain form call to the API (setting up what a test starts from); returns the body. */
    fun call(method: String, path: String, token: String?, form: String?): String {
        // A path starting with http, such as a payment page link in paidSale, is used as given;
        // any other path goes under the API prefix of base.
        val c = URL(if (path.startsWith("http")) path else "$base/api/app/$path").openConnection() as HttpURLConnection
        c.requestMethod = method
        // Sent as "Token <value>"; with a null token the request goes out without authorization.
        token?.let { c.setRequestProperty("Authorization", "Token $it") }
        // A form switches the connection to output and is written as URL-encoded text. The caller
        // must encode it beforehand, as createListing does with + for spaces.
        if (form != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            c.outputStream.use { it.write(form.toByteArray()) }
        }
        // A status of 400 or above is read from the error stream, so a failed call returns its
        // error body instead of throwing; callers can search that body for a message.
        val stream = if (c.responseCode < 400) c.inputStream else c.errorStream
        return stream.bufferedReader().readText()
    }

    /** A listing of ann's for the pixel-8, created through the API; its code. */
    fun createListing(seller: String): String =
        Regex("\"listing_code\"\\s*:\\s*\"(\\w+)\"").find(
            call("POST", "v3/listing/new/pixel-8", seller,
                "condition=good&carrier=unlocked&quantity=1&ask_price=399&headline=Pixel+8&ship_from_zip=78701")
        )!!.groupValues[1]

    /** The listing bought by bob and paid through the stand-in PayPal pages; the sale's code. */
    fun paidSale(listing: String, buyer: String): String {
        // One buy call answers with both the sale's uuid and the URL of the payment page.
        val link = call("POST", "v2/listing/buy/$listing", buyer, "shipping_address=1")
        val sale = Regex("\"sale_uuid\"\\s*:\\s*\"(\\w+)\"").find(link)!!.groupValues[1]
        val url = Regex("\"url\"\\s*:\\s*\"([^\"]+)\"").find(link)!!.groupValues[1]
        // Fetches the payment page and takes the first href ending in the confirm path; that href
        // may be relative.
        val confirm = Regex("href=\"([^\"]*pp4mp/confirm)\"").find(call("GET", url, null, null))!!.groupValues[1]
        // A relative confirm link is joined to base. The GET on it is the last step of paying, and
        // only then is the sale code returned.
        call("GET", if (confirm.startsWith("http")) confirm else base + confirm, null, null)
        return sale
    }

    /**
     * Also stops a server passed in from outside, such as AppLaunch.server.
     */
    override fun close() {
        server.close()
        System.clearProperty("galraro.host")
    }
}

/**
 * Lets the main looper run (posted work, coroutine resumptions, frames of compositions hosted by a
 * plain activity) until the condition holds; fails after 10 s.
 */
fun settleUntil(condition: () -> Boolean) {
    // The deadline is twenty seconds after the call.
    val end = System.currentTimeMillis() + 20_000
    while (true) {
        // Each round moves the main looper forward 50 ms on its clock, running posted and delayed
        // work due in that window before the condition is checked.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        if (condition()) break
        // Past the deadline, check throws IllegalStateException, which settle turns into an
        // AssertionError after dumping the screen.
        check(System.currentTimeMillis() < end) { "condition still false after 10 s" }
        // Real time passes between rounds, so work on other threads, such as HTTP calls to the
        // server, can finish.
        Thread.sleep(20)
    }
    // After success, four more 50 ms idles let follow-up work from the same change run out, such
    // as a frame drawn after the state the condition saw.
    repeat(4) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)) }
}

/** Waits for [text] on screen. */
fun ComposeTestRule.see(text: String, substring: Boolean = false) =
    settle { onAllNodes(hasText(text, substring = substring)).fetchSemanticsNodes().isNotEmpty() }

/**
 * settleUntil for screens: coroutines of the composition run on the test clock, moved on with the
 * looper. On a time-out prints what the screen shows instead.
 */
fun ComposeTestRule.settle(condition: () -> Boolean) = try {
    // Each round also moves the Compose test clock 50 ms before the check, so delays and
    // animations in the composition's coroutines move forward with the looper.
    settleUntil { mainClock.advanceTimeBy(50); condition() }
} catch (e: IllegalStateException) {
    val roots = onAllNodes(isRoot())
    // Prints the semantics tree of every root, since dialogs and popups are separate roots. It
    // then rethrows as an AssertionError with the timeout as its cause.
    roots.fetchSemanticsNodes().indices.forEach { println(roots[it].printToString()) }
    throw AssertionError("not shown", e)
}
