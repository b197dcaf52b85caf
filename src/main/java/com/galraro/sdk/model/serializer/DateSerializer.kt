/*
 * Converts between java.util.Date and text through kotlin.time.Instant.
 */
package com.galraro.sdk.model.serializer

import java.util.Date
import kotlin.time.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * java.util.Date as an ISO-8601 string, the form the server sends its dates in.
 */
object DateSerializer : KSerializer<Date> {
    /**
     * A string primitive, so a Date field appears in JSON as a string.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.galraro.sdk.model.Date", PrimitiveKind.STRING)

    /**
     * Text that is not ISO-8601 throws. Digits past milliseconds are dropped, since Date holds
     * only milliseconds.
     */
    override fun deserialize(decoder: Decoder): Date =
        Date(Instant.parse(decoder.decodeString()).toEpochMilliseconds())

    /**
     * Written in UTC with a Z suffix, whatever zone the original text used.
     */
    override fun serialize(encoder: Encoder, value: Date) =
        encoder.encodeString(Instant.fromEpochMilliseconds(value.time).toString())
}
