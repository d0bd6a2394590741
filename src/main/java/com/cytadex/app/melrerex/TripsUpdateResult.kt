/*
 * Carries the result of a trips update for one stop across a Parcel: its arrivals, segments keyed
 * by shape, and vehicle positions. writeToParcel writes the stop, then each collection as a count
 * followed by its entries. CREATOR reads them back in exactly that order, so both sides must
 * change together.
 */
package com.cytadex.app.melrerex

import android.os.Parcel
import android.os.Parcelable
import com.cytadex.transit.TransitStop

/**
 * Represents a trips update result - stop arrivals, lines segments and vehicle rides positions.
 *
 * @param stop Task's stop
 * @param melreRex New stop arrivals
 * @param shapeIdToSegments Segments for each shapeId
 * @param vehicleIdToPosition Vehicle rides positions
 */
data class TripsUpdateResult(val stop: TransitStop,
                             val melreRex: List<StopArrival>,
                             val shapeIdToSegments: LinkedHashMap<Parcelable?, Parcelable?>,
                             val vehicleIdToPosition: LinkedHashMap<String?, Int>) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(stop, flags)
        dest.writeInt(melreRex.size)
        // Each arrival is written inline with no per-item flag, so the reader depends on the count
        // written just before.
        melreRex.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(shapeIdToSegments.size)
        // Keys and values may be null, and writeParcelable records null. The LinkedHashMap keeps
        // insertion order through the round trip.
        shapeIdToSegments.entries.forEach {
            dest.writeParcelable(it.key, flags)
            dest.writeParcelable(it.value, flags)
        }
        dest.writeInt(vehicleIdToPosition.size)
        vehicleIdToPosition.entries.forEach {
            dest.writeString(it.key)
            dest.writeInt(it.value)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<TripsUpdateResult> {
            override fun newArray(size: Int) = arrayOfNulls<TripsUpdateResult>(size)
            override fun createFromParcel(parcel: Parcel): TripsUpdateResult {
                val stop: TransitStop = parcel.readParcelable(TripsUpdateResult::class.java.classLoader)!!
                val size1 = parcel.readInt()
                // The list is pre-sized to the count; for example, a count of 3 calls
                // StopArrival's CREATOR three times in a row on the same parcel.
                val melreRex = ArrayList<StopArrival>(size1).apply { repeat(size1) { add(StopArrival.CREATOR.createFromParcel(parcel)) } }
                val size2 = parcel.readInt()
                val shapeIdToSegments = LinkedHashMap<Parcelable?, Parcelable?>(size2).apply {
                    // The key is read before its value, matching the write order; a duplicate key
                    // would overwrite an entry, leaving fewer than size2 entries.
                    repeat(size2) { this[parcel.readParcelable<Parcelable>(TripsUpdateResult::class.java.classLoader)] =
                            parcel.readParcelable<Parcelable>(TripsUpdateResult::class.java.classLoader)
                    }
                }
                val size3 = parcel.readInt()
                // Each vehicle id, which readString may return as null, is followed by its Int
                // position.
                val vehicleIdToPosition = LinkedHashMap<String?, Int>(size3).apply { repeat(size3) { this[parcel.readString()] = parcel.readInt() } }
                return TripsUpdateResult(stop, melreRex, shapeIdToSegments, vehicleIdToPosition)
            }
        }
    }
}
