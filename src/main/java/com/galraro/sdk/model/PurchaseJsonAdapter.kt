/*
 * Converts Purchase objects to and from JSON objects with snake_case keys through Moshi. Reading
 * walks the object once: it matches each key against a fixed option table and hands the value to a
 * per-type adapter. It records which constructor parameters were present by clearing bits in two
 * 32-bit masks. It then calls Purchase's Kotlin default-argument constructor by reflection, so any
 * parameter that was not seen takes its declared default. That constructor is looked up on the
 * first read and cached in a volatile field shared by later reads, and dates pass between
 * java.util.Date in JSON and kotlin.time.Instant in the model as epoch milliseconds.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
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
 * JSON adapter for [Purchase] class
 */
class PurchaseJsonAdapter(moshi: Moshi) : JsonAdapter<Purchase>() {
    /**
     * The position of each name here is the index selectName returns and the number each when
     * branch in fromJson matches on, so inserting or reordering a name shifts every branch below;
     * toJson writes the same 34 names in this same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "id",
        "buyer",
        "quantity",
        "price",
        "status",
        "date_sold",
        "amount_total",
        "amount_galraro",
        "amount_fee",
        "amount_seller",
        "amount_addon",
        "amount_tax",
        "amount_shipping",
        "market",
        "paypal_email",
        "express_shipping",
        "shipping_price",
        "problem",
        "seller_type",
        "is_local",
        "metro",
        "local_meeting_location",
        "shipping_address",
        "comments",
        "images",
        "payments",
        "seller",
        "sale_items",
        "sale_shipments",
        "next_step",
        "sale_rating",
        "is_buyer",
        "is_seller",
    )

    /**
     * Each adapter is resolved once from the Moshi instance when this adapter is built, and the
     * last argument only names a property for Moshi's error message if no adapter can be created;
     * this one serves code alone, and code rejects JSON null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
    /**
     * Shared by id, status, market, paypal_email and seller_type, all of which accept JSON null
     * despite the single "id" label.
     */
    private val optionalStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Shared by buyer and seller.
     */
    private val optionalUserAdapter: JsonAdapter<DeprecatedUser?> = moshi.adapter(DeprecatedUser::class.java, emptySet(), "buyer")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "quantity")
    /**
     * One adapter serves price and every amount_ key plus shipping_price; each of those branches
     * turns a JSON null into a JsonDataException.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "price")
    /**
     * Purchase holds dateSold as an Instant, so this Date-typed adapter is bridged by
     * epoch-millisecond conversion in both fromJson and toJson.
     */
    private val optionalDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "dateSold")
    /**
     * Non-null booleans for express_shipping, is_local, is_buyer and is_seller; problem uses the
     * nullable adapter on the next line, so only problem may be JSON null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "expressShipping")
    private val optionalBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java, emptySet(), "problem")
    private val optionalMetroAdapter: JsonAdapter<Metro?> = moshi.adapter(Metro::class.java, emptySet(), "metro")
    private val optionalLocationAdapter: JsonAdapter<Location?> = moshi.adapter(Location::class.java, emptySet(), "meetingLocation")
    private val optionalAddressAdapter: JsonAdapter<Address?> = moshi.adapter(Address::class.java, emptySet(), "address")
    /**
     * The list type is built with Types.newParameterizedType so that Moshi picks an adapter for
     * the element type rather than a raw List; the same pattern is used for the four list adapters
     * that follow.
     */
    private val optionalCommentsAdapter: JsonAdapter<List<Comment>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Comment::class.java),
        emptySet(),
        "comments"
    )
    private val optionalImagesAdapter: JsonAdapter<List<Image>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Image::class.java),
        emptySet(),
        "images"
    )
    private val optionalPaymentsAdapter: JsonAdapter<List<Payment>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Payment::class.java),
        emptySet(),
        "payments"
    )
    private val optionalSaleItemsAdapter: JsonAdapter<List<SaleItem>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SaleItem::class.java),
        emptySet(),
        "items"
    )
    private val optionalShipmentsAdapter: JsonAdapter<List<Shipment>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Shipment::class.java),
        emptySet(),
        "shipments"
    )
    private val optionalNextStepAdapter: JsonAdapter<NextStep?> = moshi.adapter(NextStep::class.java, emptySet(), "nextStep")
    private val optionalRatingAdapter: JsonAdapter<Rating?> = moshi.adapter(Rating::class.java, emptySet(), "rating")

    /**
     * Filled on the first fromJson call and reused afterwards; if two threads race, each looks the
     * constructor up and stores it, and both lookups name the same constructor, so the race only
     * costs a repeated lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Purchase>? = null

    override fun toString(): String {
        // A capacity of 30 is exactly the length of "GeneratedJsonAdapter(Purchase)", so the
        // builder never grows.
        val sb = StringBuilder(30)
        sb.append("GeneratedJsonAdapter(").append("Purchase").append(')')
        return sb.toString()
    }

    /**
     * Reads exactly one JSON object and builds a Purchase from it. A later duplicate key
     * overwrites the earlier value, and a key that is absent leaves its variable at its starting
     * value with its mask bit still set.
     */
    override fun fromJson(reader: JsonReader): Purchase {
        var code: String? = null
        var id: String? = null
        var buyer: DeprecatedUser? = null
        // Primitive parameters start at 0 or false rather than null because reflective newInstance
        // cannot unbox null into an int or boolean; while their bit stays set, the constructor
        // replaces these placeholders with the declared defaults.
        var quantity: Int? = 0
        var price: BigDecimal? = null
        var status: String? = null
        var dateSold: Date? = null
        var priceTotal: BigDecimal? = null
        var priceGalraro: BigDecimal? = null
        var fee: BigDecimal? = null
        var priceToSeller: BigDecimal? = null
        var priceAddon: BigDecimal? = null
        var tax: BigDecimal? = null
        var priceShipping: BigDecimal? = null
        var market: String? = null
        var paypalEmail: String? = null
        var expressShipping: Boolean? = false
        var priceShippingExpress: BigDecimal? = null
        var problem: Boolean? = null
        var sellerType: String? = null
        var local: Boolean? = false
        var metro: Metro? = null
        var meetingLocation: Location? = null
        var address: Address? = null
        var comments: List<Comment>? = null
        var images: List<Image>? = null
        var payments: List<Payment>? = null
        var seller: DeprecatedUser? = null
        var items: List<SaleItem>? = null
        var shipments: List<Shipment>? = null
        var nextStep: NextStep? = null
        var rating: Rating? = null
        var currentBuyer: Boolean? = false
        var currentSeller: Boolean? = false
        // Both masks start at -1, all bits set, meaning every parameter should use its default.
        // Example: if only "id" and "price" arrive, mask0 = -1 with bits 1 and 4 cleared = -1 - 2
        // - 16 = -19.
        var mask0 = -1
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Each branch clears the bit of its Purchase constructor parameter (declaration order,
            // not option order: date_ship_by, ask_price and the seller/buyer fees are not read).
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming the name, so skipName must run
                    // first; skipValue then discards the value whole, including a nested object or
                    // array.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // code clears no mask bit; a JSON null fails here, and an absent code is
                    // caught only when the constructor arguments are built.
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                }
                1 -> {
                    id = optionalStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    buyer = optionalUserAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    // quantity, price and every amount field reject JSON null but may be absent,
                    // in which case their mask bit stays set and the constructor default applies.
                    quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    price = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    status = optionalStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    dateSold = optionalDateAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    priceTotal = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceTotal", "amount_total", reader)
                    // The bit is 8, not 7, because bit 7 belongs to the unread dateShipBy
                    // parameter; for the same reason priceGalraro takes bit 10 and priceToSeller
                    // takes bit 14.
                    mask0 = mask0 and (1 shl 8).inv()
                }
                8 -> {
                    priceGalraro = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceGalraro", "amount_galraro", reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                9 -> {
                    fee = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fee", "amount_fee", reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                10 -> {
                    priceToSeller = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceToSeller", "amount_seller", reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                11 -> {
                    priceAddon = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceAddon", "amount_addon", reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                12 -> {
                    tax = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tax", "amount_tax", reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                13 -> {
                    priceShipping = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceShipping", "amount_shipping", reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                14 -> {
                    market = optionalStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                15 -> {
                    paypalEmail = optionalStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                16 -> {
                    expressShipping = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expressShipping", "express_shipping", reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                17 -> {
                    priceShippingExpress = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceShippingExpress", "shipping_price", reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                18 -> {
                    problem = optionalBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                19 -> {
                    sellerType = optionalStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                20 -> {
                    local = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("local", "is_local", reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                21 -> {
                    metro = optionalMetroAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                22 -> {
                    meetingLocation = optionalLocationAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }
                23 -> {
                    address = optionalAddressAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }
                24 -> {
                    comments = optionalCommentsAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 28).inv()
                }
                25 -> {
                    images = optionalImagesAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 29).inv()
                }
                26 -> {
                    payments = optionalPaymentsAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 30).inv()
                }
                27 -> {
                    seller = optionalUserAdapter.fromJson(reader)
                    // seller is parameter 31, the last one that fits in mask0; (1 shl 31).inv()
                    // equals Int.MAX_VALUE, so this step clears the sign bit.
                    mask0 = mask0 and (1 shl 31).inv()
                }
                28 -> {
                    items = optionalSaleItemsAdapter.fromJson(reader)
                    // Parameters from index 32 onward use mask1 at bit index minus 32, so items
                    // (index 32) is bit 0 and currentSeller (index 37) is bit 5.
                    mask1 = mask1 and (1 shl 0).inv()
                }
                29 -> {
                    shipments = optionalShipmentsAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 1).inv()
                }
                30 -> {
                    nextStep = optionalNextStepAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 2).inv()
                }
                31 -> {
                    rating = optionalRatingAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 3).inv()
                }
                32 -> {
                    currentBuyer = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentBuyer", "is_buyer", reader)
                    mask1 = mask1 and (1 shl 4).inv()
                }
                33 -> {
                    currentSeller = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentSeller", "is_seller", reader)
                    mask1 = mask1 and (1 shl 5).inv()
                }
                else -> {
                }
            }
        }
        // Consumes the closing brace; without it, a caller reading an enclosing array or object
        // would be left positioned inside this one.
        reader.endObject()

        // The parameter types must match Purchase's synthetic default-argument constructor
        // exactly, followed by the two masks and the marker class. Adding, removing or retyping a
        // Purchase parameter makes this lookup throw NoSuchMethodException until the types, the
        // newInstance arguments and the bit numbers in fromJson are all updated together.
        val constructorLocal = constructorRef ?: Purchase::class.java.getDeclaredConstructor(
            String::class.java, // code
            String::class.java, // id
            DeprecatedUser::class.java, // buyer
            Int::class.javaPrimitiveType, // quantity
            BigDecimal::class.java, // price
            String::class.java, // status
            Instant::class.java, // dateSold
            Instant::class.java, // dateShipBy
            BigDecimal::class.java, // priceTotal
            BigDecimal::class.java, // askPrice
            BigDecimal::class.java, // priceGalraro
            BigDecimal::class.java, // fee
            BigDecimal::class.java, // feeSeller
            BigDecimal::class.java, // feeBuyer
            BigDecimal::class.java, // priceToSeller
            BigDecimal::class.java, // priceAddon
            BigDecimal::class.java, // tax
            BigDecimal::class.java, // priceShipping
            String::class.java, // market
            String::class.java, // paypalEmail
            Boolean::class.javaPrimitiveType, // expressShipping
            BigDecimal::class.java, // priceShippingExpress
            Boolean::class.javaObjectType, // problem
            String::class.java, // sellerType
            Boolean::class.javaPrimitiveType, // local
            Metro::class.java, // metro
            Location::class.java, // meetingLocation
            Address::class.java, // address
            List::class.java, // comments
            List::class.java, // images
            List::class.java, // payments
            DeprecatedUser::class.java, // seller
            List::class.java, // items
            List::class.java, // shipments
            NextStep::class.java, // nextStep
            Rating::class.java, // rating
            Boolean::class.javaPrimitiveType, // currentBuyer
            Boolean::class.javaPrimitiveType, // currentSeller
            Int::class.javaPrimitiveType, // mask0
            Int::class.javaPrimitiveType, // mask1
            Util.DEFAULT_CONSTRUCTOR_MARKER // DefaultConstructorMarker
        ).also { constructorRef = it }

        // Arguments follow the same order as the lookup above. The four nulls fill dateShipBy,
        // askPrice, feeSeller and feeBuyer, whose bits are never cleared, so their declared
        // defaults are used. A missing code raises a JsonDataException here, dateSold is converted
        // from Date to Instant with null kept as null, and the trailing null fills the marker
        // slot.
        return constructorLocal.newInstance(
            code ?: throw Util.missingProperty("code", "code", reader),
            id,
            buyer,
            quantity,
            price,
            status,
            dateSold?.let { Instant.fromEpochMilliseconds(it.time) },
            null,
            priceTotal,
            null,
            priceGalraro,
            fee,
            null,
            null,
            priceToSeller,
            priceAddon,
            tax,
            priceShipping,
            market,
            paypalEmail,
            expressShipping,
            priceShippingExpress,
            problem,
            sellerType,
            local,
            metro,
            meetingLocation,
            address,
            comments,
            images,
            payments,
            seller,
            items,
            shipments,
            nextStep,
            rating,
            currentBuyer,
            currentSeller,
            mask0,
            mask1,
            null
        )
    }

    /**
     * Writes every one of the 34 option keys in table order. dateShipBy, askPrice, feeSeller and
     * feeBuyer are never written, so a write-then-read round trip gives those four their
     * constructor defaults rather than their original values.
     */
    override fun toJson(writer: JsonWriter, value: Purchase?) {
        if (value == null) {
            // A null Purchase is rejected here rather than written as JSON null; wrapping this
            // adapter with nullSafe() lets null values through.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("id")
        optionalStringAdapter.toJson(writer, value.id)
        writer.name("buyer")
        optionalUserAdapter.toJson(writer, value.buyer)
        writer.name("quantity")
        intAdapter.toJson(writer, value.quantity)
        writer.name("price")
        bigDecimalAdapter.toJson(writer, value.price)
        writer.name("status")
        optionalStringAdapter.toJson(writer, value.status)
        writer.name("date_sold")
        // The reverse of the read-side conversion: the Instant becomes a Date with the same epoch
        // milliseconds, and a null dateSold stays null.
        optionalDateAdapter.toJson(writer, value.dateSold?.let { Date(it.toEpochMilliseconds()) })
        writer.name("amount_total")
        bigDecimalAdapter.toJson(writer, value.priceTotal)
        writer.name("amount_galraro")
        bigDecimalAdapter.toJson(writer, value.priceGalraro)
        writer.name("amount_fee")
        bigDecimalAdapter.toJson(writer, value.fee)
        writer.name("amount_seller")
        bigDecimalAdapter.toJson(writer, value.priceToSeller)
        writer.name("amount_addon")
        bigDecimalAdapter.toJson(writer, value.priceAddon)
        writer.name("amount_tax")
        bigDecimalAdapter.toJson(writer, value.tax)
        writer.name("amount_shipping")
        bigDecimalAdapter.toJson(writer, value.priceShipping)
        writer.name("market")
        optionalStringAdapter.toJson(writer, value.market)
        writer.name("paypal_email")
        optionalStringAdapter.toJson(writer, value.paypalEmail)
        writer.name("express_shipping")
        booleanAdapter.toJson(writer, value.expressShipping)
        writer.name("shipping_price")
        bigDecimalAdapter.toJson(writer, value.priceShippingExpress)
        writer.name("problem")
        optionalBooleanAdapter.toJson(writer, value.problem)
        writer.name("seller_type")
        optionalStringAdapter.toJson(writer, value.sellerType)
        writer.name("is_local")
        booleanAdapter.toJson(writer, value.local)
        writer.name("metro")
        optionalMetroAdapter.toJson(writer, value.metro)
        writer.name("local_meeting_location")
        optionalLocationAdapter.toJson(writer, value.meetingLocation)
        writer.name("shipping_address")
        optionalAddressAdapter.toJson(writer, value.address)
        writer.name("comments")
        optionalCommentsAdapter.toJson(writer, value.comments)
        writer.name("images")
        optionalImagesAdapter.toJson(writer, value.images)
        writer.name("payments")
        optionalPaymentsAdapter.toJson(writer, value.payments)
        writer.name("seller")
        // The same user adapter as buyer, so both nested users are written in the same shape.
        optionalUserAdapter.toJson(writer, value.seller)
        writer.name("sale_items")
        optionalSaleItemsAdapter.toJson(writer, value.items)
        writer.name("sale_shipments")
        optionalShipmentsAdapter.toJson(writer, value.shipments)
        writer.name("next_step")
        optionalNextStepAdapter.toJson(writer, value.nextStep)
        writer.name("sale_rating")
        optionalRatingAdapter.toJson(writer, value.rating)
        writer.name("is_buyer")
        // is_buyer and is_seller are always written as plain booleans, matching the non-null read
        // path that rejects JSON null for them.
        booleanAdapter.toJson(writer, value.currentBuyer)
        writer.name("is_seller")
        booleanAdapter.toJson(writer, value.currentSeller)
        writer.endObject()
    }
}
