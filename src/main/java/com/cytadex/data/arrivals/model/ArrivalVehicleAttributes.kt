package com.cytadex.data.arrivals.model

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget
import com.cytadex.core.model.time.UtcTime
import com.cytadex.util.time.CongestionLevel

/**
 * reportTime is in epoch milliseconds. A null in any other field means the value is not known,
 * which is distinct from false or a default level.
 */
class ArrivalVehicleAttributes(@JvmField val reportTime: Long, @JvmField val congestionLevel: CongestionLevel?, @JvmField val congestionSource: CongestionSource?, @JvmField val isAccessible: Boolean?, @JvmField val isNfcSupported: Boolean?) {

    class ArrivalVehicleAttributesCoder(name: String, version: Int) : ObjectCodec<ArrivalVehicleAttributes>(name, version) {
        override fun isVersionSupported(version: Int) = version == 0

        // Nullable booleans are stored as a presence flag followed by the value.
        override fun read(input: ReadableSource, version: Int) = ArrivalVehicleAttributes((UtcTime.SERIALIZER.read(input) as UtcTime).epochMilliseconds,
            input.readNullableObject(CongestionLevel.CODER), input.readNullableObject(CongestionSource), input.takeIf { it.readBoolean() }?.readBoolean(), input.takeIf { it.readBoolean() }?.readBoolean())

        override fun writeBody(data: ArrivalVehicleAttributes, output: WritableTarget) {
            // The time is written as a UtcTime with its codec version, which
            // UtcTime.SERIALIZER.read in read consumes before taking epochMilliseconds.
            output.writeInt(UtcTime.SERIALIZER.version)
            UtcTime.SERIALIZER.writeBody(UtcTime(data.reportTime), output)
            output.writeNullableObject(data.congestionLevel, CongestionLevel.CODER)
            output.writeNullableObject(data.congestionSource, CongestionSource)

            // The presence flag comes first so read can tell null from false. For example,
            // null is written as a single false, false as true then false, and true as true then
            // true.
            if (data.isAccessible == null) {
                output.writeBoolean(false)
            } else {
                output.writeBoolean(true)
                output.writeBoolean(data.isAccessible)
            }

            // This uses the same flag-then-value layout as isAccessible and must follow it,
            // matching the read order.
            if (data.isNfcSupported == null) {
                output.writeBoolean(false)
            } else {
                output.writeBoolean(true)
                output.writeBoolean(data.isNfcSupported)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArrivalVehicleAttributes) return false
        // Times are compared through UtcTime.epochMillisEqual rather than plain ==.
        if (!UtcTime.epochMillisEqual(reportTime, other.reportTime)) return false
        if (congestionLevel != other.congestionLevel) return false
        if (congestionSource != other.congestionSource) return false
        if (isAccessible != other.isAccessible) return false
        return isNfcSupported == other.isNfcSupported
    }

    override fun hashCode(): Int {
        var result = reportTime.hashCode()
        result = result * 31 + (congestionLevel?.hashCode() ?: 0)
        result = result * 31 + (congestionSource?.hashCode() ?: 0)
        result = result * 31 + (isAccessible?.hashCode() ?: 0)
        result = result * 31 + (isNfcSupported?.hashCode() ?: 0)
        return result
    }

    /**
     * reportTime is printed through UtcTime.formatMillis rather than as raw milliseconds.
     */
    override fun toString() = "ArrivalVehicleAttributes(reportTime=" + UtcTime.formatMillis(reportTime) + ", congestionLevel=" + congestionLevel +
        ", congestionSource=" + congestionSource + ", isAccessible=" + isAccessible + ", isNfcSupported=" + isNfcSupported + ")"

    companion object {
        @JvmField
        val CODER = ArrivalVehicleAttributesCoder(ArrivalVehicleAttributes::class.java.name, 0)
    }
}
