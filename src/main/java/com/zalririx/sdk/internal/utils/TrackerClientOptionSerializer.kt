/*
 * Maps a tracker client option to and from one JSON string, so options are stored and sent as
 * plain text values. Writing uses each option's toString and reading uses
 * TrackerClientOptionFactory.fromString, so the two must agree for a value to round-trip.
 */
package com.zalririx.sdk.internal.utils

import com.zalririx.sdk.internal.domains.trackerclientoptions.TrackerClientOption
import com.zalririx.sdk.internal.domains.trackerclientoptions.TrackerClientOptionFactory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A tracker option in its string form ("syncInterval:30000", "beOutEnabled"), read back through
 * [TrackerClientOptionFactory]; a string no option parses is an [UnknownTypeException].
 */
object TrackerClientOptionSerializer : KSerializer<TrackerClientOption> {
    /**
     * The descriptor is a primitive STRING, so formats write the option as a bare string rather
     * than as an object.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("ZalririxTrackerClientOption", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: TrackerClientOption) {
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): TrackerClientOption {
        val text = decoder.decodeString()
        // A null from the factory means no option parsed the text; the exception keeps the raw
        // text for the log.
        return TrackerClientOptionFactory.fromString(text)
            ?: throw UnknownTypeException("unknown tracker client option $text")
    }
}
