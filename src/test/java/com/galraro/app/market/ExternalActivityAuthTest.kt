/*
 * Two Robolectric tests build a bare ExternalActivity subclass directly instead of using
 * AppLaunch.start, so each test readies Settings and Firebase itself. One test checks that the
 * older AuthManager changes from signed out to signed in on the same page after the app's log-in.
 * The other checks that a link lacking the key segment does not close the page.
 */
package com.galraro.app.market

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.galraro.app.market.data.MarketDataHelper
import com.russhwolf.settings.SettingsInitializer
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * The older screens (ExternalActivity: the device pages) ask the older AuthManager whether someone
 * is signed in; it reads the user code that the app's own log-in stores.
 */
@RunWith(AndroidJUnit4::class)
class ExternalActivityAuthTest {
    /**
     * Minimal concrete page: the key is path segment 1 and retrieveData does nothing, so creating
     * the page loads no data.
     */
    class Page : ExternalActivity() {
        override val keySegmentIndex = 1
        override fun retrieveData(dataHelper: MarketDataHelper, key: String) {}
    }

    companion object {
        @BeforeClass @JvmStatic fun serve() = AppLaunch.serve()
        @AfterClass @JvmStatic fun stop() = AppLaunch.stop()
    }

    @Test
    fun olderScreensSeeTheAppsLogIn() {
        val app = ApplicationProvider.getApplicationContext<MarketApplication>()
        SettingsInitializer().create(app)
        AppLaunch.firebase(app)
        val page = Robolectric.buildActivity(Page::class.java).create().get()
        assertFalse(page.getAuthManager().isLoggedIn())
        val auth = app.marketComponent.provideAuthManagerProvider.get()
        runBlocking {
            auth.login(AppLaunch.ann.first, AppLaunch.ann.second)
            auth.completeLogin(AppLaunch.ann.third)
        }
        // The page is not recreated, so the changed answer must come from what the older manager
        // reads at call time.
        assertTrue(page.getAuthManager().isLoggedIn())
    }

    @Test
    fun aLinkWithoutTheKeySegmentOpensThePage() {
        val app = ApplicationProvider.getApplicationContext<MarketApplication>()
        SettingsInitializer().create(app)
        AppLaunch.firebase(app)
        // The link's path has a single segment, so index 1 is absent.
        val page = Robolectric.buildActivity(Page::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://market.example/listing"))).create().get()
        assertFalse(page.isFinishing)
    }
}
