/*
 * Starts a local StubServer, points the app at it through the galraro.host system property, and
 * builds an AuthManager on top of it for the account tests. An AccountServer must exist before app
 * code reads that property, and it must be closed afterwards, since close both stops the server
 * and clears the property. Api calls the same server over plain HttpURLConnection for the other
 * party of a sale. waitUntil and firstItems pump Robolectric's main looper until view-model or
 * paging work has finished, and see lists the shown texts when a Compose wait times out.
 * SlowRepeatedAnswer sits as a proxy between the app and the server to hold back repeated GETs.
 */
package com.galraro.app.market.user

import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.galraro.sdk.logic.login.AppInstallManager
import com.galraro.sdk.logic.login.AuthManager
import com.galraro.sdk.logic.notification.FcmTokenRetriever
import com.galraro.sdk.network.KeyValueManager
import com.galraro.sdk.network.auth.MppContext
import com.galraro.sdk.network.globalClient
import com.russhwolf.settings.SettingsInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.StubServer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** The stand-in server for the account tests, with the app's AuthManager logged in through it. */
class AccountServer : AutoCloseable {
    val server = StubServer()
    val auth: AuthManager

    init {
        // The property is set first, before any app object here is created, so app code that reads
        // galraro.host while being built already sees this server.
        System.setProperty("galraro.host", server.base)
        // Initializes the settings library with the Robolectric application before MppContext and
        // KeyValueManager are created.
        SettingsInitializer().create(RuntimeEnvironment.getApplication())
        val context = MppContext(RuntimeEnvironment.getApplication())
        // This push-token source always returns null, so no messaging token is fetched.
        val noPush = object : FcmTokenRetriever { override suspend fun retrieveToken(): String? = null }
        auth = AuthManager(context, AppInstallManager(KeyValueManager(context, globalClient), "android-market", noPush))
    }

    /** Logs the app in with the mailed code (ann: 111111, bob: 222222). */
    suspend fun logIn(email: String, password: String, code: String) {
        // The two steps must run in this order: completeLogin takes the code for the login begun
        // just before it.
        auth.login(email, password)
        auth.completeLogin(code)
    }

    /**
     * Initialized after the init block, in declaration order. It needs only server, which is the
     * first property created.
     */
    private val api = Api(server.base)

    /** A token of the user for calls made beside the app (the other side of a sale). */
    fun token(email: String, password: String): String = api.token(email, password)

    fun call(method: String, path: String, token: String?, form: Map<String, String>? = null): String = api.call(method, path, token, form)

    fun completedSale(listing: String, score: Int, comment: String): String = api.completedSale(listing, score, comment)

    override fun close() {
        // The server is stopped first, then the host property is removed, so later test classes
        // fall back to their own setting.
        server.close()
        System.clearProperty("galraro.host")
    }
}

/** Runs the main looper until [done] holds (view models work on Dispatchers.Main). */
fun waitUntil(timeoutMs: Long = 10000, done: () -> Boolean) {
    // A wall-clock deadline, checked between rounds; with the default, the wait gives up after ten
    // seconds.
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out")
        // Each round runs the queued main-looper tasks, then sleeps 20 ms so that work on other
        // threads, such as network calls, can post its result.
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
}

/** The items of the first load of a paged list. */
suspend fun <T : Any> Flow<PagingData<T>>.firstItems(): List<T> {
    // A private scope that starts submitData and the load-state collector on the calling thread.
    // The finally block cancels both together.
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    // The item callbacks compare by equality and the update callbacks do nothing, because only the
    // differ's snapshot is read and no list view is involved.
    val differ = AsyncPagingDataDiffer(
        object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
            override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        },
        object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        },
        Dispatchers.Unconfined, Dispatchers.Unconfined
    )
    val flow = this
    val finished = java.util.concurrent.atomic.AtomicReference<androidx.paging.LoadState?>(null)
    // Only the first PagingData the flow emits is used; any later emissions are ignored.
    scope.launch { differ.submitData(flow.first()) }
    scope.launch {
        // Done once the first page has come back (nothing before it) or the load failed.
        differ.loadStateFlow.collect {
            // refresh is already NotLoading before anything has loaded. The prepend end flag is
            // therefore what shows that the first page really came back. An Error refresh also
            // ends the wait.
            if (it.refresh is androidx.paging.LoadState.Error ||
                (it.refresh is androidx.paging.LoadState.NotLoading && it.prepend.endOfPaginationReached)) finished.set(it.refresh)
        }
    }
    try {
        // The loop uses delay instead of sleep so that the unconfined coroutines can resume. After
        // ten seconds it ends with TimeoutCancellationException.
        withTimeout(10000) {
            while (finished.get() == null) {
                ShadowLooper.idleMainLooper()
                delay(20)
            }
        }
        (finished.get() as? androidx.paging.LoadState.Error)?.let { throw it.error }
        return differ.snapshot().items
    } finally {
        // Cancels both launched coroutines on every way out, including a rethrown load error or a
        // timeout.
        scope.cancel()
    }
}

/** Waits until [text] shows; on time-out the error lists the texts on screen, to see where the app went. */
fun androidx.compose.ui.test.junit4.ComposeTestRule.see(text: String, substring: Boolean = false) {
    try {
        // An IllegalStateException from settleUntil is taken to mean the text never showed, and it
        // is turned into the AssertionError below.
        com.galraro.app.market.sell.settleUntil {
            onAllNodes(androidx.compose.ui.test.hasText(text, substring = substring)).fetchSemanticsNodes().isNotEmpty()
        }
    } catch (e: IllegalStateException) {
        // Walks each root's semantics tree one level per sequence step, stops when a level has no
        // children, and gathers every node's Text values.
        val texts = onAllNodes(androidx.compose.ui.test.isRoot()).fetchSemanticsNodes().flatMap { root ->
            generateSequence(listOf(root)) { level -> level.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten()
                .flatMap { n -> n.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Text) { null }.orEmpty().map { it.text } }
        }
        throw AssertionError("\"$text\" not shown; shown: $texts")
    }
}

