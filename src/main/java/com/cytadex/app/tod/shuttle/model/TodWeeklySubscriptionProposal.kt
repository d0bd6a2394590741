package com.cytadex.app.tod.shuttle.model

import android.os.Parcel
import android.os.Parcelable

import com.cytadex.app.tod.model.TodDaysOfWeek

/**
 * A proposal for a passenger to sign-up to a weekly transit ride subscription.
 *
 * @property id The identifier of the proposal.
 * @property availableDays Days of the week when the subscription is available.
 */
data class TodWeeklySubscriptionProposal(override val id: String, val availableDays: TodDaysOfWeek) :
    TodSubscriptionProposal(id) {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The id must be written before the days. The days go inline, so the reader calls
     * TodDaysOfWeek.CREATOR directly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        this.availableDays.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<TodWeeklySubscriptionProposal> {
        override fun createFromParcel(parcel: Parcel): TodWeeklySubscriptionProposal {
            // The reads follow the write order. The !! relies on the id never being null.
            return TodWeeklySubscriptionProposal(
                parcel.readString()!!,
                TodDaysOfWeek.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TodWeeklySubscriptionProposal?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TodWeeklySubscriptionProposal> = Creator()
    }
}
