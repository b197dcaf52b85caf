/*
 * Converts Product objects to and from JSON objects with snake_case keys. When reading, each key
 * is matched against a fixed option table and decoded by a per-type delegate adapter that Moshi
 * supplies once, when this adapter is built. A bit mask records which keys appeared. The collected
 * values and the mask are then passed reflectively to Product's default-argument constructor, so
 * keys absent from the JSON take the class's declared defaults. The constructor lookup is cached
 * after the first read. Writing emits every property in a fixed key order through the same
 * delegates.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.ionspin.kotlin.bignum.decimal.BigDecimal

class ProductJsonAdapter(moshi: Moshi) : JsonAdapter<Product>() {
    /**
     * Filled lazily by the first fromJson call; volatile so a reference stored by one thread is
     * seen by others, while concurrent first calls simply repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Product>? = null

    /**
     * Positions in this list are the indexes selectName returns in fromJson, so reordering or
     * inserting a key shifts every when branch after it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "slug",
            "name",
            "image",
            "filters",
            "min_price",
            "variations",
            "type",
            "section",
            "brand",
            "platform",
            "variants",
            "url",
            "description",
            "screenshots",
            "listing_count",
            "is_featured",
            "is_subscribed",
            "tradein_product"
        )

    /**
     * Shared by slug, name, type and section, each of which throws in fromJson when its JSON value
     * is null.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "slug")

    private val nullableImageAdapter: JsonAdapter<Image?> =
        moshi.adapter(Image::class.java, emptySet(), "image")

    private val nullableMapOfStringStringAdapter:
        JsonAdapter<Map<String, String>?> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(),
            "filters"
        )

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "lowPrice")

    /**
     * Used for a required key: a null variations value throws while reading.
     */
    private val listOfVariationAdapter: JsonAdapter<List<Variation>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Variation::class.java),
            emptySet(),
            "variations"
        )

    /**
     * The same Property type gets two delegates: brand rejects a null value in fromJson, while
     * platform accepts it.
     */
    private val propertyAdapter: JsonAdapter<Property> =
        moshi.adapter(Property::class.java, emptySet(), "brand")

    private val nullablePropertyAdapter: JsonAdapter<Property?> =
        moshi.adapter(Property::class.java, emptySet(), "platform")

    private val listOfVariantAdapter: JsonAdapter<List<Variant>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Variant::class.java),
            emptySet(),
            "variants"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    /**
     * Unlike variations and variants, screenshots may be null as a whole.
     */
    private val nullableListOfImageAdapter: JsonAdapter<List<Image>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Image::class.java),
            emptySet(),
            "screenshots"
        )

    /**
     * Used only for listing_count; an explicit JSON null there throws rather than falling back to
     * the default.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "listingCount")

    /**
     * Serves both is_featured and is_subscribed.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "featured")

    private val nullableTradeInAdapter: JsonAdapter<TradeIn?> =
        moshi.adapter(TradeIn::class.java, emptySet(), "tradeIn")

    /**
     * Capacity 29 is the exact length of the text produced.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Product").append(')')
    }

    /**
     * Reads one JSON object. A required key present with null throws at that key. A nullable key
     * present with null still clears its bit, so null is stored rather than the default. An absent
     * key keeps its bit, so the default applies. For example, {"slug":"a","min_price":1} clears
     * bits 0 and 4, leaving mask0 = 0xffffffee.
     */
    override fun fromJson(reader: JsonReader): Product {
        var slug: String? = null
        var name: String? = null
        var image: Image? = null
        var filters: Map<String, String>? = null
        var lowPrice: BigDecimal? = null
        var variations: List<Variation>? = null
        var type: String? = null
        var section: String? = null
        var brand: Property? = null
        var platform: Property? = null
        var variants: List<Variant>? = null
        var url: String? = null
        var description: String? = null
        var screenshots: List<Image>? = null
        var tradeIn: TradeIn? = null
        // Primitive constructor slots cannot receive null through reflection, so these start
        // non-null; when the key is absent, the placeholder is ignored because its mask bit stays
        // set.
        var listingCount: Int? = 0
        var featured: Boolean? = false
        var subscribed: Boolean? = false
        // All bits set means every parameter takes its default; each key read clears one bit, bit
        // 0 for slug through bit 17 for is_subscribed, with bit 15 for tradein_product.
        var mask0 = -1
        // Throws if the next token is not the start of an object.
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; clearing its bit again changes nothing.
            when (reader.selectName(options)) {
                0 -> {
                    slug = stringAdapter.fromJson(reader)
                    if (slug == null) {
                        throw Util.unexpectedNull("slug", "slug", reader)
                    }
                    // Each mask clears the bit matching the parameter's position in Product's
                    // constructor, not the key's index in options.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    image = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    filters = nullableMapOfStringStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    lowPrice = bigDecimalAdapter.fromJson(reader)
                    if (lowPrice == null) {
                        throw Util.unexpectedNull("lowPrice", "min_price", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    variations = listOfVariationAdapter.fromJson(reader)
                    if (variations == null) {
                        throw Util.unexpectedNull("variations", "variations", reader)
                    }
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    section = stringAdapter.fromJson(reader)
                    if (section == null) {
                        throw Util.unexpectedNull("section", "section", reader)
                    }
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    brand = propertyAdapter.fromJson(reader)
                    if (brand == null) {
                        throw Util.unexpectedNull("brand", "brand", reader)
                    }
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    platform = nullablePropertyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    variants = listOfVariantAdapter.fromJson(reader)
                    if (variants == null) {
                        throw Util.unexpectedNull("variants", "variants", reader)
                    }
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> {
                    screenshots = nullableListOfImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }

                14 -> {
                    listingCount = intAdapter.fromJson(reader)
                    if (listingCount == null) {
                        throw Util.unexpectedNull("listingCount", "listing_count", reader)
                    }
                    mask0 = mask0 and 0xffffbfff.toInt()
                }

                15 -> {
                    featured = booleanAdapter.fromJson(reader)
                    if (featured == null) {
                        throw Util.unexpectedNull("featured", "is_featured", reader)
                    }
                    // Clears bit 16 rather than 15, because tradeIn sits before featured in the
                    // constructor.
                    mask0 = mask0 and 0xfffeffff.toInt()
                }

                16 -> {
                    subscribed = booleanAdapter.fromJson(reader)
                    if (subscribed == null) {
                        throw Util.unexpectedNull("subscribed", "is_subscribed", reader)
                    }
                    mask0 = mask0 and 0xfffdffff.toInt()
                }

                17 -> {
                    tradeIn = nullableTradeInAdapter.fromJson(reader)
                    // Clears bit 15 even though this key is read last, matching tradeIn's
                    // constructor position ahead of featured and subscribed.
                    mask0 = mask0 and 0xffff7fff.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the reader is positioned after this object before
        // construction starts.
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<Product> = this.constructorRef ?:
            Product::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Image::class.java, Map::class.java, BigDecimal::class.java, List::class.java,
                String::class.java, String::class.java, Property::class.java,
                Property::class.java, List::class.java, String::class.java, String::class.java,
                List::class.java, Int::class.java, TradeIn::class.java, Boolean::class.java, Boolean::class.java,
                Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The type list above ends with the Int mask and the marker class that Kotlin
                // appends to default-argument constructors; it must match Product's parameter
                // order exactly, or getDeclaredConstructor throws NoSuchMethodException and
                // nothing is cached.
                this.constructorRef = it
            }
        // Arguments follow constructor order, which puts tradeIn before featured and subscribed,
        // unlike the key order; the marker slot takes null. Exceptions thrown inside the
        // constructor arrive wrapped in InvocationTargetException.
        return localConstructor.newInstance(slug, name, image, filters, lowPrice, variations,
            type, section, brand, platform, variants, url, description, screenshots,
            listingCount, tradeIn, featured, subscribed, mask0, /*DefaultConstructorMarker*/ null)
    }

    /**
     * Writes keys in a fixed order, independent of the order they were read in. Null image,
     * filters, platform, url, description, screenshots or tradein_product values go through their
     * nullable delegates, and whether the key is kept then depends on the writer's
     * null-serialization setting.
     */
    override fun toJson(writer: JsonWriter, value: Product?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("image")
        nullableImageAdapter.toJson(writer, value.image)
        writer.name("filters")
        nullableMapOfStringStringAdapter.toJson(writer, value.filters)
        writer.name("min_price")
        bigDecimalAdapter.toJson(writer, value.lowPrice)
        writer.name("variations")
        listOfVariationAdapter.toJson(writer, value.variations)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("section")
        stringAdapter.toJson(writer, value.section)
        writer.name("brand")
        propertyAdapter.toJson(writer, value.brand)
        writer.name("platform")
        nullablePropertyAdapter.toJson(writer, value.platform)
        writer.name("variants")
        listOfVariantAdapter.toJson(writer, value.variants)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("screenshots")
        nullableListOfImageAdapter.toJson(writer, value.screenshots)
        writer.name("listing_count")
        intAdapter.toJson(writer, value.listingCount)
        writer.name("is_featured")
        booleanAdapter.toJson(writer, value.featured)
        writer.name("is_subscribed")
        booleanAdapter.toJson(writer, value.subscribed)
        writer.name("tradein_product")
        nullableTradeInAdapter.toJson(writer, value.tradeIn)
        writer.endObject()
    }
}
