/*
 * Checks that server responses decode into the SDK's models, using kotlinx Json for PaypalLink and
 * Moshi for the rest. Most Moshi tests read a payload, compare the renamed fields, then encode the
 * result and decode it again, expecting an equal value so that reads and writes agree on keys. One
 * test drives FormErrorTypeAdapter on a raw JsonReader to check where the reader stands after a
 * null. The shared moshi comes from ApiModule and is created lazily, once Robolectric supplies the
 * application context.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ServerResponseDecodingTest {

    /**
     * Without ignoreUnknownKeys the extra key in the PayPal payload would make the decode fail.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun paypalLinkReadsServerNamesAndDefaultsMissingKeys() {
        val link = json.decodeFromString<PaypalLink>(
            """{"success":true,"url":"https://pay.example/x","sale_uuid":"S123","extra":1}"""
        )
        assertTrue(link.success)
        assertEquals("https://pay.example/x", link.url)
        // sale_uuid maps to tempSaleCode, and keys absent from the payload fall back to defaults:
        // false for userConfirmationRequired and null for message.
        assertEquals("S123", link.tempSaleCode)
        assertFalse(link.userConfirmationRequired)
        assertNull(link.message)
    }

    @Test
    fun aFormWhoseErrorsAreNullStillReadsTheRest() {
        // The reader is left on the errors value, so the adapter must consume the null itself;
        // otherwise nextName would fail instead of returning listing_code.
        val reader = com.squareup.moshi.JsonReader.of(okio.Buffer().writeUtf8("""{"errors":null,"listing_code":"L1"}"""))
        reader.beginObject()
        assertEquals("errors", reader.nextName())
        com.galraro.app.market.sdk.data.network.FormErrorTypeAdapter().fromJson(reader)
        assertEquals("listing_code", reader.nextName())
        assertEquals("L1", reader.nextString())
    }

    @Test
    fun esnCreditAdapterNeedsBothCounts() {
        val adapter = EsnCreditJsonAdapter(Moshi.Builder().build())
        // A zero free count is accepted as a real value, and the unknown other key is skipped.
        val credit = adapter.fromJson("""{"remaining_free":0,"remaining_paid":3,"other":"x"}""")!!
        assertEquals(0, credit.free)
        assertEquals(3, credit.paid)
        // Omitting remaining_paid is a data error, so both counts are required.
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"remaining_free":2}""") }
    }

    /** The legacy graph's Moshi, which finds these models' adapters by name. */
    private val moshi by lazy {
        // Lazy, so ApplicationProvider is queried only once a test runs under Robolectric.
        com.galraro.sdk.ApiModule(androidx.test.core.app.ApplicationProvider.getApplicationContext()).provideMoshi()
    }

    @Test
    fun propertyKeepsItsSizeThroughAReadAndARoundTrip() {
        val adapter = moshi.adapter(Property::class.java)
        // size_gb is read into size; the second check writes size and reads it back, so both
        // directions use the same key.
        assertEquals(64, adapter.fromJson("""{"slug":"s64","name":"64 GB","size_gb":64}""")!!.size)
        assertEquals(128, adapter.fromJson(adapter.toJson(Property("s128", "128 GB", size = 128)))!!.size)
    }

    @Test
    fun ratingsReadTheServersScoreCountAndSplit() {
        val adapter = moshi.adapter(Ratings::class.java)
        val ratings = adapter.fromJson("""{"positive_count":2,"neutral_count":1,"negative_count":0,
            "count":3,"score":4.5}""")!!
        // score becomes the Float rating and count becomes ratingCount, while the three *_count
        // keys fill the positive, neutral and negative split.
        assertEquals(4.5f, ratings.rating)
        assertEquals(3, ratings.ratingCount)
        assertEquals(listOf(2, 1, 0), listOf(ratings.positiveCount, ratings.neutralCount, ratings.negativeCount))
        // Equality after the round trip shows every field is written back under a key the reader
        // accepts.
        assertEquals(ratings, adapter.fromJson(adapter.toJson(ratings)))
    }

    @Test
    fun rowKeepsLayoutImageAndFeaturedThroughAReadAndARoundTrip() {
        val adapter = RowJsonAdapter(moshi)
        val row = adapter.fromJson("""{"type":"products","layout":"row","text":"Featured","featured":true,
            "image":{"url":"https://img.example/f.png"},"result_count":1}""")!!
        // layout, the nested image object and featured are all read, and the round trip must
        // reproduce an equal Row.
        assertEquals("row", row.layout)
        assertEquals("https://img.example/f.png", row.image?.url)
        assertTrue(row.featured)
        assertEquals(row, adapter.fromJson(adapter.toJson(row)))
    }

    @Test
    fun userListingKeepsItsUpdateDateThroughAReadAndARoundTrip() {
        val adapter = moshi.adapter(UserListing::class.java)
        // Null listing and product are accepted, and date_updated is parsed as an ISO-8601 instant
        // into date.
        val listing = adapter.fromJson("""{"listing":null,"product":null,"sale":"S1","date_updated":"2024-05-01T10:00:00Z"}""")!!
        assertEquals(kotlin.time.Instant.parse("2024-05-01T10:00:00Z"), listing.date)
        assertEquals(listing, adapter.fromJson(adapter.toJson(listing)))
    }

    @Test
    fun filterOptionKeepsTheServersTypeAndChoicesThroughAReadAndARoundTrip() {
        val adapter = FilterOptionJsonAdapter(moshi)
        val option = adapter.fromJson("""{"slug":"condition","name":"Condition","type":"select","multiple":true,
            "choices":[{"slug":"good","name":"Good"}]}""")!!
        // type and multiple are kept as given, and choices are read as nested objects identified
        // by slug.
        assertEquals("select", option.type)
        assertTrue(option.multiple)
        assertEquals(listOf("good"), option.choices?.map { it.slug })
        assertEquals(option, adapter.fromJson(adapter.toJson(option)))
    }

    @Test
    fun filterOptionWithoutANameComesBackFromItsJson() {
        val adapter = FilterOptionJsonAdapter(moshi)
        // Only the slug is set, so the value must come back equal even though it has no name.
        assertEquals(FilterOption("carrier"), adapter.fromJson(adapter.toJson(FilterOption("carrier"))))
    }

    @Test
    fun userKeepsItsStatsThroughAReadAndARoundTrip() {
        val adapter = moshi.adapter(User::class.java)
        val user = adapter.fromJson("""{"code":"u1","stats":{"comments":5}}""")!!
        // The nested stats object is read, and equality after the round trip shows it is written
        // back too.
        assertEquals(5, user.stats?.comments)
        assertEquals(user, adapter.fromJson(adapter.toJson(user)))
    }

    @Test
    fun userWrapperKeepsItsBusinessThroughAReadAndARoundTrip() {
        val adapter = moshi.adapter(UserWrapper::class.java)
        val wrapper = adapter.fromJson("""{"profile":{"code":"u1"},"business":{"slug":"acme","location":"Austin"}}""")!!
        // business sits beside profile rather than inside it, and its slug and location must
        // survive a write and a read.
        assertEquals(Business(slug = "acme", location = "Austin"), wrapper.business)
        assertEquals(wrapper.business, adapter.fromJson(adapter.toJson(wrapper))!!.business)
    }
}
