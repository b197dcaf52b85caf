/*
 * Decodes server JSON into the SDK's models through two stacks and checks the results field by
 * field. Tests using the kotlinx Json instance feed raw strings, or call the fee and decimal
 * serializers directly, while the rest go through Moshi adapters built either on a bare Moshi or
 * on the one from ApiModule.provideMoshi. Several tests encode a decoded value and read it back,
 * which checks that renamed server keys survive writing as well as reading. The Robolectric runner
 * supplies the application context that ApiModule needs.
 */
package com.galraro.sdk.model

import com.galraro.sdk.logic.AddressFormatter.mailing
import com.galraro.sdk.model.serializer.BigDecimalSerializer
import com.galraro.sdk.model.serializer.FeeSerializer
import com.ionspin.kotlin.bignum.decimal.BigDecimal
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
class ModelDecodingTest {

    /**
     * ignoreUnknownKeys lets payloads carry keys the models do not declare without the decode
     * failing.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /** The legacy graph's Moshi, which reads Kotlin models such as Link reflectively. */
    private val legacyMoshi by lazy {
        // Built on first use, so tests that never touch it do not construct ApiModule, and the
        // Robolectric context already exists by then.
        com.galraro.sdk.ApiModule(androidx.test.core.app.ApplicationProvider.getApplicationContext()).provideMoshi()
    }

    @Test
    fun addressListReadsServerNamesAndFormatsMailingAddress() {
        val list = json.decodeFromString<AddressList>(
            """{"addresses":[{"id":7,"name":"Ann Lee","street1":"1 Main St","city":"Austin",
               "state":"TX","postal_code":"78701","is_default":true,"country_code":"US"}]}"""
        )
        val address = list.addresses.single()
        assertEquals(7, address.id)
        // The server's is_default arrives as main, and zip stays null even though postal_code is
        // present, yet the mailing text still ends with 78701.
        assertTrue(address.main)
        assertNull(address.zip)
        assertEquals("Ann Lee\n1 Main St\nAustin, TX 78701", address.mailing())
    }

    @Test
    fun rowFromServerTurnsBrowseImageUrlsIntoImages() {
        val row = json.decodeFromString<TempRow>(
            """{"type":"browse","result_count":3,"items":[{"name":"Phones","slug":"phones",
               "image":"https://img.example/p.png","accessibility_image":"alt"}]}"""
        ).toRow()
        assertEquals(3, row.count)
        val item = row.browseItems!!.single()
        // The plain image string becomes an Image that carries it as url, and slug lands in
        // section.
        assertEquals("https://img.example/p.png", item.image?.url)
        assertEquals("phones", item.section)
    }

    @Test
    fun feeTableIsOrderedByPriceBracket() {
        // Object keys are bracket prices written as strings; the decoded list comes out sorted
        // numerically as 10, 50, 200 rather than in payload order, and map holds each fee as a
        // java.math.BigDecimal keyed by its Int price.
        val fees = json.decodeFromString(FeeSerializer.INSTANCE, """{"50":2.5,"10":1,"200":7.25}""")
        assertEquals(listOf(10, 50, 200), fees.fees.map { it.price })
        assertEquals(java.math.BigDecimal("7.25"), fees.map[200])
    }

    /** The create form's price rows take one rate: the top bracket's fee as a share of its price. */
    @Test
    fun feeRateIsTheTopBracketsShareOfItsPrice() {
        val fees = json.decodeFromString(FeeSerializer.INSTANCE, """{"800":30,"0":3,"100":8}""")
        // The top bracket is 800 with fee 30, and 30 / 800 = 0.0375; the lower brackets 0 and 100,
        // whose share would be 8 / 100 = 0.08, do not set the rate.
        assertEquals(BigDecimal.parseString("0.0375"), fees.rate)
        // A table holding only the 0 bracket yields null, so callers must handle a missing rate.
        assertNull(json.decodeFromString(FeeSerializer.INSTANCE, """{"0":3}""").rate)
    }

    @Test
    fun pricesThatAFloatCannotHoldAreRefused() {
        assertEquals("2.5", json.encodeToString(BigDecimalSerializer, BigDecimal.parseString("2.5")))
        // 1234567891 has ten significant digits, more than a Float keeps, so encoding throws
        // ArithmeticException instead of writing a rounded number.
        assertThrows(ArithmeticException::class.java) {
            json.encodeToString(BigDecimalSerializer, BigDecimal.parseString("1234567891"))
        }
    }

