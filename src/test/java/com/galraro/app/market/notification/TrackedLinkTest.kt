package com.galraro.app.market.notification

import com.galraro.sdk.network.plainHttpClient
import com.galraro.sdk.network.resolve.ResolveUrlFactory
import java.net.URLEncoder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer

/** Job 35: an e-mail click-tracking link opens the link it stands for. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TrackedLinkTest {
    @Test
    fun trackedLinkResolvesToTheLinkBehindIt() = StubServer().use { server ->
        val repo = ResolveUrlFactory(plainHttpClient(null)).resolveUrlRepo
        val target = "https://market.example/listing/view/L1?productSlug=pixel-8"
        val tracked = server.base + "/ls/click?upn=" + URLEncoder.encode(target, "UTF-8")
        assertEquals(target, runBlocking { repo.resolve(tracked) })
        // A link that is not a redirect stands for itself.
        val plain = server.base + "/api/app/v2/version"
        assertEquals(plain, runBlocking { repo.resolve(plain) })
    }
}
