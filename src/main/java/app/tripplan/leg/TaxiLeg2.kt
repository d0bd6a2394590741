/*
 * A taxi leg made of a route, a provider id, an optional price, an order waiting time and optional
 * deep-link parameters, serialized in that declared order. The route and the provider id are each
 * embedded as a version int followed by the nested body. The price and the parameter map use the
 * library's nullable-object and map calls.
 */
package app.tripplan.leg

import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.data.tripplan.model.leg.TaxiPrice
import serialization.ValueSerializer
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

data class TaxiLegEntity(
    val route: LegRoute,
    val providerId: MetroEntityId,
    val price: TaxiPrice?,
    val approximateOrderWaitingTime: Int,
    val deepLinkParameters: Map<String, String>?
) : Leg2 {

    class TaxiLegCoder(codecName: String, codecVersion: Int) : ObjectCodec<TaxiLegEntity>(codecName, codecVersion) {

        override fun isVersionSupported(version: Int): Boolean = version == 0

        override fun read(source: ReadableSource, version: Int): TaxiLegEntity {
            // The result of the Any-typed LegRoute coder must be cast back, so a stream holding
            // something else throws ClassCastException.
            val route = LegRoute.CODER.read(source) as LegRoute
            val providerId = MetroEntityId.SERIALIZER.read(source) as MetroEntityId
            val price = source.readNullableObject(TaxiPrice.CODER)
            val approximateOrderWaitingTime = source.readInt()
            val deepLinkParameters = source.readMap(ValueSerializer.STRING)
            return TaxiLegEntity(route, providerId, price, approximateOrderWaitingTime, deepLinkParameters)
        }

        override fun writeBody(obj: TaxiLegEntity, target: WritableTarget) {
            target.writeInt(LegRoute.CODER.version)
            LegRoute.CODER.writeBody(obj.route, target)
            target.writeInt(MetroEntityId.SERIALIZER.version)
            MetroEntityId.SERIALIZER.writeBody(obj.providerId, target)
            target.writeNullableObject(obj.price, TaxiPrice.CODER)
            // Written as a raw int, with no unit attached by this code.
            target.writeInt(obj.approximateOrderWaitingTime)
            // The map may be null and is passed to writeMap with string values. readMap mirrors it
            // on read.
            target.writeMap(obj.deepLinkParameters, ValueSerializer.STRING)
        }
    }

    override fun toString(): String {
        return "TaxiLegEntity(" +
                "route=$route, " +
                "providerId=$providerId, " +
                "price=$price, " +
                "approximateOrderWaitingTime=$approximateOrderWaitingTime, " +
                "deepLinkParameters=$deepLinkParameters)"
    }

    companion object {
        @JvmField
        val CODER = TaxiLegCoder(TaxiLegEntity::class.java.name, 0)
    }
}
