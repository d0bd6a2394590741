package app.tripplan.leg

import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.data.tripplan.model.leg.TaxiPrice
import serialization.MapLayerTag
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.StandardReaders
import serialization.WritableTarget

data class TaxiLeg2(
    val route: LegRoute,
    val providerId: MetroEntityId,
    val price: TaxiPrice?,
    val approximateOrderWaitingTime: Int,
    val deepLinkParameters: Map<String, String>?
) : Leg2 {

    class TaxiLegCoder(codecName: String, codecVersion: Int) : ObjectCodec(codecName, codecVersion) {

        override fun isSupportedVersion(version: Int): Boolean = version == 0

        override fun read(source: ReadableSource, version: Int): Any {
            // Order is route, provider, price, waiting time, deep-link parameters. write must emit
            // the same sequence.
            val route = LegRoute.CODER.readObject(source)
            val providerId = MetroEntityId.SERIALIZER.readObject(source)
            val price = source.readNullableObject(TaxiPrice.CODER)
            val approximateOrderWaitingTime = source.readInt()
            // A LinkedHashMap keeps the parameters in the order they were read from the stream.
            val deepLinkParameters = source.readMap(StandardReaders.STRING_READER, LinkedHashMap<String, String>())
            return TaxiLeg2(route, providerId, price, approximateOrderWaitingTime, deepLinkParameters)
        }

        override fun write(obj: Any, target: WritableTarget) {
            val obj = obj as TaxiLeg2
            // The nested route gets a version prefix, which LegRoute.CODER.readObject consumes on
            // read.
            target.writeInt(LegRoute.CODER.version)
            LegRoute.CODER.write(obj.route, target)
            target.writeInt(MetroEntityId.SERIALIZER.version)
            MetroEntityId.SERIALIZER.write(obj.providerId, target)
            // Price is nullable. It pairs with readNullableObject in read.
            target.writeNullableObject(obj.price, TaxiPrice.CODER)
            target.writeInt(obj.approximateOrderWaitingTime)
            target.writeMap(obj.deepLinkParameters, MapLayerTag.STRING_WRITER)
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
        val CODER = TaxiLegCoder(TaxiLeg2::class.java.name, 0)
    }
}
