package app.tripplan.leg

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget
import com.cytadex.core.model.time.TimeInterval
import com.cytadex.data.tripplan.model.leg.CarpoolAttribute
import com.cytadex.data.tripplan.model.leg.CarpoolProvider
import com.cytadex.data.tripplan.model.leg.CarpoolType
import com.cytadex.util.CurrencyAmount as CurrencyAmount2
import app.core.model.AppDeepLink2
import leg.CarpoolDriverInfo
import java.io.IOException

/**
 * Carpool leg of a trip plan. CarpoolLegCoder persists it, and each field has a fixed position in
 * the stream.
 */
data class CarpoolLegEntity(
    val timeInterval: TimeInterval,
      //isEstimatedTimes:布尔值，标识时间是否为预计时间
    val isEstimatedTimes: Boolean,
    val origin: LegLocation2,
    val destination: LegLocation2,
    val provider: CarpoolProvider,
    val carpoolType: CarpoolType,
    val price: CurrencyAmount2?,
    val fullPrice: CurrencyAmount2?,
    val driverInfo: CarpoolDriverInfo?,
    val attributes: List<CarpoolAttribute>?,
    val deepLink: AppDeepLink2?,
    val installDeepLink: AppDeepLink2?,
) : Leg2 {

    class CarpoolLegCoder(name: String?, version: Int) :
        ObjectCodec<CarpoolLegEntity?>(
            name, version
        ) {
        /**
         * Only version 0 is accepted. Any other stored version is refused here, before read runs.
         */
        override fun supportsVersion(version: Int): Boolean {
            return version == 0
        }

        @Throws(IOException::class)
        override fun read(
            source: ReadableSource,
            version: Int
        ): CarpoolLegEntity {
            // read must consume fields in exactly the order write emits them. Reordering one side,
            // or adding a field to only one side, shifts every later field.
            val timeInterval = TimeInterval.CODER.readNonNullObject(source) as TimeInterval
            val isEstimatedTimes = source.readBoolean()
            val origin = LegCoders.LOCATION_CODERS.readNonNullObject(source) as LegLocation2
            val destination = LegCoders.LOCATION_CODERS.readNonNullObject(source) as LegLocation2
            val provider = CarpoolProvider.Coder.readNonNullObject(source) as CarpoolProvider
            val carpoolType = CarpoolType.Coder.readNonNullObject(source) as CarpoolType
            // price and fullPrice use the same coder, so swapping them in read or write raises no
            // error but silently exchanges the two values. The same holds for deepLink and
            // installDeepLink.
            val price = source.readObject(CurrencyAmount2.CODER)
            val fullPrice = source.readObject(CurrencyAmount2.CODER)
            val driverInfo = source.readObject(CarpoolDriverInfo.CODER)
            val attributes = source.readNonNullCollectionNonNull(CarpoolAttribute.Coder)
            val deepLink = source.readObject(AppDeepLink2.SERIALIZER)
            val installDeepLink = source.readObject(AppDeepLink2.SERIALIZER)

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
        override fun write(
            obj: CarpoolLegEntity,
            target: WritableTarget
        ) {
            // Keep this order identical to read.
            target.writeTag(TimeInterval.CODER.tag)
            TimeInterval.CODER.write(obj.timeInterval, target)
            target.writeBoolean(obj.isEstimatedTimes)
            // Locations go through LegCoders.LOCATION_CODERS, so origin and destination can be any
            // registered LegLocation2 subtype.
            LegCoders.LOCATION_CODERS.write(obj.origin, target)
            LegCoders.LOCATION_CODERS.write(obj.destination, target)
            CarpoolProvider.Coder.write(obj.provider, target)
            CarpoolType.Coder.write(obj.carpoolType, target)
            target.writeObject(obj.price, CurrencyAmount2.CODER)
            target.writeObject(obj.fullPrice, CurrencyAmount2.CODER)
            target.writeObject(obj.driverInfo, CarpoolDriverInfo.CODER)
            target.writeCollection(obj.attributes, CarpoolAttribute.Coder)
            target.writeObject(obj.deepLink, AppDeepLink2.SERIALIZER)
            target.writeObject(obj.installDeepLink, AppDeepLink2.SERIALIZER)
        }
    }


    companion object {

        /**
         * The codec is named by the class's fully qualified name, so renaming or moving the class
         * changes this name.
         */
        val CODER =
            CarpoolLegCoder(CarpoolLegEntity::class.java.name, 0)
    }
}