/** Calls the stand-in server beside the app (the other side of a sale, a subscription). */
class Api(val base: String) {
    /**
     * A direct login with no app session; the token is the token field of the JSON reply.
     */
    fun token(email: String, password: String): String =
        JSONObject(call("POST", "v1/auth/login/bypass", null, mapOf("email" to email, "password" to password))).getString("token")

    fun call(method: String, path: String, token: String?, form: Map<String, String>? = null): String {
        // Every path sits under base/api/app/, so callers pass paths such as v2/user/address/add.
        val c = URL("$base/api/app/$path").openConnection() as HttpURLConnection
        c.requestMethod = method
        // When a token is given it is sent as "Token <value>". A null token sends no Authorization
        // header.
        token?.let { c.setRequestProperty("Authorization", "Token $it") }
        if (form != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            // Values are URL-encoded in UTF-8 and keys go in as written. For example, comment
            // "Fast shipping" is sent as comment=Fast+shipping.
            c.outputStream.use { out ->
                out.write(form.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }.toByteArray())
            }
        }
        // Status 400 and above is read from the error stream, so an HTTP error returns its body
        // instead of throwing.
        return (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
    }

    /** Bob buys ann's listing, pays, ann ships and bob completes the sale with [score]. */
    fun completedSale(listing: String, score: Int, comment: String): String {
        val bob = token("bob@example.com", "bob-pass")
        val ann = token("ann@example.com", "ann-pass")
        // Buys with bob's token and reads sale_uuid from the reply; that value names the sale in
        // every later step.
        val sale = JSONObject(call("POST", "v2/listing/buy/$listing", bob, mapOf("shipping_address" to "1"))).getString("sale_uuid")
        // The confirm step is a plain GET outside /api/app, made between buying and shipping to
        // follow the pay, ship, complete order.
        URL("$base/sale/$sale/pp4mp/confirm").readText()
        call("POST", "v2/sale/action/ship/$sale", ann, mapOf("shipping_company" to "UPS", "tracking_number" to "1Z", "comment" to ""))
        // The score and comment sent here are what FeedbackViewModel lists later.
        call("POST", "v2/sale/action/complete/$sale", bob, mapOf("score" to "$score", "comment" to comment, "received" to "true"))
        return sale
    }
}

/** What Firebase's init provider does in the app before a message reaches GalraroMessagingService. */
fun initFirebase(context: android.content.Context) = com.galraro.app.market.AppLaunch.firebase(context.applicationContext as android.app.Application)

/**
 * A slow network between the app and the stand-in server: while open, the app's calls (the
 * `galraro.host` setting) go through it, and the second and later GETs of [path] are answered only
 * after [release], so a screen that loads its form twice gets the second one after the user typed.
 */
class SlowRepeatedAnswer(private val path: String) : AutoCloseable {
    // The host in use before this proxy opened. Requests are forwarded there, and close puts it
    // back.
    private val target = System.getProperty("galraro.host")
    private val gate = java.util.concurrent.CountDownLatch(1)
    // Counts GETs of path. The first one is answered at once and every later one is held.
    private val gets = java.util.concurrent.atomic.AtomicInteger()
    /** Answers held back and not sent yet. */
    val held = java.util.concurrent.atomic.AtomicInteger()
    // Port 0 lets the system pick a free port, which is read back from address once the server has
    // started.
    private val http = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0).apply {
        executor = java.util.concurrent.Executors.newCachedThreadPool()
        createContext("/") { ex ->
            val hold = ex.requestMethod == "GET" && ex.requestURI.path.endsWith(path) && gets.getAndIncrement() > 0
            // held is raised before waiting so a test can see a parked request. The cached thread
            // pool lets other requests run while this handler waits on the gate.
            if (hold) held.incrementAndGet().also { gate.await() }
            val c = URL(target + ex.requestURI).openConnection() as HttpURLConnection
            c.requestMethod = ex.requestMethod
            // Only these three request headers are copied to the upstream call.
            listOf("Authorization", "Content-Type", "Accept").forEach { h -> ex.requestHeaders.getFirst(h)?.let { c.setRequestProperty(h, it) } }
            // Bodies of non-GET requests are streamed upstream unchanged.
            if (ex.requestMethod != "GET") { c.doOutput = true; c.outputStream.use { ex.requestBody.copyTo(it) } }
            val body = (if (c.responseCode < 400) c.inputStream else c.errorStream)?.readBytes() ?: ByteArray(0)
            c.contentType?.let { ex.responseHeaders.add("Content-Type", it) }
            // A length of -1 tells HttpServer there is no body; otherwise the exact length is
            // sent.
            ex.sendResponseHeaders(c.responseCode, if (body.isEmpty()) -1 else body.size.toLong())
            ex.responseBody.use { it.write(body) }
            // Lowered only after the body is written, so held falling back to 0 means the held
            // answer has been delivered.
            if (hold) held.decrementAndGet()
        }
        start()
        // Set after start so that app calls go through the proxy from here on. Each proxy saves
        // the property it found, so the order of opening and closing matters.
        System.setProperty("galraro.host", "http://127.0.0.1:${address.port}")
    }

    fun release() = gate.countDown()

    override fun close() {
        // Opening the gate first lets any held handler finish instead of staying blocked while the
        // server stops.
        gate.countDown()
        System.setProperty("galraro.host", target)
        http.stop(0)
    }
}
