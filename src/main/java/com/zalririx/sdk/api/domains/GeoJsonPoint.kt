/*
 * Holds a point's coordinates and converts it to and from the GeoJSON object form through a
 * private surrogate class; the custom serializer wraps the list on writing and unwraps it on
 * reading.
 */
package com.zalririx.sdk.api.domains

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A GeoJSON point: {"type": "Point", "coordinates": [longitude, latitude]}. [coordinates] keeps
 * GeoJSON's order, longitude first.
 */
class GeoJsonPoint(private val coordinates: List<Double>) {

    fun coordinates(): List<Double> = coordinates

    /**
     * Points are equal when their coordinate lists are equal element by element, which matches
     * hashCode.
     */
    override fun equals(other: Any?): Boolean = other is GeoJsonPoint && other.coordinates == coordinates

    override fun hashCode(): Int = coordinates.hashCode()

    override fun toString(): String = "GeoJsonPoint(coordinates=$coordinates)"

    @Serializable
    private class Surrogate(val type: String = "Point", val coordinates: List<Double>)

    /** Reads and writes the GeoJSON object form. */
    object Serializer : KSerializer<GeoJsonPoint> {
        override val descriptor: SerialDescriptor = Surrogate.serializer().descriptor

        override fun serialize(encoder: Encoder, value: GeoJsonPoint) =
            encoder.encodeSerializableValue(Surrogate.serializer(), Surrogate(coordinates = value.coordinates))

        /**
         * Only the coordinates are kept; the type read is not checked, and a missing one defaults
         * to "Point".
         */
        override fun deserialize(decoder: Decoder): GeoJsonPoint =
            GeoJsonPoint(decoder.decodeSerializableValue(Surrogate.serializer()).coordinates)
    }
}
