package com.galraro.sdk.data.network.fcm

import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.galraro.sdk.data.network.worker.LegacySdkApp
import com.galraro.sdk.data.preferences.SharedPreferencesManager_Factory
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer

/** The SDK graph hands the token service a repository that sends a new token to the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LegacySdkApp::class)
class FcmInstanceIdServiceTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() {
            server = StubServer()
            System.setProperty("galraro.host", server.base)
        }

        @AfterClass @JvmStatic
        fun stop() {
            server.close()
            System.clearProperty("galraro.host")
        }
    }

    @Test
    fun injectedRepositorySendsTheNewToken() {
        val app = ApplicationProvider.getApplicationContext<LegacySdkApp>()
        val service = FcmInstanceIdService()
        app.applicationComponent.inject(service)

        runBlocking { service.dataHelper.onNewGcmToken("tok-1") }

        val prefs = SharedPreferencesManager_Factory.create({ PreferenceManager.getDefaultSharedPreferences(app) }, { app }).get()
        assertEquals("tok-1", prefs.gcmId)
        assertTrue(prefs.gcmSent)
    }
}
