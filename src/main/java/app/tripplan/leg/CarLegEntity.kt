/*
 * Models a car leg as a route with an optional FenteTixIntegrationItem and an optional fuel cost.
 * The nested codec supports version 0 only, writing the route codec's version and body and then
 * the two nullable objects. read mirrors that sequence, so a new field has to sit at the same
 * position in both methods.
 */
package app.tripplan.leg

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget
import com.cytadex.data.tripplan.model.FenteTixIntegrationItem
import com.cytadex.util.CurrencyAmount

internal data class CarLegEntity(
    val route: LegRoute,
    val fenteTixIntegrationItem: FenteTixIntegrationItem?,
    val fuelCost: CurrencyAmount?
) : Leg2 {

    class CarLegEntitySerializer(name: String, version: Int) : ObjectCodec<CarLegEntity>(name, version) {

        override fun isVersionSupported(version: Int) = version == 0

        override fun read(
            source: ReadableSource,
            version: Int
        ): CarLegEntity {
            val route = LegRoute.CODER.read(source) as LegRoute
            val fenteTixIntegrationItem = source.readNullableObject(FenteTixIntegrationItem.CODER) as FenteTixIntegrationItem?
            val fuelCost = source.readNullableObject(CurrencyAmount.CODER)

            return CarLegEntity(
                route = route,
                fenteTixIntegrationItem = fenteTixIntegrationItem,
                fuelCost = fuelCost
            )
        }

        override fun writeBody(obj: CarLegEntity, target: WritableTarget) {
            target.writeInt(LegRoute.CODER.version)
            LegRoute.CODER.writeBody(obj.route, target)
            target.writeNullableObject(obj.fenteTixIntegrationItem, FenteTixIntegrationItem.CODER)
            // fuelCost stays last on both sides. A null here is distinct from a zero
            // CurrencyAmount, since readNullableObject returns a nullable value.
            target.writeNullableObject(obj.fuelCost, CurrencyAmount.CODER)
        }
    }

    companion object {
        val serializer = CarLegEntitySerializer(CarLegEntity::class.java.name, 0)
    }
}
