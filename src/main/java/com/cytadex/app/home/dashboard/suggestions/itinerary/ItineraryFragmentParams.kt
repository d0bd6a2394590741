/*
 * Carries the arguments for an itinerary screen across a Parcel: a header, the origin and
 * destination, an optional intermediate route sequence, an optional title, a source and an index.
 * writeToParcel and the CREATOR must keep the same field order.
 */
package com.cytadex.app.home.dashboard.suggestions.itinerary

import android.os.Parcel
import android.os.Parcelable
import com.cytadex.transit.LocationDescriptor
import com.cytadex.tripplanner.TripPlannerRouteSequence

public data class ItineraryFragmentParams(
    public val header: Int,
    public val origin: LocationDescriptor,
    public val destination: LocationDescriptor,
    public val intermediateRoute: TripPlannerRouteSequence?,
    public val title: String?,
    public val source: String,
    public val index: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format. createFromParcel reads the values back in exactly this
     * order, so adding, removing or reordering a write without matching the reader shifts every
     * later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(header)
        dest.writeParcelable(origin, flags)
        dest.writeParcelable(destination, flags)
        // intermediateRoute may be null. writeParcelable accepts null, and the matching read has
        // no non-null assertion.
        dest.writeParcelable(intermediateRoute, flags)
        dest.writeString(title)
        dest.writeString(source)
        dest.writeInt(index)
    }

    public companion object CREATOR : Parcelable.Creator<ItineraryFragmentParams> {
        override fun createFromParcel(parcel: Parcel): ItineraryFragmentParams {
            // Origin, destination and source are asserted non-null when read. A parcel written
            // with nulls in those slots throws here rather than building a half-valid object,
            // while title and the route are allowed to stay null.
            return ItineraryFragmentParams(
                parcel.readInt(),
                parcel.readParcelable(ItineraryFragmentParams::class.java.classLoader)!!,
                parcel.readParcelable(ItineraryFragmentParams::class.java.classLoader)!!,
                parcel.readParcelable(ItineraryFragmentParams::class.java.classLoader),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        /**
         * Gives the framework a typed array of the requested size, filled with nulls, for
         * unparcelling lists.
         */
        override fun newArray(size: Int): Array<ItineraryFragmentParams?> {
            return arrayOfNulls(size)
        }
    }
}