    @Test
    fun apiErrorAdapterReadsAnErrorBody() {
        val error = ApiErrorJsonAdapter(com.squareup.moshi.Moshi.Builder().build())
            .fromJson("""{"message":"Price too low","success":false}""")!!
        assertEquals("Price too low", error.errorMessage)
        assertEquals(false, error.success)
    }

    @Test
    fun apiErrorAdapterReadsDetailErrorsAndErrorDescription() {
        val adapter = ApiErrorJsonAdapter(com.squareup.moshi.Moshi.Builder().build())
        // detail and error_description are alternative keys that both end up in errorMessage, like
        // message in the test above.
        assertEquals("Not found.", adapter.fromJson("""{"detail":"Not found."}""")!!.errorMessage)
        assertEquals("Bad login", adapter.fromJson("""{"error_description":"Bad login"}""")!!.errorMessage)
        val errors = adapter.fromJson("""{"errors":{"price":["Too low"]}}""")!!
        assertEquals(mapOf("price" to listOf("Too low")), errors.errors)
        // isEmpty is false once an errors map is present, even with no message key at all.
        assertFalse(errors.isEmpty)
    }

    @Test
    fun browseAdapterReadsAnEntryWithItsImageUrl() {
        val browse = BrowseJsonAdapter(legacyMoshi).fromJson(
            """{"name":"Phones","slug":"phones","image":"https://img.example/p.png","height":2}"""
        )!!
        // The image arrives as a plain URL string and is wrapped into an Image; slug again becomes
        // section.
        assertEquals("https://img.example/p.png", browse.image?.url)
        assertEquals(2, browse.height)
        assertEquals("phones", browse.section)
    }

    @Test
    fun browseAdapterKeepsLinkAndExtrasThroughARoundTrip() {
        val adapter = BrowseJsonAdapter(legacyMoshi)
        // Writing and then reading back checks that link filters, extraText and extraIcon are
        // emitted and read under the same keys.
        val browse = adapter.fromJson(adapter.toJson(Browse(name = "Apple", link = Link("products", mapOf("brand" to "Apple")),
            extraText = "12 deals", extraIcon = Image(url = "https://img.example/tag.png"))))!!
        assertEquals(mapOf("brand" to "Apple"), browse.link?.filters)
        assertEquals("12 deals", browse.extraText)
        assertEquals("https://img.example/tag.png", browse.extraIcon?.url)
    }

    @Test
    fun formGroupAdapterRefusesNullFieldsAsADataError() {
        val adapter = FormGroupJsonAdapter(com.squareup.moshi.Moshi.Builder().build())
        // An explicit null for fields surfaces as Moshi's JsonDataException, so callers can treat
        // it like any other malformed payload.
        assertThrows(com.squareup.moshi.JsonDataException::class.java) {
            adapter.fromJson("""{"title":"Device","fields":null}""")
        }
    }

    @Test
    fun listingActionsKeepTheServersEditFlag() {
        val adapter = com.squareup.moshi.Moshi.Builder().build().adapter(ListingActions::class.java)
        val actions = adapter.fromJson(
            """{"can_edit":false,"can_extend":false,"can_deactivate":false,"can_reactivate":false,"can_comment":true}"""
        )!!
        assertEquals(false, actions.edit)
        // The encoded JSON must still contain can_edit when it is false, so the flag is written
        // under the server's name and not dropped.
        assertTrue(adapter.toJson(actions).contains("\"can_edit\":false"))
    }

    @Test
    fun productKeepsItsTradeInStats() {
        val adapter = com.galraro.sdk.ApiModule(androidx.test.core.app.ApplicationProvider.getApplicationContext())
            .provideMoshi().adapter(Product::class.java)
        val product = adapter.fromJson(
            """{"slug":"pixel-8","name":"Pixel 8","min_price":300,"tradein_product":{"offer_count":2,
               "offer_price_min":90,"offer_price_avg":100,"offer_price_max":110,"is_featured":false,"is_active":true}}"""
        )!!
        // tradein_product is read into tradeIn and must be written back under the same nested key.
        assertTrue(product.tradeIn != null)
        assertTrue(adapter.toJson(product).contains("\"tradein_product\":{"))
    }
}
