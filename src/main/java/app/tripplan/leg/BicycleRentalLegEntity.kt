/*
 * Describes a rental-bicycle leg: its route, turn instructions, nearby bicycle stop ids at the
 * origin and destination, and an optional FenteTixIntegrationItem. Its codec accepts only version
 * 0 and writes the fields in declaration order, with the route preceded by its codec version. read
 * must consume them in exactly that order, because it takes each value one after another with no
 * keys.
 */
package app.tripplan.leg

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget
import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.data.tripplan.model.FenteTixIntegrationItem
import com.cytadex.data.tripplan.model.TurnInstruction

internal data class BicycleRentalLegEntity(
    val route: LegRoute,
    val instructions: List<TurnInstruction>,
    val originNearbyBicycleStopsIds: List<MetroEntityId>,
    val destinationNearbyBicycleStopsIds: List<MetroEntityId>,
    val fenteTixIntegrationItem: FenteTixIntegrationItem?
) : Leg2 {

    class BicycleRentalLegEntitySerializer(name: String, version: Int) : ObjectCodec<BicycleRentalLegEntity>(name, version) {

        override fun isVersionSupported(version: Int) = version == 0

        override fun read(
            source: ReadableSource,
            version: Int
        ): BicycleRentalLegEntity {
            val route = LegRoute.CODER.read(source) as LegRoute
            val instructions = source.readNonNullCollectionNonNull(TurnInstruction.CODER)
            // Each element is cast to MetroEntityId, so an element of any other type throws
            // ClassCastException, and an empty collection yields an empty list.
            val originNearbyBicycleStopsIds = source.readNonNullCollectionNonNull(MetroEntityId.SERIALIZER).map { it as MetroEntityId }
            val destinationNearbyBicycleStopsIds = source.readNonNullCollectionNonNull(MetroEntityId.SERIALIZER).map { it as MetroEntityId }
            // This is the last value read, matching the last write. The cast is to the nullable
            // type, so null passes through and only an object of another type throws.
            val fenteTixIntegrationItem = source.readNullableObject(FenteTixIntegrationItem.CODER) as FenteTixIntegrationItem?

            return BicycleRentalLegEntity(
                route = route,
                instructions = instructions,
                originNearbyBicycleStopsIds = originNearbyBicycleStopsIds,
                destinationNearbyBicycleStopsIds = destinationNearbyBicycleStopsIds,
                fenteTixIntegrationItem = fenteTixIntegrationItem
            )
        }

        override fun writeBody(obj: BicycleRentalLegEntity, target: WritableTarget) {
            target.writeInt(LegRoute.CODER.version)
            LegRoute.CODER.writeBody(obj.route, target)
            target.writeCollection(obj.instructions, TurnInstruction.CODER)
            target.writeCollection(obj.originNearbyBicycleStopsIds, MetroEntityId.SERIALIZER)
            target.writeCollection(obj.destinationNearbyBicycleStopsIds, MetroEntityId.SERIALIZER)
            target.writeNullableObject(obj.fenteTixIntegrationItem, FenteTixIntegrationItem.CODER)
        }
    }

    companion object {
        val serializer = BicycleRentalLegEntitySerializer(BicycleRentalLegEntity::class.java.name, 0)
    }
}
