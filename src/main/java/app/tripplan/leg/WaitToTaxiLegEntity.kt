package app.tripplan.leg

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.StringReaders
import serialization.StringWriters
import serialization.WritableTarget
import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.core.model.time.TimeInterval
import com.cytadex.data.tripplan.model.leg.TaxiPrice

data class WaitToTaxiLegEntity(
    val timeInterval: TimeInterval,
    val providerId: MetroEntityId,
    val waitAtLocation: LegLocation2,
    val price: TaxiPrice?,
    val approximateOrderWaitingTimeSeconds: Int,
    val deepLinkParameters: Map<String, String>?,
) : Leg2 {

    companion object {
        @JvmField
        val SERIALIZER = Serializer(WaitToTaxiLegEntity::class.java.name, 0)
    }

    class Serializer(name: String, version: Int) : ObjectCodec<WaitToTaxiLegEntity>(name, version) {

        override fun isSupportedVersion(version: Int): Boolean = version == 0

        /**
         * The field order must match writeTo exactly. The price is read in nullable-object form,
         * and the map comes last.
         */
        override fun readFrom(source: ReadableSource, version: Int): WaitToTaxiLegEntity {
            return WaitToTaxiLegEntity(
                timeInterval = TimeInterval.CODER.read(source),
                providerId = MetroEntityId.SERIALIZER.read(source),
                waitAtLocation = LegCoders.LOCATION_CODERS.read(source),
                price = source.readNullableObject(TaxiPrice.CODER),
                approximateOrderWaitingTimeSeconds = source.readInt(),
                deepLinkParameters = source.readMap(StringReaders.STRING, mutableMapOf())
            )
        }

        override fun writeTo(value: WaitToTaxiLegEntity, target: WritableTarget) {
            // The version int must come before this writeTo call so the stream matches what
            // TimeInterval.CODER.read(source) reads back in readFrom.
            target.writeInt(TimeInterval.CODER.version)
            TimeInterval.CODER.writeTo(value.timeInterval, target)
            target.writeInt(MetroEntityId.SERIALIZER.version)
            MetroEntityId.SERIALIZER.writeTo(value.providerId, target)
            // No version int is written here, unlike for the two coders above.
            LegCoders.LOCATION_CODERS.write(value.waitAtLocation, target)
            target.writeNullableObject(value.price, TaxiPrice.CODER)
            // This is a plain int with no presence flag, so a value is always written, even zero.
            target.writeInt(value.approximateOrderWaitingTimeSeconds)
            target.writeMap(value.deepLinkParameters, StringWriters.STRING)
        }
    }
}
