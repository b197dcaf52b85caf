/*
 * Runs the legacy CommentWorker and ReportWorker directly against a StubServer, with LegacySdkApp
 * as the application so the SDK's Dagger graph exists. The server starts once per class, and its
 * base URL goes into the galraro.host property. A worker test first logs in over raw HTTP and
 * stores the token in default shared preferences. It then builds WorkerParameters by hand and
 * calls doWork synchronously. The comment test reads the listing back from the server, and the
 * last test injects FcmInstanceIdService and reads the stored push token.
 */
package com.galraro.sdk.data.network.worker

import android.content.Context
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.galraro.sdk.GalraroApplication
import com.galraro.sdk.dagger.ApplicationComponent
import com.galraro.sdk.data.network.fcm.FcmInstanceIdService
import com.galraro.sdk.data.preferences.SharedPreferencesManager_Factory
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

/** An app built on the SDK's legacy graph, as the workers expect of their application. */
class LegacySdkApp : GalraroApplication() {
    override fun onCreate() {
        // Firebase is initialized before super.onCreate so it is ready when the superclass's
        // start-up runs. The isEmpty check keeps a second default app from being created, which
        // Firebase rejects.
        if (FirebaseApp.getApps(this).isEmpty()) FirebaseApp.initializeApp(this, FirebaseOptions.Builder()
            .setApplicationId("1:1:android:1").setApiKey("key").setProjectId("test").build())
        super.onCreate()
    }

    /**
     * Does nothing with the finished component; the tests reach it through applicationComponent
     * instead.
     */
    override fun onApplicationComponentCompleted(applicationComponent: ApplicationComponent) {}
}

/**
 * The legacy WorkManager workers make their server call through the SDK's Retrofit graph with the
 * stored token; a refused call fails the work instead of retrying it. The graph also hands the
 * legacy token service a repository that sends a new token to the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LegacySdkApp::class)
class LegacyWorkersTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() {
            // One server serves every test in the class, so anything created on it in one test,
            // such as a posted comment, stays for the rest.
            server = StubServer()
            System.setProperty("galraro.host", server.base)
        }

        @AfterClass @JvmStatic
        fun stop() {
            server.close()
            // Clearing the property keeps later test classes from aiming at a server that is now
            // closed.
            System.clearProperty("galraro.host")
        }
    }

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun http(method: String, path: String, form: String? = null, token: String? = null): String {
        val c = URL(server.base + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        // The header is sent only when a token is given, as the word Token followed by the value.
        token?.let { c.setRequestProperty("Authorization", "Token $it") }
        if (form != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            c.outputStream.use { it.write(form.toByteArray()) }
        }
        // HttpURLConnection throws from inputStream on 4xx and 5xx codes, so error bodies are read
        // from errorStream instead.
        return (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
    }

    /** Logs bob in on the server and stores his token where the legacy header interceptor reads it. */
    private fun storeBobsToken(): String {
        val body = http("POST", "/api/app/v1/auth/login/bypass", "email=bob%40example.com&password=bob-pass")
        // Pulls the token value out of the JSON reply, e.g. {"token": "abc"} gives abc; the !!
        // fails the test at once if the reply carries no token.
        val token = Regex("\"token\"\\s*:\\s*\"([^\"]+)\"").find(body)!!.groupValues[1]
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString("com.galraro.sdk.auth", token).commit()
        return token
    }

    private fun params(data: Data): WorkerParameters {
        val executor = Executors.newSingleThreadExecutor()
        // Building the parameters by hand lets a worker be constructed and its doWork called on
        // the test thread without WorkManager scheduling it. The one single-thread executor serves
        // as both the background executor and the task executor.
        return WorkerParameters(UUID.randomUUID(), data, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, EmptyCoroutineContext, WorkManagerTaskExecutor(executor),
            object : WorkerFactory() {
                // Returns null for every name; no worker in these tests is created through this
                // factory.
                override fun createWorker(c: Context, name: String, p: WorkerParameters): ListenableWorker? = null
            },
            ProgressUpdater { _, _, _ -> SettableFuture.create<Void>() }, ForegroundUpdater { _, _, _ -> SettableFuture.create<Void>() })
    }

    @Test
    fun commentWorkerPostsTheCommentOnTheListing() {
        val token = storeBobsToken()
        val data = Data.Builder()
            .putString(CommentWorker.CODE, "L1002")
            .putString(CommentWorker.COMMENT, "Is the battery original?")
            .build()

        val result = CommentWorker(context, params(data)).doWork()

        // Result.success() compares equal when the output data is empty.
        assertEquals(ListenableWorker.Result.success(), result)
        // Reading the listing back with the same token confirms the comment reached the server,
        // beyond the worker reporting success.
        assertTrue(http("GET", "/api/app/v2/listing/view/L1002", token = token).contains("Is the battery original?"))
    }

    @Test
    fun refusedReportFailsWithoutRetry() {
        storeBobsToken()
        val data = Data.Builder()
            .putString(ReportWorker.COMMENT_ID, "99999")
            .putString(ReportWorker.REASON, "spam")
            .build()

        // The server refuses this comment id, and the expected result is failure() rather than
        // retry(), so the refused report is not run again.
        assertEquals(ListenableWorker.Result.failure(), ReportWorker(context, params(data)).doWork())
    }

    @Test
    fun tokenServiceRepositorySendsTheNewToken() {
        val app = ApplicationProvider.getApplicationContext<LegacySdkApp>()
        val service = FcmInstanceIdService()
        // inject fills the service's fields from the legacy graph, including the dataHelper used
        // below.
        app.applicationComponent.inject(service)

        runBlocking { service.dataHelper.onNewGcmToken("tok-1") }

        // The generated Dagger factory takes providers, so lambdas hand it the default preferences
        // and the app; these are the preferences the repository's write must land in.
        val prefs = SharedPreferencesManager_Factory.create({ PreferenceManager.getDefaultSharedPreferences(app) }, { app }).get()
        assertEquals("tok-1", prefs.gcmId)
        // Both the new token and the sent flag must be set by the time onNewGcmToken returns.
        assertTrue(prefs.gcmSent)
    }
}
