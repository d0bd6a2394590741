package app.tripplan.leg

import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.util.CurrencyAmount as CurrencyAmount2
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

/**
 * Ride on one transit line. stopIds holds no null entries, and fare and tripId may be null.
 */
data class TransitLineLeg2(
    val route: LegRoute,
    val lineId: MetroEntityId,
    val stopIds: List<MetroEntityId>,
    val fare: CurrencyAmount2?,
    val tripId: String?
) : Leg2 {

    class TransitLineLegCoder(codecName: String, codecVersion: Int) : ObjectCodec(codecName, codecVersion) {

        override fun isSupportedVersion(version: Int): Boolean = version == 0

        /**
         * Order is route, line, stops, fare, trip. Any change must also be made in write and under
         * a new version.
         */
        override fun read(source: ReadableSource, version: Int): Any {
            val route = LegRoute.CODER.readObject(source)
            val lineId = MetroEntityId.SERIALIZER.readObject(source)
            val stopIds = source.readNonNullCollectionNonNull(MetroEntityId.SERIALIZER)
            val fare = source.readNullableObject(CurrencyAmount2.CODER)
            val tripId = source.readString()
            return TransitLineLeg2(route, lineId, stopIds, fare, tripId)
        }

        override fun write(obj: Any, target: WritableTarget) {
            val obj = obj as TransitLineLeg2
            target.writeInt(LegRoute.CODER.version)
            LegRoute.CODER.write(obj.route, target)
            target.writeInt(MetroEntityId.SERIALIZER.version)
            MetroEntityId.SERIALIZER.write(obj.lineId, target)
            // Pairs with readNonNullCollectionNonNull, so neither the list nor its items may be
            // null.
            target.writeCollection(obj.stopIds, MetroEntityId.SERIALIZER)
            // Fare is nullable and goes through the nullable-object pair with
            // CurrencyAmount2.CODER.
            target.writeNullableObject(obj.fare, CurrencyAmount2.CODER)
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
        val CODER = TransitLineLegCoder(TransitLineLeg2::class.java.name, 0)
    }
}
