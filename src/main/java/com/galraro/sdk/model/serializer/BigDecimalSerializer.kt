package com.galraro.sdk.model.serializer

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.ionspin.kotlin.bignum.integer.BigInteger
import com.ionspin.kotlin.bignum.integer.chosenArithmetic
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

    override fun serialize(encoder: Encoder, value: BigDecimal) {
        var success = true
        // IEEE 754 floats have 24 bits of precision, so we check that this number fits within that range
        run {
            // BigDecimals are stored using two values: a significand and an exponent.
            // The exponent gives the position of the decimal point within the significand's digits.
            // The approximate bitLength is the bits of the integer part plus the bits
            // needed for the fractional part.
            val numberOfDigits = value.precision - value.exponent - 1
            // Example: 2.5 has significand 25, exponent 0 and precision 2, giving one decimal
            // digit; the integer part 2 takes 2 bits and the fraction .5 takes 1 bit, for 3 in
            // total.
            val approximateBitLength =
                if (numberOfDigits > 0) {
                    val moveLeftVal = if (value.exponent >= 0) {
                        value.significand / BigInteger.TEN.pow(numberOfDigits)
                    } else {
                        BigInteger.ZERO
                    }
                    val intPart = chosenArithmetic.bitLength(moveLeftVal.magnitude)
                    val fractionalPart = value.significand.divrem(BigInteger.TEN.pow(numberOfDigits)).remainder
                    var fract = BigDecimal(fractionalPart, -1L)
                    var count = 0
                    val fractMoveRightList = ArrayList<Int>()
                    // we don't have infinite precision to compute infinite bits! Cap our attempts to store all the necessary bits.
                    while (fract != BigDecimal.ZERO && count <= 24) {
                        // Doubling the fraction and taking its integer part yields the next binary
                        // digit after the point.
                        fract = fract.multiply(BigDecimal.fromInt(2))
                        fractMoveRightList.add(if (fract >= BigDecimal.ONE) 1 else 0)
                        if (fract >= BigDecimal.ONE) {
                            fract = fract.divideAndRemainder(BigDecimal.ONE).second
                        }
                        count++
                    }
                    // A fraction with no finite binary form stops after 25 digits, which is enough
                    // to exceed the 24-bit limit.
                    val bitLength = fractMoveRightList.size + intPart
                    bitLength
                } else {
                    // No fractional part: count the bits between the highest and the lowest set bit of the significand
                    val bitLength = chosenArithmetic.bitLength(value.significand.magnitude) -
                        chosenArithmetic.trailingZeroBits(value.significand.magnitude)
                    bitLength
                }
            if (approximateBitLength > 24) {
                success = false
            }
        }

        // The exponent must also lie within -45..38 to be representable as a float
        if (value.exponent !in -45..38) {
            success = false
        }

        // Throws rather than silently losing digits when the value has no exact float form.
        if (!success) throw ArithmeticException("Value cannot be narrowed to float")

        // Divide by a precomputed power of ten when one is available, otherwise parse the text form
        val numberOfDecimals = value.precision - 1 - value.exponent
        // A zero or positive decimal count with a table entry divides the significand directly;
        // every other case parses the decimal text.
        val floatValue = if (numberOfDecimals >= 0) {
            if (numberOfDecimals < BigDecimal.float10pow.size) {
                (value.significand.longValue() / BigDecimal.float10pow[numberOfDecimals.toInt()]).toFloat()
            } else {
                value.toString().toFloat()
            }
        } else {
            value.toString().toFloat()
        }
        encoder.encodeFloat(floatValue)
    }
}
