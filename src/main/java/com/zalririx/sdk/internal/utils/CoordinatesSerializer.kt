/*
 * Turns a Coordinates value into a two-element double array and back by delegating to the built-in
 * DoubleArray serializer. Serialize writes longitude at index 0 and latitude at index 1, and
 * deserialize reads the same positions back.
 */
package com.zalririx.sdk.internal.utils

import com.zalririx.sdk.internal.domains.Coordinates

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.DoubleArraySerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Encodes coordinates as a `[longitude, latitude]` array.
 */
internal object CoordinatesSerializer : KSerializer<Coordinates> {
    private val impl: KSerializer<DoubleArray> = DoubleArraySerializer()

    /**
     * Wraps the array's descriptor under its own serial name, so formats still see a list of
     * doubles.
     */
    override val descriptor: SerialDescriptor =
            SerialDescriptor("Coordinates", impl.descriptor)

    override fun serialize(encoder: Encoder, value: Coordinates) {
        encoder.encodeSerializableValue(
                impl,
                doubleArrayOf(
                        value.longitude,
                        value.latitude,
                )
        )
    }

    /**
     * An array shorter than two elements fails with an index error, and any extra elements are
     * ignored.
     */
    override fun deserialize(decoder: Decoder): Coordinates =
            decoder.decodeSerializableValue(impl).let { Coordinates(it[1], it[0]) }
}
