/*
 * Asks CatalogFactory's catalog repository for the browse sections from a StubServer whose base
 * URL is put in galraro.host. use closes the server after the test, and the finally block clears
 * the property even when the assertion fails, so later tests do not aim at a closed server.
 */
package com.galraro.sdk.network.catalog

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer

/** Browse catalog (job 3): the app's own repo reaches the stand-in server through `galraro.host`. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CatalogAgainstStubServerTest {

    @Test
    fun sectionsComeFromTheServerThatTheSettingNames() = StubServer().use { server ->
        // the platform starts the manifest's providers at launch; Robolectric leaves that to the test
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.galraro.app.market.androidx-startup")
        // The host is set after the startup provider runs and before the factory is built, which
        // is when the repository is created.
        System.setProperty("galraro.host", server.base)
        try {
            val sections = runBlocking { CatalogFactory().catalogRepo.getSections() }
            // The names must arrive in server order: Phones, Tablets, Local.
            assertEquals(listOf("Phones", "Tablets", "Local"), sections.map { it.name })
        } finally {
            System.clearProperty("galraro.host")
        }
    }
}
