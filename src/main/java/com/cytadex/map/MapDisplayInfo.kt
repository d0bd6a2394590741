/*
 * Holds a location and a description for showing with a map, and makes them Parcelable.
 * writeToParcel writes the location, then the description, and MapDisplayInfoCreator reads them
 * back in that same order. The CREATOR field is the entry point Android looks up when
 * unparcelling.
 */
package com.cytadex.map

import android.os.Parcel
import android.os.Parcelable
import com.cytadex.commons.geo.LatLonE6

/**
 * Map related information that can be displayed when displaying a map to a user.
 */
data class MapDisplayInfo(val location: LatLonE6,
                          val description: String) : Parcelable {

    /**
     * 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(location, flags)
        // Its order must match the reads in createFromParcel: location first, then description.
        dest.writeString(description)
    }

    class MapDisplayInfoCreator : Parcelable.Creator<MapDisplayInfo> {
        override fun createFromParcel(parcel: Parcel): MapDisplayInfo {
            // The !! makes a null location or description in the parcel throw, not build a partial
            // object.
            return MapDisplayInfo(parcel.readParcelable<LatLonE6>(MapDisplayInfo::class.java.classLoader)!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MapDisplayInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapDisplayInfo> = MapDisplayInfoCreator()
    }
}
