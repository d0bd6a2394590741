/*
 * Holds a weekly shuttle subscription made of an id, the enrolled days and the shuttle details,
 * and flattens it into a Parcel. The id is written first, followed by each nested object's own
 * parcel output. WeeklyShuttleSubscriptionCreator rebuilds it in the same sequence through each
 * nested CREATOR.
 */
package com.cytadex.app.tod.model

import android.os.Parcel
import android.os.Parcelable

data class TodWeeklyShuttleSubscription(
    override val id: String,
    val enrolledDays: TodDaysOfWeek,
    val shuttleInfo: TodSubscriptionShuttleInfo
) : TodSubscription(id) {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        enrolledDays.writeToParcel(parcel, flags)
        shuttleInfo.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TodWeeklyShuttleSubscription> = WeeklyShuttleSubscriptionCreator()
    }

    class WeeklyShuttleSubscriptionCreator : Parcelable.Creator<TodWeeklyShuttleSubscription> {
        /**
         * The order here must match writeToParcel: id, then days, then shuttle info. A missing id
         * throws on the !!.
         */
        override fun createFromParcel(parcel: Parcel): TodWeeklyShuttleSubscription =
            TodWeeklyShuttleSubscription(
                id = parcel.readString()!!,
                enrolledDays = TodDaysOfWeek.CREATOR.createFromParcel(parcel),
                shuttleInfo = TodSubscriptionShuttleInfo.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<TodWeeklyShuttleSubscription?> = arrayOfNulls(size)
    }
}
