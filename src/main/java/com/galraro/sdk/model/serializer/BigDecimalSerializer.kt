package com.galraro.sdk.model.serializer

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Maps BigDecimal to and from a JSON float, so every value that passes through carries at most
 * float precision.
 */
object BigDecimalSerializer : KSerializer<BigDecimal> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("BigDecimal", PrimitiveKind.INT)

    /**
     * The decoded float is widened into a BigDecimal, so any rounding already done by the float
     * stays in the result.
     */
    override fun deserialize(decoder: Decoder): BigDecimal {
        val floatValue = decoder.decodeFloat()
        return BigDecimal.fromFloat(floatValue)
    }

    /**
     * Throws ArithmeticException rather than silently losing digits when the value has no exact
     * float form (more than 24 bits of precision, or an exponent outside -45..38).
     */
    override fun serialize(encoder: Encoder, value: BigDecimal) {
        encoder.encodeFloat(value.floatValue(exactRequired = true))
    }
}
