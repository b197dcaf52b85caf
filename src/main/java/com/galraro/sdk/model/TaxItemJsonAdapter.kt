/*
 * Reads and writes TaxItem as a JSON object whose only recognised key, tax_amount, holds the tax
 * value, decoded by whatever BigDecimal adapter the Moshi instance supplies. The key is required:
 * fromJson fails both when it is missing and when it is null, and toJson always writes it.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.ionspin.kotlin.bignum.decimal.BigDecimal

@Suppress("unused")
class TaxItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TaxItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tax_amount")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "tax")

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("TaxItem").append(')') }

    override fun fromJson(reader: JsonReader): TaxItem {
        var tax: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unrecognised keys are skipped along with their values, so only tax_amount
                    // affects the result.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> tax = this.bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tax",
                    "tax_amount", reader)
            }
        }
        reader.endObject()
        // tax can still be null here only if tax_amount never appeared, because a null value
        // already threw inside the loop.
        return tax?.let { TaxItem(
            tax =
                it
            ) } ?: throw Util.missingProperty("tax", "tax_amount",
            reader)
    }

    override fun toJson(writer: JsonWriter, value: TaxItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tax_amount")
        this.bigDecimalAdapter.toJson(writer, value.tax)
        writer.endObject()
    }
}
