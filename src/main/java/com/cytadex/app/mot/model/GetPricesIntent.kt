/*
 * Describes a price lookup in one of two parcelable shapes. The bus shape carries fare info, a
 * region fare, a QR-code fare, a context string and a location. The station shape carries a
 * transit type, stop ids, an optional price and fare info, an exit-screen flag and an optional
 * context. Both expose price, vehicle type and exit-screen flag, so callers can read these without
 * checking the shape. Each shape's writeToParcel and its creator must use the same field order, so
 * a change on one side has to be mirrored on the other.
 */
package com.cytadex.app.mot.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.cytadex.app.mot.purchase.model.MotQrCodeActivationFare
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.transit.TransitType

/**
 * Sealed, so the bus and station data classes are the only implementations and a `when` over this
 * type can be exhaustive.
 */
sealed interface GetPricesIntent : Parcelable {

    /**
     * Nullable because the station shape passes its optional activation price straight through,
     * and the bus shape returns whatever its region fare holds.
     */
    val price: MotActivationPrice?

    val isExitScreen: Boolean

    val vehicleType: TransitType.VehicleType?

    data class GetPricesBusIntent(
        val fareInfo: MotActivationFareInfo,
        val regionPrice: MotActivationRegionFare,
        val activationFare: MotQrCodeActivationFare,
        val activationContext: String,
        val location: LatLonE6
    ) : GetPricesIntent {

        // Fixed to BUS for every bus intent, whatever its fare data says.
        override val vehicleType: TransitType.VehicleType
            get() = TransitType.VehicleType.BUS

        // Always false here; only the station shape carries a real exit-screen flag.
        override val isExitScreen: Boolean
            get() = false

        override val price: MotActivationPrice?
            get() = regionPrice.price

        // Write order is fare info, region fare, QR-code fare, context, location, and
        // createFromParcel reads in exactly this order.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(fareInfo, flags)
            dest.writeParcelable(regionPrice, flags)
            dest.writeParcelable(activationFare, flags)
            dest.writeString(activationContext)
            dest.writeParcelable(location, flags)
        }

        override fun describeContents() = 0

        class BusIntentCreator : Creator<GetPricesBusIntent> {
            /**
             * Every value is asserted non-null with !!, so a parcel that holds null in any slot
             * throws NullPointerException on read. This class's loader resolves the nested
             * parcelable types.
             */
            override fun createFromParcel(source: Parcel) =
                GetPricesBusIntent(
                    source.readParcelable<MotActivationFareInfo>(GetPricesBusIntent::class.java.classLoader)!!,
                    source.readParcelable<MotActivationRegionFare>(GetPricesBusIntent::class.java.classLoader)!!,
                    source.readParcelable<MotQrCodeActivationFare>(GetPricesBusIntent::class.java.classLoader)!!,
                    source.readString()!!,
                    source.readParcelable<LatLonE6>(GetPricesBusIntent::class.java.classLoader)!!
                )

            override fun newArray(size: Int) = arrayOfNulls<GetPricesBusIntent>(size)
        }

        // @JvmField makes CREATOR a static field, which the Android Parcelable machinery looks up
        // by name.
        companion object {
            @JvmField
            val CREATOR: Creator<GetPricesBusIntent> = BusIntentCreator()
        }
    }

    data class GetPricesStationIntent(
        val transitType: TransitType,
        val stopId: Int,
        val activationPrice: MotActivationPrice?,
        val destinationStopId: Int?,
        val fareInfo: MotActivationFareInfo?,
        override val isExitScreen: Boolean,
        val activationContext: String?
    ) : GetPricesIntent {

        override val vehicleType: TransitType.VehicleType
            get() = transitType.vehicleType

        override val price: MotActivationPrice?
            get() = activationPrice

        /**
         * Write order is transit type, stop id, price, destination (flag then value), fare info,
         * exit flag, context.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(transitType, flags)
            dest.writeInt(stopId)
            dest.writeParcelable(activationPrice, flags)
            // A presence flag, followed by the value only when it is set
            if (destinationStopId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(destinationStopId)
            }
            dest.writeParcelable(fareInfo, flags)
            // Stored as 1 or 0, and read back with any non-zero int meaning true.
            dest.writeInt(if (isExitScreen) 1 else 0)
            dest.writeString(activationContext)
        }

        override fun describeContents() = 0

        class StationIntentCreator : Creator<GetPricesStationIntent> {
            /**
             * Reads mirror the write order. For example, destination 42 was written as 1 then 42
             * and comes back as 42, while null was written as a single 0 and comes back as null
             * with no second int read. Only the transit type is asserted non-null.
             */
            override fun createFromParcel(parcel: Parcel) =
                GetPricesStationIntent(
                    parcel.readParcelable<TransitType>(GetPricesStationIntent::class.java.classLoader)!!,
                    parcel.readInt(),
                    parcel.readParcelable(GetPricesStationIntent::class.java.classLoader),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readParcelable(GetPricesStationIntent::class.java.classLoader),
                    parcel.readInt() != 0,
                    parcel.readString()
                )

            override fun newArray(size: Int) = arrayOfNulls<GetPricesStationIntent>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Creator<GetPricesStationIntent> = StationIntentCreator()
        }
    }
}
