package com.cytadex.app.tod.model

import android.os.Parcel
import android.os.Parcelable
import java.time.DayOfWeek

/**
 * The days of the week a shuttle subscription covers: offered, chosen or enrolled.
 */
data class TodDaysOfWeek(@JvmField val includedDays: Set<DayOfWeek>) : Parcelable {

    override fun describeContents(): Int = 0

    // The count, then each day by name; the CREATOR reads them back in that order.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(includedDays.size)
        includedDays.forEach { dest.writeString(it.name) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TodDaysOfWeek> = object : Parcelable.Creator<TodDaysOfWeek> {
            override fun createFromParcel(parcel: Parcel): TodDaysOfWeek =
                TodDaysOfWeek((0 until parcel.readInt()).mapTo(LinkedHashSet()) { DayOfWeek.valueOf(parcel.readString()!!) })

            override fun newArray(size: Int): Array<TodDaysOfWeek?> = arrayOfNulls(size)
        }
    }
}
