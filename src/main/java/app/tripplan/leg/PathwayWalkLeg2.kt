/*
 * Describes a walk between two stops over a time interval, where each stop has an optional pathway
 * id, and serializes it field by field. writeBody writes the time interval, origin stop, origin
 * pathway, destination stop and destination pathway, and read takes them back in exactly that
 * order.
 */
package app.tripplan.leg

import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.core.model.time.TimeInterval
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

data class PathwayWalkLegEntity(
    val timeInterval: TimeInterval,
    val originStopId: MetroEntityId,
    val originPathwayId: String?,
    val destinationStopId: MetroEntityId,
    val destinationPathwayId: String?
) : Leg2 {

    class PathwayWalkLegCoder(codecName: String, codecVersion: Int) : ObjectCodec<PathwayWalkLegEntity>(codecName, codecVersion) {

        /**
         * Accepts only version 0, the version CODER is created with.
         */
        override fun isVersionSupported(version: Int): Boolean = version == 0

        override fun read(source: ReadableSource, version: Int): PathwayWalkLegEntity {
            val timeInterval = TimeInterval.CODER.read(source) as TimeInterval
            val originStopId = MetroEntityId.SERIALIZER.read(source) as MetroEntityId
            val originPathwayId = source.readString()
            val destinationStopId = MetroEntityId.SERIALIZER.read(source) as MetroEntityId
            val destinationPathwayId = source.readString()
            return PathwayWalkLegEntity(timeInterval, originStopId, originPathwayId, destinationStopId, destinationPathwayId)
        }

        override fun writeBody(obj: PathwayWalkLegEntity, target: WritableTarget) {
            // Each nested value written with writeBody is preceded by its serializer's version
            // int, the same framing LegRoute uses.
            target.writeInt(TimeInterval.CODER.version)
            TimeInterval.CODER.writeBody(obj.timeInterval, target)
            target.writeInt(MetroEntityId.SERIALIZER.version)
            MetroEntityId.SERIALIZER.writeBody(obj.originStopId, target)
            // The nullable pathway id is passed directly to writeString, with no separate null
            // marker written here. read restores it with readString.
            target.writeString(obj.originPathwayId)
            target.writeInt(MetroEntityId.SERIALIZER.version)
            MetroEntityId.SERIALIZER.writeBody(obj.destinationStopId, target)
            target.writeString(obj.destinationPathwayId)
        }
    }

    override fun toString(): String {
        return "PathwayWalkLegEntity(" +
                "timeInterval=$timeInterval, " +
                "originStopId=$originStopId, " +
                "originPathwayId=$originPathwayId, " +
                "destinationStopId=$destinationStopId, " +
                "destinationPathwayId=$destinationPathwayId)"
    }

    companion object {
        @JvmField
        val CODER = PathwayWalkLegCoder(PathwayWalkLegEntity::class.java.name, 0)
    }
}
