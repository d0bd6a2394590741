package app.tripplan.leg

import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.data.tripplan.model.leg.LegLocation
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

/**
 * Leg endpoint given by a stop id. type may be null.
 */
data class StopLegLocation(
    val stopId: MetroEntityId,
    val type: LegLocation.Type?
) : LegLocation2 {

    class StopLegLocationCoder(codecName: String, codecVersion: Int) : ObjectCodec(codecName, codecVersion) {

        override fun isSupportedVersion(version: Int): Boolean = version == 0

        override fun read(source: ReadableSource, version: Int): Any {
            val stopId = MetroEntityId.SERIALIZER.readObject(source)
            // Nullable type. It pairs with writeNullableObject in write, and both sides must stay
            // symmetric.
            val type = source.readNullableObject(LegLocation.Type.Coder)
            return StopLegLocation(stopId, type)
        }

        override fun write(obj: Any, target: WritableTarget) {
            val obj = obj as StopLegLocation
            // A version prefix is needed because read takes the stop id through readObject.
            target.writeInt(MetroEntityId.SERIALIZER.version)
            MetroEntityId.SERIALIZER.write(obj.stopId, target)
            target.writeNullableObject(obj.type, LegLocation.Type.Coder)
        }
    }

    override fun toString(): String {
        return "StopLegLocationEntity(" +
                "stopId=$stopId, " +
                "type=$type)"
    }

    companion object {
        @JvmField
        val CODER = StopLegLocationCoder(StopLegLocation::class.java.name, 0)
    }
}
