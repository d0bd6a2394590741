package com.cytadex.app.melrerex

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a stop arrival update
 * @param adapterPosition Changed stop arrival's adapter position
 * @param prevArrival Stop arrival before change
 * @param currArrival New stop arrival after changed
 * @param analyticKey Optional analytic key
 */
data class TripsSelectionUpdate(val adapterPosition: Int, val prevArrival: StopArrival?,
                                val currArrival: StopArrival, val analyticKey: String?) : Parcelable {
    override fun describeContents() = 0
    /**
     * Write order is position, a presence marker with prevArrival, then currArrival with no
     * marker, so it is always written. writeString carries a null analyticKey.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(adapterPosition)

        if (prevArrival == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            prevArrival.writeToParcel(dest, flags)
        }

        currArrival.writeToParcel(dest, flags)

        dest.writeString(analyticKey)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TripsSelectionUpdate> {
            override fun newArray(size: Int) = arrayOfNulls<TripsSelectionUpdate>(size)
            // Kotlin evaluates arguments left to right, so these reads follow the write order
            // exactly.
            override fun createFromParcel(parcel: Parcel) = TripsSelectionUpdate(parcel.readInt(), if (parcel.readInt() == 0) null else StopArrival.CREATOR.createFromParcel(parcel), StopArrival.CREATOR.createFromParcel(parcel), parcel.readString())
        }
    }
}
