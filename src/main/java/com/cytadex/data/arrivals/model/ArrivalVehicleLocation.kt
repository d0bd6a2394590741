/*
 * Records one position sample for a vehicle: its id, the sample time in epoch milliseconds,
 * coordinates, status and source, with a nested codec for binary storage. writeBody wraps the time
 * in a UtcTime and writes it as a codec version plus a body. read unwraps it back to
 * epochMilliseconds, so the field stays a plain Long in memory. The other fields delegate to their
 * own readers and writers in a fixed order.
 */
package com.cytadex.data.arrivals.model

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.core.model.time.UtcTime

class ArrivalVehicleLocation(@JvmField val vehicleId: String, @JvmField val sampleTime: Long, @JvmField val location: LatLonE6, @JvmField val status: ArrivalVehicleLocationStatus, @JvmField val source: ArrivalVehicleLocationSource) {

    class ArrivalVehicleLocationCoder(name: String, version: Int) : ObjectCodec<ArrivalVehicleLocation>(name, version) {
        /**
         * Only version 0 is accepted, which is the version CODER below is built with.
         */
        override fun isVersionSupported(version: Int) = version == 0
        /**
         * The read order must mirror writeBody: vehicle id, time, location, status, then source.
         */
        override fun read(input: ReadableSource, version: Int) = ArrivalVehicleLocation(input.readNonNullString(), (UtcTime.SERIALIZER.read(input) as UtcTime).epochMilliseconds,
            LatLonE6.READER.read(input), ArrivalVehicleLocationStatus.Coder.read(input), ArrivalVehicleLocationSource.Coder.read(input))

        override fun writeBody(data: ArrivalVehicleLocation, output: WritableTarget) {
            output.writeNonNullString(data.vehicleId)
            // The version int comes before the UtcTime body, and read hands both to
            // UtcTime.SERIALIZER.read.
            output.writeInt(UtcTime.SERIALIZER.version)
            UtcTime.SERIALIZER.writeBody(UtcTime(data.sampleTime), output)
            // Location, status and source each use their own coder after the time, in the same
            // order read calls their readers.
            LatLonE6.WRITER.write(data.location, output)
            ArrivalVehicleLocationStatus.Coder.write(data.status, output)
            ArrivalVehicleLocationSource.Coder.write(data.source, output)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArrivalVehicleLocation) return false
        if (vehicleId != other.vehicleId) return false
        // The sample time is compared with UtcTime.epochMillisEqual rather than ==.
        if (!UtcTime.epochMillisEqual(sampleTime, other.sampleTime)) return false
        if (location != other.location) return false
        if (status != other.status) return false
        return source == other.source
    }

    /**
     * Combines the five fields in the order equals checks them, using the usual multiply-by-31
     * step.
     */
    override fun hashCode(): Int {
        var result = vehicleId.hashCode()
        result = result * 31 + sampleTime.hashCode()
        result = result * 31 + location.hashCode()
        result = result * 31 + status.hashCode()
        result = result * 31 + source.hashCode()
        return result
    }

    /**
     * Formats the time through UtcTime.formatMillis instead of printing the raw millisecond count.
     */
    override fun toString() = "ArrivalVehicleLocation(vehicleId=$vehicleId, sampleTime=${UtcTime.formatMillis(sampleTime)}, location=$location, status=$status, source=$source)"

    companion object {
        @JvmField
        val CODER = ArrivalVehicleLocationCoder(ArrivalVehicleLocation::class.java.name, 0)
    }
}
