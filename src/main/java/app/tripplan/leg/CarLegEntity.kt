package app.tripplan.leg

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget
import com.cytadex.data.tripplan.model.FenteTixIntegrationItem
import com.cytadex.util.CurrencyAmount as CurrencyAmount2

internal data class CarLegEntity(
    override val route: LegRoute,
    val fenteTixIntegrationItem: FenteTixIntegrationItem?,
    val fuelCost: CurrencyAmount2?
) : Leg2 {

    class CarLegEntitySerializer(name: String, version: Int) : ObjectCodec<CarLegEntity>(name, version) {

        /**
         * Only version 0 is accepted; a changed layout needs a new version.
         */
        override fun supportsVersion(version: Int) = version == 0

        override fun readVersioned(
            source: ReadableSource,
            version: Int
        ): CarLegEntity {
            val route = LegRoute.CODER.read(source)
            // Both the integration item and the fuel cost may be absent; each is read with
            // readNullable to pair with writeNullable.
            val fenteTixIntegrationItem = source.readNullable(FenteTixIntegrationItem.CODER)
            val fuelCost = source.readNullable(CurrencyAmount2.CODER)

            return CarLegEntity(
                route = route,
                fenteTixIntegrationItem = fenteTixIntegrationItem,
                fuelCost = fuelCost
            )
        }

        /**
         * Order must match readVersioned: route, integration item, then fuel cost.
         */
        override fun writeVersioned(obj: CarLegEntity, target: WritableTarget) {
            // Route version precedes its fields, to pair with the read(source) call.
            target.writeInt(LegRoute.CODER.version)
            LegRoute.CODER.writeVersioned(obj.route, target)
            target.writeNullable(obj.fenteTixIntegrationItem, FenteTixIntegrationItem.CODER)
            target.writeNullable(obj.fuelCost, CurrencyAmount2.CODER)
        }
    }

    companion object {
        val serializer = CarLegEntitySerializer(CarLegEntity::class.java.name, 0)
    }
}
