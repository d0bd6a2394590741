package com.cytadex.app.melrerex

import android.os.Parcel
import android.os.Parcelable
import com.cytadex.transit.TransitLine
import com.cytadex.util.time.Time

/**
 * Represents a trip arrival at a stop with all its relevant details
 * @param line Transit line that this stop arrival refers to
 * @param arrival Time of the arrival of the line
 * @param tripIndex Index of the trip
 * @param isVehicleSupported Whether the current vehicle is supported
 * @param serviceAlert Service alert for the current stop arrival (if available)
 * @param isAgencyVomSupported Whether the current agency's vehicle location is supported or not,
 * null if unknown
 */
data class StopArrival(
        val line: TransitLine,
        val arrival: Time,
        val tripIndex: Int,
        val isVehicleSupported: Boolean,
        val serviceAlert: StopArrivalServiceAlert?,
        val isAgencyVomSupported: Boolean?
) : Parcelable {

    /**
     * Built on first access. As a body property, it is left out of equals, hashCode and copy.
     */
    val arrivalInfo by lazy { "$line $arrival" }

    override fun describeContents() = 0

    /**
     * Fields must be read back by createFromParcel in exactly this order. Each nullable field is
     * preceded by an int marker, where 0 means null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(line, flags)
        dest.writeParcelable(arrival, flags)
        dest.writeInt(tripIndex)
        dest.writeInt(if (isVehicleSupported) 1 else 0)

        // With a marker of 0 nothing else is written, so the reader must skip
        // StopArrivalServiceAlert.CREATOR entirely.
        if (serviceAlert == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            serviceAlert.writeToParcel(dest, flags)
        }

        // A nullable Boolean takes two ints: the presence marker, then the value as 1 or 0. Null
        // reads back as null, not false.
        if (isAgencyVomSupported == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isAgencyVomSupported) 1 else 0)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StopArrival> = object : Parcelable.Creator<StopArrival> {
            override fun newArray(size: Int): Array<StopArrival?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): StopArrival {
                return StopArrival(
                        parcel.readParcelable(StopArrival::class.java.classLoader)!!,
                        parcel.readParcelable(StopArrival::class.java.classLoader)!!,
                        parcel.readInt(),
                        parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else StopArrivalServiceAlert.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                )
            }
        }
    }
}
