package app.tripplan.leg

import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.core.model.time.TimeInterval
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

/**
 * Walk between two stops. Each end may carry a pathway id or null.
 */
data class PathwayWalkLeg2(
    val timeInterval: TimeInterval,
    val originStopId: MetroEntityId,
    val originPathwayId: String?,
    val destinationStopId: MetroEntityId,
    val destinationPathwayId: String?
) : Leg2 {

    class PathwayWalkLegCoder(codecName: String, codecVersion: Int) : ObjectCodec(codecName, codecVersion) {

        override fun isSupportedVersion(version: Int): Boolean = version == 0

        /**
         * Order is interval, origin stop, origin pathway, destination stop, destination pathway.
         * It must mirror write.
         */
        override fun read(source: ReadableSource, version: Int): Any {
            val timeInterval = TimeInterval.CODER.readObject(source)
            val originStopId = MetroEntityId.SERIALIZER.readObject(source)
            val originPathwayId = source.readString()
            val destinationStopId = MetroEntityId.SERIALIZER.readObject(source)
            val destinationPathwayId = source.readString()
            return PathwayWalkLeg2(timeInterval, originStopId, originPathwayId, destinationStopId, destinationPathwayId)
        }

        override fun write(obj: Any, target: WritableTarget) {
            val obj = obj as PathwayWalkLeg2
            // Objects read back with readObject need their codec version written just before them.
            target.writeInt(TimeInterval.CODER.version)
            TimeInterval.CODER.write(obj.timeInterval, target)
            target.writeInt(MetroEntityId.SERIALIZER.version)
            MetroEntityId.SERIALIZER.write(obj.originStopId, target)
            // Pathway ids are nullable strings, and readString in read is their matching call.
            target.writeString(obj.originPathwayId)
            // The version is repeated for the second stop id, because each readObject consumes its
            // own prefix.
            target.writeInt(MetroEntityId.SERIALIZER.version)
            MetroEntityId.SERIALIZER.write(obj.destinationStopId, target)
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
        val CODER = PathwayWalkLegCoder(PathwayWalkLeg2::class.java.name, 0)
    }
}
