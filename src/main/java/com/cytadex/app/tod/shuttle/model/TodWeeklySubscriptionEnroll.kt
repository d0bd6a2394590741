package com.cytadex.app.tod.shuttle.model

import android.os.Parcel
import android.os.Parcelable

import com.cytadex.app.tod.model.TodDaysOfWeek

/**
 * A user enrollment in an weekly transit ride subscription.
 *
 * @property id The identifier of the enrollment.
 * @property selectedDays A set of days of the week when the user enrolls to ride.
 */
data class TodWeeklySubscriptionEnroll(val id: String, val selectedDays: TodDaysOfWeek) :
    TodSubscriptionEnroll() {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The id goes first, then the days inline with no class header. The Creator must read them
     * back in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        this.selectedDays.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<TodWeeklySubscriptionEnroll> {
        override fun createFromParcel(parcel: Parcel): TodWeeklySubscriptionEnroll {
            // The id is never written as null, so the !! holds for parcels written by this class.
            return TodWeeklySubscriptionEnroll(parcel.readString()!!, TodDaysOfWeek.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TodWeeklySubscriptionEnroll?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TodWeeklySubscriptionEnroll> = Creator()
    }
}
