/*
 * Holds one carpool leg of a trip plan and turns it into, and back from, a binary stream through a
 * nested codec. The codec's read and writeBody handle the twelve constructor fields in one fixed
 * order, passing each field to the codec for its own type. The companion's CODER is the instance
 * that LegCoders registers for this leg type. Origin and destination go through the shared
 * location serializer, so each can be any registered location type.
 */
package app.tripplan.leg

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget
import com.cytadex.core.model.time.TimeInterval
import com.cytadex.data.tripplan.model.leg.CarpoolAttribute
import com.cytadex.data.tripplan.model.leg.CarpoolProvider
import com.cytadex.data.tripplan.model.leg.CarpoolType
import com.cytadex.util.CurrencyAmount
import app.core.model.AppDeepLink2
import leg.CarpoolDriverInfo
import java.io.IOException

data class CarpoolLegEntity(
    val timeInterval: TimeInterval,
      //isEstimatedTimes:布尔值，标识时间是否为预计时间
    val isEstimatedTimes: Boolean,
    val origin: LegLocation2,
    val destination: LegLocation2,
    val provider: CarpoolProvider,
    val carpoolType: CarpoolType,
    val price: CurrencyAmount?,
    val fullPrice: CurrencyAmount?,
    val driverInfo: CarpoolDriverInfo?,
    val attributes: List<CarpoolAttribute>?,
    val deepLink: AppDeepLink2?,
    val installDeepLink: AppDeepLink2?,
) : Leg2 {

    class CarpoolLegCoder(name: String, version: Int) : ObjectCodec<CarpoolLegEntity>(name, version) {
        override fun isVersionSupported(version: Int): Boolean {
            // Version 0 is the only one accepted, matching the 0 that CODER is built with below.
            return version == 0
        }

        @Throws(IOException::class)
        override fun read(
            source: ReadableSource,
            version: Int
        ): CarpoolLegEntity {
            // Fields are read by position, so this sequence must mirror writeBody step for step.
            // Moving one line on either side shifts every later field and breaks reading of data
            // already stored.
            val timeInterval = TimeInterval.CODER.read(source) as TimeInterval
            val isEstimatedTimes = source.readBoolean()
            // Each endpoint is decoded by LOCATION_CODERS and cast back to LegLocation2.
            val origin = LegCoders.LOCATION_CODERS.read(source) as LegLocation2
            val destination = LegCoders.LOCATION_CODERS.read(source) as LegLocation2
            val provider = CarpoolProvider.Coder.read(source) as CarpoolProvider
            val carpoolType = CarpoolType.Coder.read(source) as CarpoolType
            // Price, full price, driver info and both deep links may be absent and then come back
            // as null.
            val price = source.readNullableObject(CurrencyAmount.CODER)
            val fullPrice = source.readNullableObject(CurrencyAmount.CODER)
            val driverInfo = source.readNullableObject(CarpoolDriverInfo.ADAPTER) as CarpoolDriverInfo?
            val attributes = source.readList(CarpoolAttribute.Coder)
            val deepLink = source.readNullableObject(AppDeepLink2.SERIALIZER) as AppDeepLink2?
            val installDeepLink = source.readNullableObject(AppDeepLink2.SERIALIZER) as AppDeepLink2?

            return CarpoolLegEntity(
                timeInterval,
                isEstimatedTimes,
                origin,
                destination,
                provider,
                carpoolType,
                price,
                fullPrice,
                driverInfo,
                attributes,
                deepLink,
                installDeepLink
            )
        }

        @Throws(IOException::class)
        override fun writeBody(
            obj: CarpoolLegEntity,
            target: WritableTarget
        ) {
            // The TimeInterval codec's version is written by hand before its body, giving the pair
            // that the single-argument TimeInterval.CODER.read call at the start of read takes in.
            target.writeInt(TimeInterval.CODER.version)
            TimeInterval.CODER.writeBody(obj.timeInterval, target)
            target.writeBoolean(obj.isEstimatedTimes)
            LegCoders.LOCATION_CODERS.write(obj.origin, target)
            LegCoders.LOCATION_CODERS.write(obj.destination, target)
            CarpoolProvider.Coder.write(obj.provider, target)
            CarpoolType.Coder.write(obj.carpoolType, target)
            target.writeNullableObject(obj.price, CurrencyAmount.CODER)
            target.writeNullableObject(obj.fullPrice, CurrencyAmount.CODER)
            target.writeNullableObject(obj.driverInfo, CarpoolDriverInfo.ADAPTER)
            target.writeCollection(obj.attributes, CarpoolAttribute.Coder)
            target.writeNullableObject(obj.deepLink, AppDeepLink2.SERIALIZER)
            target.writeNullableObject(obj.installDeepLink, AppDeepLink2.SERIALIZER)
        }
    }


    companion object {

        /**
         * Named after the class's JVM name at version 0; LegCoders registers this instance under
         * key 3.
         */
        val CODER =
            CarpoolLegCoder(CarpoolLegEntity::class.java.name, 0)
    }
}
