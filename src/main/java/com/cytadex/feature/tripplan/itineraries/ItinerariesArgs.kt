/*
 * Screen arguments sent through a Parcel: the trip plan id, title, config and itinerary ids.
 * writeToParcel and createFromParcel must keep the same field order, since a Parcel is read back
 * strictly in sequence.
 */
package com.cytadex.feature.tripplan.itineraries

import android.os.Parcel
import android.os.Parcelable
import com.cytadex.data.tripplan.full.TripPlanConfig
import com.cytadex.data.tripplan.model.ItineraryId

data class ItinerariesArgs(
    val tripPlanId: String,
    val title: String,
    val tripPlanConfig: TripPlanConfig,
    val itineraryIds: List<ItineraryId>,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tripPlanId)
        dest.writeString(title)
        dest.writeParcelable(tripPlanConfig, flags)
        // The count is written first so the reader knows how many parcelables follow. For example,
        // two ids give 2 and then two ItineraryId entries.
        dest.writeInt(itineraryIds.size)
        for (itineraryId in itineraryIds) {
            dest.writeParcelable(itineraryId, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ItinerariesArgs> {
        override fun createFromParcel(parcel: Parcel): ItinerariesArgs {
            // Fields are read in write order, and each !! throws if the parcel yields null where
            // the constructor needs a value.
            return ItinerariesArgs(
                tripPlanId = parcel.readString()!!,
                title = parcel.readString()!!,
                tripPlanConfig = parcel.readParcelable<TripPlanConfig>(ItinerariesArgs::class.java.classLoader)!!,
                itineraryIds = run {
                    val size = parcel.readInt()
                    // The list is pre-sized from the count that was read, and a count of zero
                    // yields an empty list.
                    val itineraryIds = ArrayList<ItineraryId>(size)
                    for (i in 0 until size) {
                        itineraryIds.add(parcel.readParcelable<ItineraryId>(ItinerariesArgs::class.java.classLoader)!!)
                    }
                    itineraryIds
                },
            )
        }

        /**
         * Needed by the Parcelable.Creator contract, and it returns an array of the given size
         * filled with nulls.
         */
        override fun newArray(size: Int): Array<ItinerariesArgs?> {
            return arrayOfNulls(size)
        }
    }
}
