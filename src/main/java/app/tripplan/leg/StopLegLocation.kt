/*
 * A leg endpoint given by a stop id and an optional location type, serialized with the stop id
 * first and the type second.
 */
package app.tripplan.leg

import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.data.tripplan.model.leg.LegLocation
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

data class StopLegLocationEntity(
    val stopId: MetroEntityId,
    val type: LegLocation.Type?
) : LegLocation2 {

    class StopLegLocationCoder(codecName: String, codecVersion: Int) : ObjectCodec<StopLegLocationEntity>(codecName, codecVersion) {

        override fun isVersionSupported(version: Int): Boolean = version == 0

        override fun read(source: ReadableSource, version: Int): StopLegLocationEntity {
            val stopId = MetroEntityId.SERIALIZER.read(source) as MetroEntityId
            // The type may be null, so both sides use the nullable-object pair with
            // LegLocation.Type.Coder rather than a plain write.
            val type = source.readNullableObject(LegLocation.Type.Coder)
            return StopLegLocationEntity(stopId, type)
        }

        override fun writeBody(obj: StopLegLocationEntity, target: WritableTarget) {
            // The stop id is framed as a version int followed by its body, and is paired with
            // MetroEntityId.SERIALIZER.read when reading.
            target.writeInt(MetroEntityId.SERIALIZER.version)
            MetroEntityId.SERIALIZER.writeBody(obj.stopId, target)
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
        val CODER = StopLegLocationCoder(StopLegLocationEntity::class.java.name, 0)
    }
}
