/*
 * Holds the identifiers that tie an arrival to its trip, pattern, line, stop and optional shape
 * and frequency, plus the stop's position within the pattern, and serializes them through a nested
 * codec. writeBody emits the fields in a fixed order and read rebuilds the object in that same
 * order, so the two must change together. Required ids are written inline as a version followed by
 * a body, while the two optional ids go through the nullable-object helpers. equals and hashCode
 * cover all eight fields.
 */
package com.cytadex.data.arrivals.model

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget
import com.cytadex.core.model.metro.MetroEntityId

class ArrivalTripInfo(@JvmField val tripId: String, @JvmField val patternId: MetroEntityId, @JvmField val patternStopIndex: Int, @JvmField val patternSize: Int, @JvmField val lineId: MetroEntityId, @JvmField val stopId: MetroEntityId, @JvmField val shapeId: MetroEntityId?, @JvmField val frequencyId: MetroEntityId?) {

    class ArrivalTripInfoCoder(name: String, version: Int) : ObjectCodec<ArrivalTripInfo>(name, version) {
        /**
         * Only version 0 is accepted, which is the version CODER below is built with.
         */
        override fun isVersionSupported(version: Int) = version == 0
        /**
         * The read order must mirror writeBody: tripId, patternId, index, size, lineId, stopId,
         * shapeId, frequencyId. Required ids go through SERIALIZER.read and optional ones through
         * readNullableObject.
         */
        override fun read(input: ReadableSource, version: Int) = ArrivalTripInfo(input.readNonNullString(), MetroEntityId.SERIALIZER.read(input) as MetroEntityId, input.readInt(),
            input.readInt(), MetroEntityId.SERIALIZER.read(input) as MetroEntityId, MetroEntityId.SERIALIZER.read(input) as MetroEntityId, input.readNullableObject(MetroEntityId.SERIALIZER) as MetroEntityId?, input.readNullableObject(MetroEntityId.SERIALIZER) as MetroEntityId?)

        override fun writeBody(data: ArrivalTripInfo, output: WritableTarget) {
            // tripId is non-null, so it uses the non-null string form, which readNonNullString
            // matches in read.
            output.writeNonNullString(data.tripId)
            // Each non-null id is written as the codec version followed by its data.
            output.writeInt(MetroEntityId.SERIALIZER.version)
            MetroEntityId.SERIALIZER.writeBody(data.patternId, output)
            // Index and size sit between patternId and lineId as two plain ints, read back by the
            // two readInt calls in the same order.
            output.writeInt(data.patternStopIndex)
            output.writeInt(data.patternSize)
            output.writeInt(MetroEntityId.SERIALIZER.version)
            MetroEntityId.SERIALIZER.writeBody(data.lineId, output)
            output.writeInt(MetroEntityId.SERIALIZER.version)
            MetroEntityId.SERIALIZER.writeBody(data.stopId, output)
            // shapeId and frequencyId may be null, so they go through writeNullableObject, paired
            // with readNullableObject in read, where the result is cast to MetroEntityId?.
            output.writeNullableObject(data.shapeId, MetroEntityId.SERIALIZER)
            output.writeNullableObject(data.frequencyId, MetroEntityId.SERIALIZER)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArrivalTripInfo) return false
        if (tripId != other.tripId) return false
        if (patternId != other.patternId) return false
        if (patternStopIndex != other.patternStopIndex) return false
        if (patternSize != other.patternSize) return false
        if (lineId != other.lineId) return false
        if (stopId != other.stopId) return false
        if (shapeId != other.shapeId) return false
        return frequencyId == other.frequencyId
    }

    /**
     * Ints are added directly and an absent id adds 0; Int arithmetic wraps on overflow rather
     * than failing.
     */
    override fun hashCode(): Int {
        var result = tripId.hashCode()
        result = result * 31 + patternId.hashCode()
        result = result * 31 + patternStopIndex
        result = result * 31 + patternSize
        result = result * 31 + lineId.hashCode()
        result = result * 31 + stopId.hashCode()
        result = result * 31 + (shapeId?.hashCode() ?: 0)
        result = result * 31 + (frequencyId?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "ArrivalTripInfo(tripId=$tripId, patternId=$patternId, patternStopIndex=$patternStopIndex, " +
        "patternSize=$patternSize, lineId=$lineId, stopId=$stopId, shapeId=$shapeId, frequencyId=$frequencyId)"

    companion object {
        @JvmField
        val CODER = ArrivalTripInfoCoder(ArrivalTripInfo::class.java.name, 0)
    }
}
