/*
 * Writes a Duration as a single long count of milliseconds and rebuilds it from that long, so any
 * format sees it as a plain number.
 */
package com.zalririx.sdk.internal.utils

import com.zalririx.sdk.api.domains.Duration

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Encodes a duration as its length in milliseconds.
 */
internal object DurationSerializer : KSerializer<Duration> {
    override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("ZalririxDuration", PrimitiveKind.LONG)

    override fun serialize(encoder: Encoder, value: Duration) {
        encoder.encodeLong(value.toMillis())
    }

    /**
     * The decoded long goes straight to Duration.ofMillis, with no range check here.
     */
    override fun deserialize(decoder: Decoder): Duration = Duration.ofMillis(decoder.decodeLong())
}
