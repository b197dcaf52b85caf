/*
 * Moshi adapter that reads BigDecimal from the next token as a string and writes it back as a
 * string.
 */
package com.galraro.sdk.data.network.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import java.math.BigDecimal

class BigDecimalAdapter: JsonAdapter<BigDecimal>() {
    override fun fromJson(reader: JsonReader?) = BigDecimal(reader?.nextString())

    override fun toJson(writer: JsonWriter?, value: BigDecimal?) {
        // Plain notation avoids exponents, so 1E+3 is written as "1000".
        writer?.value(value?.toPlainString())
    }

}
