/*
 * Marks a leg location as a bicycle stop, identified by its MetroEntityId, with an optional
 * LegLocation.Type. Its codec accepts version 0 only. writeBody puts the id serializer's version,
 * the id body and the nullable type in sequence, and read takes the id and then the type in the
 * same order.
 */
package app.tripplan.leg

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget
import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.data.tripplan.model.leg.LegLocation

internal data class BicycleStopLegLocationEntity(
    val bicycleStopId: MetroEntityId,
    val type: LegLocation.Type?
) : LegLocation2 {


    class BicycleStopLegLocationEntitySerializer(name: String, version: Int) : ObjectCodec<BicycleStopLegLocationEntity>(name, version) {

        override fun isVersionSupported(version: Int) = version == 0

        override fun read(
            source: ReadableSource,
            version: Int
        ): BicycleStopLegLocationEntity {
            val bicycleStopId = MetroEntityId.SERIALIZER.read(source) as MetroEntityId
            val type = source.readNullableObject(LegLocation.Type.Coder)

            return BicycleStopLegLocationEntity(
                bicycleStopId = bicycleStopId,
                type = type
            )
        }

        override fun writeBody(
            obj: BicycleStopLegLocationEntity,
            target: WritableTarget
        ) {
            // The id serializer's version goes first so that MetroEntityId.SERIALIZER.read, which
            // read calls without a version argument, finds it ahead of the body.
            target.writeInt(MetroEntityId.SERIALIZER.version)
            MetroEntityId.SERIALIZER.writeBody(obj.bicycleStopId, target)
            target.writeNullableObject(obj.type, LegLocation.Type.Coder)
        }
    }

    companion object {
        val serializer = BicycleStopLegLocationEntitySerializer(BicycleStopLegLocationEntity::class.java.name, 0)
    }
}
