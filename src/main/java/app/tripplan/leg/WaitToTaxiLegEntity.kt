/*
 * Describes one taxi wait leg and turns it into a serialized stream and back through a nested
 * codec that accepts only version 0. read and writeBody handle the fields in one fixed order, and
 * that order is the stored layout. A new field has to be added to both methods at the same
 * position.
 */
package app.tripplan.leg

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.ValueSerializer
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

        override fun isVersionSupported(version: Int): Boolean = version == 0

        override fun read(source: ReadableSource, version: Int): WaitToTaxiLegEntity {
            return WaitToTaxiLegEntity(
                timeInterval = TimeInterval.CODER.read(source) as TimeInterval,
                providerId = MetroEntityId.SERIALIZER.read(source) as MetroEntityId,
                waitAtLocation = LegCoders.LOCATION_CODERS.read(source),
                price = source.readNullableObject(TaxiPrice.CODER),
                approximateOrderWaitingTimeSeconds = source.readInt(),
                deepLinkParameters = source.readMap(ValueSerializer.STRING)
            )
        }

        /**
         * The time interval and the provider id are each written as their codec's version int
         * followed by the body. This mirrors the one-argument read(source) calls that read them
         * back. The location is passed whole to LOCATION_CODERS.write.
         */
        override fun writeBody(value: WaitToTaxiLegEntity, target: WritableTarget) {
            target.writeInt(TimeInterval.CODER.version)
            TimeInterval.CODER.writeBody(value.timeInterval, target)
            target.writeInt(MetroEntityId.SERIALIZER.version)
            MetroEntityId.SERIALIZER.writeBody(value.providerId, target)
            LegCoders.LOCATION_CODERS.write(value.waitAtLocation, target)
            target.writeNullableObject(value.price, TaxiPrice.CODER)
            target.writeInt(value.approximateOrderWaitingTimeSeconds)
            // The parameter map may be null and is written with ValueSerializer.STRING. This
            // matches the readMap call with the same serializer in read.
            target.writeMap(value.deepLinkParameters, ValueSerializer.STRING)
        }
    }
}
