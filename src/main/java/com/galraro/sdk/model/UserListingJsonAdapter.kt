package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class UserListingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserListing>() {
    /**
     * The JSON keys sale and date_updated map to properties saleCode and date, in both reading and
     * writing.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("listing", "product", "sale",
        "date_updated")

    private val nullableListingAdapter: JsonAdapter<Listing?> = moshi.adapter(Listing::class.java,
        emptySet(), "listing")

    private val nullableProductAdapter: JsonAdapter<Product?> = moshi.adapter(Product::class.java,
        emptySet(), "product")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "saleCode")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("UserListing").append(')') }

    /**
     * No mask is used: all four properties are nullable and absent keys simply pass null to the
     * primary constructor.
     */
    override fun fromJson(reader: JsonReader): UserListing {
        var listing: Listing? = null
        var product: Product? = null
        var saleCode: String? = null
        var date: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> listing = this.nullableListingAdapter.fromJson(reader)
                1 -> product = this.nullableProductAdapter.fromJson(reader)
                2 -> saleCode = this.nullableStringAdapter.fromJson(reader)
                3 -> date = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A missing key and an explicit null give the same result, since both leave the value
        // null.
        return UserListing(
            listing = listing,
            product = product,
            saleCode = saleCode,
            date = date?.let { kotlin.time.Instant.parse(it) }
        )
    }

    /**
     * Writing uses the same four keys as reading, so a round trip keeps sale as the key for
     * saleCode.
     */
    override fun toJson(writer: JsonWriter, value: UserListing?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("listing")
        this.nullableListingAdapter.toJson(writer, value.listing)
        writer.name("product")
        this.nullableProductAdapter.toJson(writer, value.product)
        writer.name("sale")
        this.nullableStringAdapter.toJson(writer, value.saleCode)
        writer.name("date_updated")
        this.nullableStringAdapter.toJson(writer, value.date?.toString())
        writer.endObject()
    }
}
