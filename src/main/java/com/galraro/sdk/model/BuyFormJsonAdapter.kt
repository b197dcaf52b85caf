/*
 * Translates a BuyForm between its snake_case JSON object and the model. Three amount keys become
 * BigDecimal values, and three more keys become AddOn values. fromJson decodes the keys in any
 * order and clears one mask bit per key seen. It builds the model through its synthetic defaults
 * constructor, which is fetched by reflection on first use and cached in constructorRef. toJson
 * writes all six keys under the same JSON names that fromJson reads.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.ionspin.kotlin.bignum.decimal.BigDecimal

internal class BuyFormJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BuyForm>() {

    /**
     * Keys are in snake_case JSON names. Each index here matches a case below, and each amount key
     * maps to a differently named property, for example amount_galraro to fee.
     */
    private val options = JsonReader.Options.of(
        "amount_total",
        "amount_galraro",
        "amount_seller",
        "add_tax",
        "warranty_plan",
        "express_shipping",
    )

    /**
     * One BigDecimal adapter decodes all three amount keys. It is requested from the given Moshi
     * instance once, when this adapter is built.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "totalPrice")
    /**
     * Shared by add_tax, warranty_plan and express_shipping.
     */
    private val addOnAdapter: JsonAdapter<AddOn?> =
        moshi.adapter(AddOn::class.java, emptySet(), "tax")

    @Volatile
    private var constructorRef: Constructor<BuyForm>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BuyForm)"

    override fun fromJson(reader: JsonReader): BuyForm {
        // Amounts start as null placeholders and stay null only when their key is absent. In that
        // case the set mask bit makes the constructor use the model default.
        var totalPrice: BigDecimal? = null
        var fee: BigDecimal? = null
        var sellerRevenue: BigDecimal? = null
        var tax: AddOn? = null
        var warranty: AddOn? = null
        var expressShipping: AddOn? = null
        // Bits 0 to 2 stand for totalPrice, fee and sellerRevenue, and bits 3 to 5 for tax,
        // warranty and expressShipping, matching the constructor order.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any amount fails the read, naming both the property and the
                    // JSON key, and does not take the default.
                    totalPrice = bigDecimalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalPrice", "amount_total", reader)
                    mask = mask and 4294967294L.toInt()
                }
                1 -> {
                    fee = bigDecimalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fee", "amount_galraro", reader)
                    mask = mask and 4294967293L.toInt()
                }
                2 -> {
                    sellerRevenue = bigDecimalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sellerRevenue", "amount_seller", reader)
                    mask = mask and 4294967291L.toInt()
                }
                // The add-ons have defaults in the model, so they clear their bits (3 to 5) too;
                // the parsed value may be null.
                3 -> { tax = addOnAdapter.fromJson(reader); mask = mask and (1 shl 3).inv() }
                // Example: an object holding only amount_total and a null add_tax ends with mask
                // at 0xFFFFFFF6. tax is built as null, while fee, sellerRevenue, warranty and
                // expressShipping take their defaults.
                4 -> { warranty = addOnAdapter.fromJson(reader); mask = mask and (1 shl 4).inv() }
                5 -> { expressShipping = addOnAdapter.fromJson(reader); mask = mask and (1 shl 5).inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Absent amounts fall back to the constructor defaults selected by the mask bits
        val ctor = constructorRef ?: BuyForm::class.java.getDeclaredConstructor(
            BigDecimal::class.java,
            BigDecimal::class.java,
            BigDecimal::class.java,
            AddOn::class.java,
            AddOn::class.java,
            AddOn::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // The mask must sit in the int slot just before the trailing null, which fills the
        // DefaultConstructorMarker slot.
        return ctor.newInstance(totalPrice, fee, sellerRevenue, tax, warranty, expressShipping, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: BuyForm?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each amount is written with the adapter that reads it, under the same snake_case key, so
        // output read back clears all six mask bits.
        writer.name("amount_total"); bigDecimalAdapter.toJson(writer, value.totalPrice)
        writer.name("amount_galraro"); bigDecimalAdapter.toJson(writer, value.fee)
        writer.name("amount_seller"); bigDecimalAdapter.toJson(writer, value.sellerRevenue)
        writer.name("add_tax"); addOnAdapter.toJson(writer, value.tax)
        writer.name("warranty_plan"); addOnAdapter.toJson(writer, value.warranty)
        writer.name("express_shipping"); addOnAdapter.toJson(writer, value.expressShipping)
        writer.endObject()
    }
}
