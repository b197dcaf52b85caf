/*
 * Drives GalraroProvider through the application's ContentResolver, using content URIs built on
 * AuthorityContract.AUTHORITY. Before each test, register() creates the provider under that
 * authority, which lets the resolver route these URIs to it. The main test inserts two rows into
 * each slug table. A path plus a slug must narrow the query, while the plain path returns every
 * row. The users table is checked for insert and delete, and an unknown path must throw.
 */
package com.galraro.sdk.data.database

import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.net.Uri

import com.galraro.sdk.AuthorityContract

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The legacy content provider over sdk.db, reached through the authority the SDK declares.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LegacyProviderTest {

    /**
     * This is a getter, so each use takes the resolver of the application current at that moment.
     */
    private val resolver get() = RuntimeEnvironment.getApplication().contentResolver

    private fun uri(path: String) = Uri.parse("content://${AuthorityContract.AUTHORITY}/$path")

    @Before
    fun register() {
        Robolectric.buildContentProvider(GalraroProvider::class.java)
            .create(ProviderInfo().apply { authority = AuthorityContract.AUTHORITY })
    }

    @Test
    fun providerServesTheTablesUnderTheDeclaredAuthority() {
        assertEquals("content://${AuthorityContract.AUTHORITY}", GalraroProvider.CONTENT_URI.toString())

        for ((path, slug) in listOf("devices" to "pixel-9", "providers" to "verizon", "manufacturers" to "google")) {
            resolver.insert(uri(path), ContentValues().apply { put("slug", slug); put("name", "$slug name") })
            // The extra row named other is what the slug query must leave out and the plain path
            // query must still count.
            resolver.insert(uri(path), ContentValues().apply { put("slug", "other"); put("name", "other name") })

            // A slug URI narrows the rows to that slug, the caller's selection still applying.
            resolver.query(uri("$path/$slug"), arrayOf("name"), null, null, null)!!.use {
                assertEquals(1, it.count)
                it.moveToFirst()
                assertEquals("$slug name", it.getString(0))
            }
            resolver.query(uri("$path/$slug"), arrayOf("name"), "name = ?", arrayOf("nope"), null)!!.use {
                assertEquals(0, it.count)
            }
            // Two rows: the slug row plus the other row inserted in the same pass.
            assertEquals(2, resolver.query(uri(path), null, null, null, null)!!.use { it.count })
        }

        resolver.insert(uri("users"), ContentValues().apply { put("code", "U1") })
        // delete returns the number of rows removed, here the single row inserted with code U1.
        assertEquals(1, resolver.delete(uri("users"), "code = ?", arrayOf("U1")))
    }

    @Test
    fun unknownPathIsRefused() {
        assertThrows(IllegalArgumentException::class.java) {
            // listings is not one of the provider's paths, so the query throws instead of
            // returning an empty cursor.
            resolver.query(uri("listings"), null, null, null, null)
        }
    }
}
