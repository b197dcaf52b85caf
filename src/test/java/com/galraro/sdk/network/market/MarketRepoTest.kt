package com.galraro.sdk.network.market

import com.galraro.sdk.model.Row
import com.galraro.sdk.network.plainHttpClient
import java.io.File
import java.net.ServerSocket
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home rows as the stand-in server serves them (GET v3/home). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MarketRepoTest {
    private lateinit var server: Process

    @Before
    fun start() {
        val port = ServerSocket(0).use { it.localPort }
        server = ProcessBuilder("python3", File("stubs/server/server.py").absolutePath, "--port", "$port")
            .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
        System.setProperty("galraro.host", "http://127.0.0.1:$port")
        for (i in 0..100) {
            try { URL("http://127.0.0.1:$port/api/app/v2/version").readText(); break } catch (e: Exception) { Thread.sleep(100) }
        }
    }

    @After
    fun stop() {
        server.destroy()
        System.clearProperty("galraro.host")
    }

    @Test
    fun homeRowsComeAsRowsWithTheirProducts() = runBlocking {
        val rows = MarketFactory(plainHttpClient(null)).marketRepo.getHome()

        assertEquals(Row.BANNER, rows.first().type)
        val featured = rows.first { it.text == "Featured" }
        assertEquals(Row.ROW, featured.layout)
        assertEquals(featured.count, featured.products!!.size)
        assertTrue(rows.any { it.text == "New listings" && !it.products.isNullOrEmpty() })
    }
}
