/*
 * Holds one trip plan location and moves it through Android parcels by hand: writeToParcel writes
 * the fields in a fixed order and CREATOR reads them back in that same order, so adding or
 * reordering a field means changing both. The two enums travel as their names.
 */
package com.cytadex.feature.tripplan.model

import android.os.Parcel
import android.os.Parcelable
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.core.model.geo.LocationSourceType
import com.cytadex.core.model.geo.LocationType
import com.cytadex.core.model.metro.MetroEntityId

/**
 * A trip plan location as the screen holds and hands it on: the current location may have no
 * coordinates yet.
 */
data class TripPlanParamLocation(
    val coordinates: LatLonE6?,
    val locationSourceType: LocationSourceType,
    val locationType: LocationType,
    val metroId: MetroEntityId?,
    val description: String?,
) : Parcelable {
    /**
     * latLon is just another name for coordinates; it is null whenever they are.
     */
    val latLon: LatLonE6?
        get() = coordinates

    override fun describeContents(): Int = 0

    /** Written field by field; CREATOR reads them back in the same order. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(coordinates, flags)
        dest.writeString(locationSourceType.name)
        dest.writeString(locationType.name)
        dest.writeParcelable(metroId, flags)
        dest.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TripPlanParamLocation> = object : Parcelable.Creator<TripPlanParamLocation> {
            override fun createFromParcel(parcel: Parcel): TripPlanParamLocation {
                // Nested parcelables are read with this class's loader.
                val loader = TripPlanParamLocation::class.java.classLoader
                // valueOf and !! throw when the string is missing or names no constant of the
                // enum.
                return TripPlanParamLocation(
                    parcel.readParcelable(loader),
                    LocationSourceType.valueOf(parcel.readString()!!),
                    LocationType.valueOf(parcel.readString()!!),
                    parcel.readParcelable(loader),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<TripPlanParamLocation?> = arrayOfNulls(size)
        }
    }
}
