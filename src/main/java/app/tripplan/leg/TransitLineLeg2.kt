/*
 * A ride on one transit line, made of its route, line id, ordered stop ids, an optional fare and
 * an optional trip id. writeBody and read walk these fields in the same order, and on write the
 * route and line id are each framed by their version int.
 */
package app.tripplan.leg

import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.util.CurrencyAmount
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

data class TransitLineLegEntity(
    val route: LegRoute,
    val lineId: MetroEntityId,
    val stopIds: List<MetroEntityId>,
    val fare: CurrencyAmount?,
    val tripId: String?
) : Leg2 {

    class TransitLineLegCoder(codecName: String, codecVersion: Int) : ObjectCodec<TransitLineLegEntity>(codecName, codecVersion) {

        override fun isVersionSupported(version: Int): Boolean = version == 0

        override fun read(source: ReadableSource, version: Int): TransitLineLegEntity {
            val route = LegRoute.CODER.read(source) as LegRoute
            val lineId = MetroEntityId.SERIALIZER.read(source) as MetroEntityId
            // Stop ids are read as a non-null collection of non-null items, and each item is cast
            // to MetroEntityId. The list keeps stream order.
            val stopIds = source.readNonNullCollectionNonNull(MetroEntityId.SERIALIZER).map { it as MetroEntityId }
            val fare = source.readNullableObject(CurrencyAmount.CODER)
            val tripId = source.readString()
            return TransitLineLegEntity(route, lineId, stopIds, fare, tripId)
        }

        override fun writeBody(obj: TransitLineLegEntity, target: WritableTarget) {
            target.writeInt(LegRoute.CODER.version)
            LegRoute.CODER.writeBody(obj.route, target)
            target.writeInt(MetroEntityId.SERIALIZER.version)
            MetroEntityId.SERIALIZER.writeBody(obj.lineId, target)
            // The serializer itself is handed to the collection call, so this method writes no
            // version int before the list.
            target.writeCollection(obj.stopIds, MetroEntityId.SERIALIZER)
            // Fare is nullable and goes through the nullable-object pair with
            // CurrencyAmount.CODER.
            target.writeNullableObject(obj.fare, CurrencyAmount.CODER)
            // The nullable trip id goes straight to writeString, like the pathway ids in
            // PathwayWalkLegEntity.
            target.writeString(obj.tripId)
        }
    }

    override fun toString(): String {
        return "TransitLineLegEntity(" +
                "route=$route, " +
                "lineId=$lineId, " +
                "stopIds=$stopIds, " +
                "fare=$fare, " +
                "tripId=$tripId)"
    }

    companion object {
        @JvmField
        val CODER = TransitLineLegCoder(TransitLineLegEntity::class.java.name, 0)
    }
}
