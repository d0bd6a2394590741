/*
 * Lets a shuttle pattern's primary color and polygon travel between Android components as a
 * Parcelable. writeToParcel writes the two values in a fixed order, and the nested Creator,
 * published as CREATOR, reads them back in that same order.
 */
package com.cytadex.app.tod.shuttle.model

import android.os.Parcel
import android.os.Parcelable

import com.cytadex.commons.geo.Polygon
import com.cytadex.commons.utils.Color

data class TodShuttlePatternProperties(val primaryColor: Color, val polygon: Polygon) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(this.primaryColor, flags)
        dest.writeParcelable(this.polygon, flags)
    }

    class Creator : Parcelable.Creator<TodShuttlePatternProperties> {
        override fun createFromParcel(parcel: Parcel): TodShuttlePatternProperties {
            // Reads the color first and then the polygon, matching the write order. If either read
            // returns null, the !! throws a NullPointerException.
            return TodShuttlePatternProperties(
                parcel.readParcelable<Color>(TodShuttlePatternProperties::class.java.classLoader)!!,
                parcel.readParcelable<Polygon>(TodShuttlePatternProperties::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<TodShuttlePatternProperties?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TodShuttlePatternProperties> = Creator()
    }
}
