/*
 * Carries the trip plan screen's starting arguments (up to three optional locations, a time and an
 * autoSearch flag) through a Parcel. writeToParcel and CREATOR must read and write the same fields
 * in the same order, since the Parcel holds no field names. Each nullable location is preceded by
 * an int flag, 0 for null and 1 for present, followed by the location's own data.
 */
package com.cytadex.feature.tripplan

import android.os.Parcel
import android.os.Parcelable
import com.cytadex.data.tripplan.model.TripPlanTime
import com.cytadex.feature.tripplan.model.TripPlanParamLocation

data class TripPlanArgs(
    val originLocation: TripPlanParamLocation?,
    val destinationLocation: TripPlanParamLocation?,
    val intermediateLocation: TripPlanParamLocation?,
    val time: TripPlanTime,
    val autoSearch: Boolean,
) : Parcelable {
    /**
     * 0 means no flags such as file descriptors are set for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, a value with only a destination writes 0, then 1 and the destination's
        // data, then 0, then the time, then the autoSearch int.
        if (originLocation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            originLocation.writeToParcel(dest, flags)
        }
        if (destinationLocation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            destinationLocation.writeToParcel(dest, flags)
        }
        if (intermediateLocation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            intermediateLocation.writeToParcel(dest, flags)
        }
        // Written with its class name, so the reader can rebuild it through the class loader
        // passed to readParcelable.
        dest.writeParcelable(time, flags)
        dest.writeInt(if (autoSearch) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TripPlanArgs> = object : Parcelable.Creator<TripPlanArgs> {
            override fun createFromParcel(parcel: Parcel): TripPlanArgs {
                // Each argument is read in the order writeToParcel wrote it. A 0 flag yields null
                // without reading any location data; any other int reads a location. A missing
                // time throws on !!.
                return TripPlanArgs(
                    if (parcel.readInt() == 0) null else TripPlanParamLocation.CREATOR.createFromParcel(
                        parcel,
                    ),
                    if (parcel.readInt() == 0) null else TripPlanParamLocation.CREATOR.createFromParcel(
                        parcel,
                    ),
                    if (parcel.readInt() == 0) null else TripPlanParamLocation.CREATOR.createFromParcel(
                        parcel,
                    ),
                    parcel.readParcelable(TripPlanArgs::class.java.classLoader)!!,
                    parcel.readInt() != 0,
                )
            }

            // Fills the array with nulls, as Parcelable.Creator requires.
            override fun newArray(size: Int): Array<TripPlanArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
