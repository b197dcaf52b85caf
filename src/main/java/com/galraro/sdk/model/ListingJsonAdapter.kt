/*
 * Converts Listing objects to and from JSON with Moshi, mapping snake_case keys onto Listing's
 * properties. fromJson matches each key against a fixed name table and stores its value in a local
 * variable. It records in two bit masks which constructor parameters were supplied, then builds
 * the Listing through its synthetic default-argument constructor, which is found by reflection
 * once and cached. Dates are read as java.util.Date and turned into kotlin.time.Instant through
 * epoch milliseconds, and toJson does the reverse before writing, using the same nested adapters
 * that are created up front from the supplied Moshi instance.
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
import java.util.Date
import kotlin.time.Instant

/**
 * One instance holds all nested adapters and the cached constructor, and both fromJson and toJson
 * read them; only constructorRef changes after construction.
 */
class ListingJsonAdapter(moshi: Moshi) : JsonAdapter<Listing>(){

    /**
     * selectName returns the position of a name in this list, or -1 when it is not listed. That
     * position is the branch number in fromJson, not the constructor parameter index: from
     * condition onward the two differ, because Listing has parameters with no key here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code",
        "status",
        "status_reason",
        "product",
        "product_variant",
        "product_name",
        "variant_attributes",
        "url",
        "quantity_available",
        "will_ship",
        "ship_from_zip",
        "ship_from_location",
        "date_created",
        "date_expires",
        "date_approved",
        "date_closed",
        "ask_price",
        "galraro_fee",
        "total_price",
        "express_shipping",
        "express_shipping_price",
        "is_local",
        "metro",
        "local_meeting_location",
        "headline",
        "description",
        "orders",
        "images",
        "featured_image",
        "condition",
        "condition_slug",
        "condition_name",
        "damage_description",
        "return_policy",
        "seller",
        "comments",
        "allowed_actions",
        "buyable",
        "featured",
        "subscribed",
        "is_seller")

    /**
     * Used only where JSON null is an error: code, status and status_reason. Each adapter is
     * looked up once here and reused for every key of its type, in both directions.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    private val nullableProductAdapter: JsonAdapter<Product?> = moshi.adapter(Product::class.java, emptySet(), "product")

    private val nullableVariantAdapter: JsonAdapter<Variant?> = moshi.adapter(Variant::class.java, emptySet(), "variant")

    /**
     * Shared by all optional string keys, where a JSON null yields a null property instead of an
     * error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "productName")

    /**
     * Types.newParameterizedType keeps the element type, so each element decodes as a Property
     * rather than as a generic map.
     */
    private val nullableListOfPropertyAdapter: JsonAdapter<List<Property>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Property::class.java), emptySet(), "variantAttributes")

    /**
     * Used for quantity_available, whose JSON null is rejected in fromJson because the constructor
     * parameter is a primitive int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "quantity")

    /**
     * Shared by all seven boolean keys, and each of them rejects JSON null in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "willShip")

    /**
     * Date is used only on the JSON side, and conversion to Instant happens in fromJson and
     * toJson, so the Date adapter registered on the Moshi instance decides the wire format of all
     * four date keys.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "dateCreated")

    /**
     * Shared by ask_price, galraro_fee, total_price and express_shipping_price, and a JSON null is
     * an error for all four.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "askPrice")

    private val nullableMetroAdapter: JsonAdapter<Metro?> = moshi.adapter(Metro::class.java, emptySet(), "metro")

    private val nullableLocationAdapter: JsonAdapter<Location?> = moshi.adapter(Location::class.java, emptySet(), "meetingLocation")

    private val nullableListOfPurchaseAdapter: JsonAdapter<List<Purchase>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Purchase::class.java), emptySet(), "orders")

    private val nullableListOfImageAdapter: JsonAdapter<List<Image>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Image::class.java), emptySet(), "images")

    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(), "featuredImage")

    /**
     * seller is the only object key whose JSON null is an error, and it must also be present.
     */
    private val userAdapter: JsonAdapter<DeprecatedUser> = moshi.adapter(DeprecatedUser::class.java, emptySet(), "seller")

    private val nullableListOfCommentAdapter: JsonAdapter<List<Comment>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Comment::class.java), emptySet(), "comments")

    private val nullableListingActionsAdapter: JsonAdapter<ListingActions?> = moshi.adapter(ListingActions::class.java, emptySet(), "actions")

    // Cached synthetic constructor of Listing that applies default values for parameters flagged in the masks.
    @Volatile
    private var constructorRef: Constructor<Listing>? = null

    /**
     * The capacity 29 equals the result's length: 21 characters of "GeneratedJsonAdapter(", 7 of
     * "Listing" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Listing").append(')')
    }

    /**
     * Reads one JSON object with its keys in any order. Each recognised key is decoded into its
     * local variable and, for parameters that have defaults, clears that parameter's mask bit. A
     * repeated key overwrites the earlier value while the bit stays cleared. After the object
     * ends, the required values are checked and the cached constructor is called with all values
     * and both masks.
     */
    override fun fromJson(reader: JsonReader): Listing {
        var code: String? = null
        var status: String? = null
        var statusReason: String? = null
        var product: Product? = null
        var variant: Variant? = null
        var productName: String? = null
        var variantAttributes: List<Property>? = null
        var url: String? = null
        // When quantity_available is absent, its mask bit stays set, so the constructor applies
        // Listing's default for that parameter rather than this initial 0; the same holds for each
        // boolean below.
        var quantity: Int? = 0
        var willShip: Boolean? = false
        var shipZip: String? = null
        var shipLocation: String? = null
        var dateCreated: Date? = null
        var dateExpires: Date? = null
        var dateApproved: Date? = null
        var dateClosed: Date? = null
        var askPrice: BigDecimal? = null
        var galraroFee: BigDecimal? = null
        var totalPrice: BigDecimal? = null
        var express: Boolean? = false
        var expressPrice: BigDecimal? = null
        var local: Boolean? = false
        var metro: Metro? = null
        var meetingLocation: Location? = null
        var headline: String? = null
        var description: String? = null
        var orders: List<Purchase>? = null
        var images: List<Image>? = null
        var featuredImage: Image? = null
        var condition: String? = null
        var conditionSlug: String? = null
        var conditionName: String? = null
        var damageDescription: String? = null
        var returnDescription: String? = null
        var seller: DeprecatedUser? = null
        var comments: List<Comment>? = null
        var actions: ListingActions? = null
        var buyable: Boolean? = false
        var featured: Boolean? = false
        var subscribed: Boolean? = false
        var currentSeller: Boolean? = false
        // A set bit means the parameter at that position was absent and takes its default value;
        // mask0 covers parameters 0..31, mask1 covers parameters 32 and up.
        var mask0 = -1
        // mask1 covers parameters 32 and up, so its bit is the index minus 32. For example,
        // buyable at index 44 clears bit 12, and is_seller at index 49 clears bit 17.
        var mask1 = -1
        // beginObject throws if the next token is not an object, so a JSON array or null at this
        // position fails here.
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers are positions in options, while the bit cleared is the constructor
            // parameter index, in mask0 for indexes 0 to 31 and in mask1 for 32 and above.
            when (reader.selectName(options)) {
                // Required keys clear no mask bit. A missing one is caught after the loop by
                // missingProperty, while an explicit JSON null fails here with unexpectedNull,
                // which names both the property and the JSON key.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                2 -> statusReason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusReason", "status_reason", reader)
                // Example: product is parameter 3, so (1 shl 3).inv() is all ones except bit 3,
                // and the and leaves every other bit as it was.
                3 -> { product = nullableProductAdapter.fromJson(reader); mask0 = mask0 and (1 shl 3).inv() }
                4 -> { variant = nullableVariantAdapter.fromJson(reader); mask0 = mask0 and (1 shl 4).inv() }
                5 -> { productName = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 5).inv() }
                6 -> { variantAttributes = nullableListOfPropertyAdapter.fromJson(reader); mask0 = mask0 and (1 shl 6).inv() }
                7 -> { url = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 7).inv() }
                8 -> {
                    // quantity_available may be absent, which keeps the default, but it may not be
                    // JSON null.
                    quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity_available", reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    willShip = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("willShip", "will_ship", reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> { shipZip = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 10).inv() }
                11 -> { shipLocation = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 11).inv() }
                12 -> { dateCreated = nullableDateAdapter.fromJson(reader); mask0 = mask0 and (1 shl 12).inv() }
                13 -> { dateExpires = nullableDateAdapter.fromJson(reader); mask0 = mask0 and (1 shl 13).inv() }
                14 -> { dateApproved = nullableDateAdapter.fromJson(reader); mask0 = mask0 and (1 shl 14).inv() }
                15 -> { dateClosed = nullableDateAdapter.fromJson(reader); mask0 = mask0 and (1 shl 15).inv() }
                16 -> {
                    // askPrice, galraroFee, totalPrice and expressPrice are non-null when present.
                    // When absent they are passed as null, and their default applies through the
                    // mask.
                    askPrice = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("askPrice", "ask_price", reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    galraroFee = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("galraroFee", "galraro_fee", reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    totalPrice = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPrice", "total_price", reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    express = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("express", "express_shipping", reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    expressPrice = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expressPrice", "express_shipping_price", reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    local = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("local", "is_local", reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> { metro = nullableMetroAdapter.fromJson(reader); mask0 = mask0 and (1 shl 22).inv() }
                23 -> { meetingLocation = nullableLocationAdapter.fromJson(reader); mask0 = mask0 and (1 shl 23).inv() }
                24 -> {
                    headline = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                26 -> {
                    orders = nullableListOfPurchaseAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }
                27 -> { images = nullableListOfImageAdapter.fromJson(reader); mask0 = mask0 and (1 shl 27).inv() }
                28 -> { featuredImage = nullableImageAdapter.fromJson(reader); mask0 = mask0 and (1 shl 28).inv() }
                // condition is option 29 but constructor parameter 31, since parameters 29 and 30
                // have no key, hence bit 31 of mask0, the last bit mask0 holds.
                29 -> { condition = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (1 shl 31).inv() }
                // conditionSlug is parameter 32, the first one tracked by mask1, so it clears bit
                // 0; conditionName at 33 clears bit 1.
                30 -> { conditionSlug = nullableStringAdapter.fromJson(reader); mask1 = mask1 and (1 shl 0).inv() }
                31 -> { conditionName = nullableStringAdapter.fromJson(reader); mask1 = mask1 and (1 shl 1).inv() }
                // damageDescription is parameter 35 and returnDescription below is 37, giving
                // mask1 bits 3 and 5, while parameters 34 and 36 have no key and keep their bits
                // set.
                32 -> { damageDescription = nullableStringAdapter.fromJson(reader); mask1 = mask1 and (1 shl 3).inv() }
                33 -> { returnDescription = nullableStringAdapter.fromJson(reader); mask1 = mask1 and (1 shl 5).inv() }
                // Unlike the other keys, seller clears no bit: parameter 41 is required, so its
                // presence is checked after the loop.
                34 -> seller = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seller", "seller", reader)
                // comments is parameter 42, so bit 10 of mask1, and actions follows at 43 with bit
                // 11.
                35 -> { comments = nullableListOfCommentAdapter.fromJson(reader); mask1 = mask1 and (1 shl 10).inv() }
                36 -> { actions = nullableListingActionsAdapter.fromJson(reader); mask1 = mask1 and (1 shl 11).inv() }
                37 -> {
                    buyable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buyable", "buyable", reader)
                    mask1 = mask1 and (1 shl 12).inv()
                }
                38 -> {
                    featured = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("featured", "featured", reader)
                    mask1 = mask1 and (1 shl 13).inv()
                }
                39 -> {
                    subscribed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscribed", "subscribed", reader)
                    mask1 = mask1 and (1 shl 14).inv()
                }
                40 -> {
                    currentSeller = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentSeller", "is_seller", reader)
                    mask1 = mask1 and (1 shl 17).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // After skipName drops the name, skipValue discards its whole value, including
                    // any nested object or array, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, leaving the reader positioned after this object
        // for the caller.
        reader.endObject()
        // The parameter list must match Listing's synthetic constructor exactly. That is 50 field
        // types in declaration order, then two int masks, then the DefaultConstructorMarker. Any
        // change to Listing's fields requires a matching change here.
        val localConstructor: Constructor<Listing> = this.constructorRef ?: Listing::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Product::class.java,
                Variant::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Instant::class.java,
                Instant::class.java,
                Instant::class.java,
                Instant::class.java,
                BigDecimal::class.java,
                BigDecimal::class.java,
                BigDecimal::class.java,
                Boolean::class.javaPrimitiveType,
                BigDecimal::class.java,
                Boolean::class.javaPrimitiveType,
                Metro::class.java,
                Location::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                List::class.java,
                Image::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                DeprecatedUser::class.java,
                List::class.java,
                ListingActions::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // Arguments go in constructor order: 50 values, then mask0, mask1 and null for the marker.
        // Positions with no JSON key, such as 29, 30 and 34, never have their mask bit cleared, so
        // the constructor applies Listing's defaults there. The four dates become Instant through
        // epoch milliseconds, and a null date stays null. code, status, statusReason and seller
        // throw missingProperty here when their key never appeared.
        return localConstructor.newInstance(
                code ?: throw Util.missingProperty("code", "code", reader),
                status ?: throw Util.missingProperty("status", "status", reader),
                statusReason ?: throw Util.missingProperty("statusReason", "status_reason", reader),
                product,
                variant,
                productName,
                variantAttributes,
                url,
                quantity,
                willShip,
                shipZip,
                shipLocation,
                dateCreated?.let { Instant.fromEpochMilliseconds(it.time) },
                dateExpires?.let { Instant.fromEpochMilliseconds(it.time) },
                dateApproved?.let { Instant.fromEpochMilliseconds(it.time) },
                dateClosed?.let { Instant.fromEpochMilliseconds(it.time) },
                askPrice,
                galraroFee,
                totalPrice,
                express,
                expressPrice,
                local,
                metro,
                meetingLocation,
                headline,
                description,
                orders,
                images,
                featuredImage,
                false,
                null,
                condition,
                conditionSlug,
                conditionName,
                emptyList<String>(),
                damageDescription,
                null,
                returnDescription,
                false,
                true,
                null,
                seller ?: throw Util.missingProperty("seller", "seller", reader),
                comments,
                actions,
                buyable,
                featured,
                subscribed,
                null,
                null,
                currentSeller,
                mask0,
                mask1,
                null
        )
    }

    /**
     * Writes all 41 keys in the order of options, whatever their values. Null properties go
     * through the nullable adapters, and the writer's serializeNulls setting decides whether it
     * emits null or drops the pair. Listing parameters that have no key here are not written, so
     * reading the output back restores their defaults instead.
     */
    override fun toJson(writer: JsonWriter, value: Listing?) {
        // Callers get JSON null only through nullSafe(), which handles null before this method
        // runs.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // beginObject and endObject must pair, and each name must be followed by exactly one value
        // before the next name is written.
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("status_reason")
        stringAdapter.toJson(writer, value.statusReason)
        writer.name("product")
        nullableProductAdapter.toJson(writer, value.product)
        writer.name("product_variant")
        nullableVariantAdapter.toJson(writer, value.variant)
        writer.name("product_name")
        nullableStringAdapter.toJson(writer, value.productName)
        writer.name("variant_attributes")
        nullableListOfPropertyAdapter.toJson(writer, value.variantAttributes)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("quantity_available")
        intAdapter.toJson(writer, value.quantity)
        writer.name("will_ship")
        booleanAdapter.toJson(writer, value.willShip)
        writer.name("ship_from_zip")
        nullableStringAdapter.toJson(writer, value.shipZip)
        writer.name("ship_from_location")
        nullableStringAdapter.toJson(writer, value.shipLocation)
        writer.name("date_created")
        // Converting through epoch milliseconds drops any part finer than a millisecond, so an
        // Instant carrying finer precision loses it here, while values that came from fromJson
        // already fit in milliseconds.
        nullableDateAdapter.toJson(writer, value.dateCreated?.let { Date(it.toEpochMilliseconds()) })
        writer.name("date_expires")
        nullableDateAdapter.toJson(writer, value.dateExpires?.let { Date(it.toEpochMilliseconds()) })
        writer.name("date_approved")
        nullableDateAdapter.toJson(writer, value.dateApproved?.let { Date(it.toEpochMilliseconds()) })
        writer.name("date_closed")
        nullableDateAdapter.toJson(writer, value.dateClosed?.let { Date(it.toEpochMilliseconds()) })
        writer.name("ask_price")
        bigDecimalAdapter.toJson(writer, value.askPrice)
        writer.name("galraro_fee")
        bigDecimalAdapter.toJson(writer, value.galraroFee)
        writer.name("total_price")
        bigDecimalAdapter.toJson(writer, value.totalPrice)
        writer.name("express_shipping")
        booleanAdapter.toJson(writer, value.express)
        writer.name("express_shipping_price")
        bigDecimalAdapter.toJson(writer, value.expressPrice)
        writer.name("is_local")
        booleanAdapter.toJson(writer, value.local)
        writer.name("metro")
        nullableMetroAdapter.toJson(writer, value.metro)
        writer.name("local_meeting_location")
        nullableLocationAdapter.toJson(writer, value.meetingLocation)
        writer.name("headline")
        nullableStringAdapter.toJson(writer, value.headline)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("orders")
        nullableListOfPurchaseAdapter.toJson(writer, value.orders)
        writer.name("images")
        nullableListOfImageAdapter.toJson(writer, value.images)
        writer.name("featured_image")
        nullableImageAdapter.toJson(writer, value.featuredImage)
        writer.name("condition")
        nullableStringAdapter.toJson(writer, value.condition)
        writer.name("condition_slug")
        nullableStringAdapter.toJson(writer, value.conditionSlug)
        writer.name("condition_name")
        nullableStringAdapter.toJson(writer, value.conditionName)
        writer.name("damage_description")
        nullableStringAdapter.toJson(writer, value.damageDescription)
        writer.name("return_policy")
        nullableStringAdapter.toJson(writer, value.returnDescription)
        // seller goes through the non-null adapter because the property is required on read.
        writer.name("seller")
        userAdapter.toJson(writer, value.seller)
        writer.name("comments")
        nullableListOfCommentAdapter.toJson(writer, value.comments)
        writer.name("allowed_actions")
        nullableListingActionsAdapter.toJson(writer, value.actions)
        writer.name("buyable")
        booleanAdapter.toJson(writer, value.buyable)
        writer.name("featured")
        booleanAdapter.toJson(writer, value.featured)
        writer.name("subscribed")
        booleanAdapter.toJson(writer, value.subscribed)
        writer.name("is_seller")
        booleanAdapter.toJson(writer, value.currentSeller)
        writer.endObject()
    }
}
