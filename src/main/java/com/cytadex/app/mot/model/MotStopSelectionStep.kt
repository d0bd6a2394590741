/*
 * Describes a stop-selection step: a list of stations that may hold null entries, title, search
 * hint, button text, a selectable flag and an optional note. Parcelling writes a station count
 * followed by each station and then the scalar fields. The creator uses that count to know how
 * many station reads to make before moving on.
 */
package com.cytadex.app.mot.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

class MotStopSelectionStep(
    @JvmField val stations: ArrayList<MotNearestStationInfo?>,
    @JvmField val title: String,
    @JvmField val searchHint: String,
    @JvmField val actionButtonText: String,
    @JvmField val isSelectable: Boolean,
    @JvmField val note: String?,
) : MotEntranceActivationStep {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count must come first so the reader knows how many station entries follow. For
        // example, three stations give the int 3 and then three parcelables.
        dest.writeInt(stations.size)
        for (station in stations) {
            // writeParcelable also records null entries, so null stations keep their positions in
            // the list.
            dest.writeParcelable(station, flags)
        }
        dest.writeString(title)
        dest.writeString(searchHint)
        dest.writeString(actionButtonText)
        // Stored as 1 or 0, and read back with any non-zero int meaning true.
        dest.writeInt(if (isSelectable) 1 else 0)
        dest.writeString(note)
    }

    override fun describeContents() = 0

    class StopSelectionStepCreator : Creator<MotStopSelectionStep> {

        override fun createFromParcel(parcel: Parcel): MotStopSelectionStep {
            // The list is presized to the stored count. A count of 0 yields an empty list, and the
            // loop is skipped.
            val size = parcel.readInt()
            val stations = ArrayList<MotNearestStationInfo?>(size)
            // The range 0..<size excludes size, so exactly size stations are read, matching the
            // number written.
            for (i in 0..<size) {
                stations.add(parcel.readParcelable(MotStopSelectionStep::class.java.classLoader))
            }
            // Title, hint and button text are asserted non-null with !!, while the note may be
            // null.
            return MotStopSelectionStep(
                stations,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<MotStopSelectionStep>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Creator<MotStopSelectionStep> = StopSelectionStepCreator()
    }
}
