package com.zalririx.sdk.internal.utils

import com.zalririx.sdk.api.domains.Instant

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Encodes an instant as ISO-8601 text in UTC, e.g. "2024-05-01T08:30:00Z", and reads any
 * ISO-8601 instant back to its epoch millisecond.
 */
internal object InstantSerializer : KSerializer<Instant> {
    override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("ZalririxInstant", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Instant) {
        encoder.encodeString(java.time.Instant.ofEpochMilli(value.toEpochMilli()).toString())
    }

    override fun deserialize(decoder: Decoder): Instant =
            Instant.ofEpochMilli(java.time.Instant.parse(decoder.decodeString()).toEpochMilli())
}
