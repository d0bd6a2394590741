/*
 * Parcels where and when a subscription ride picks up and drops off. writeToParcel writes four
 * parcelables in a fixed order: pickup, pickup time, drop-off, drop-off time. CREATOR reads them
 * back in that same order, so the two must change together.
 */
package com.cytadex.app.tod.model

import android.os.Parcel
import android.os.Parcelable
import com.cytadex.transit.LocationDescriptor
import com.cytadex.util.time.DayTime

/** Where and when a subscription's ride picks the rider up and drops them off; either time may be unknown. */
data class TodSubscriptionJourneyInfo(
    val pickup: LocationDescriptor,
    val pickupTime: DayTime?,
    val dropoff: LocationDescriptor,
    val dropOffTime: DayTime?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(pickup, flags)
        // A null time is written as a null parcelable and comes back as null. Only the two times
        // may be absent.
        parcel.writeParcelable(pickupTime, flags)
        parcel.writeParcelable(dropoff, flags)
        parcel.writeParcelable(dropOffTime, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TodSubscriptionJourneyInfo> = object : Parcelable.Creator<TodSubscriptionJourneyInfo> {
            override fun createFromParcel(parcel: Parcel): TodSubscriptionJourneyInfo {
                // The class's own loader resolves the parcelable classes on read. The two places
                // are forced non-null with !!, so a parcel holding null for either one throws.
                val loader = TodSubscriptionJourneyInfo::class.java.classLoader
                return TodSubscriptionJourneyInfo(
                    parcel.readParcelable(loader)!!,
                    parcel.readParcelable(loader),
                    parcel.readParcelable(loader)!!,
                    parcel.readParcelable(loader),
                )
            }

            override fun newArray(size: Int): Array<TodSubscriptionJourneyInfo?> = arrayOfNulls(size)
        }
    }
}
