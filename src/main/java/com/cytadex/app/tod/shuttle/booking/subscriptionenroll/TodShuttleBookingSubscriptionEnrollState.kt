/*
 * Bundles a booking's display info, its trip order and an optional subscription enroll so the
 * whole state can travel as a single Parcelable argument. writeToParcel and
 * StateParcelCreator.createFromParcel must handle the three fields in the same order.
 */
package com.cytadex.app.tod.shuttle.booking.subscriptionenroll

import android.os.Parcel
import android.os.Parcelable
import com.cytadex.app.tod.shuttle.booking.TodShuttleBookingInfo
import com.cytadex.app.tod.shuttle.model.TodSubscriptionEnroll
import com.cytadex.app.tod.shuttle.model.TodTripOrder

/**
 * Describes the state of shuttle booking subscription enrolling.
 */
class TodShuttleBookingSubscriptionEnrollState(
    val bookingInfo: TodShuttleBookingInfo,
    val tripOrder: TodTripOrder,
    val subscriptionEnroll: TodSubscriptionEnroll?
) : Parcelable {

    //region Parcelable

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(bookingInfo, flags)
        dest.writeParcelable(tripOrder, flags)
        // subscriptionEnroll may be null; writeParcelable records the null, so it reads back as
        // null.
        dest.writeParcelable(subscriptionEnroll, flags)
    }

    class StateParcelCreator : Parcelable.Creator<TodShuttleBookingSubscriptionEnrollState> {

        override fun createFromParcel(parcel: Parcel): TodShuttleBookingSubscriptionEnrollState {
            val cl = TodShuttleBookingSubscriptionEnrollState::class.java.classLoader
            // The fields are read in the order they were written, using this class's loader to
            // resolve the nested types. The first two reads are forced non-null, so a parcel
            // holding null for either one throws NullPointerException.
            return TodShuttleBookingSubscriptionEnrollState(
                bookingInfo = parcel.readParcelable(cl)!!,
                tripOrder = parcel.readParcelable(cl)!!,
                subscriptionEnroll = parcel.readParcelable(cl)
            )
        }

        override fun newArray(size: Int): Array<TodShuttleBookingSubscriptionEnrollState?> {
            return arrayOfNulls(size)
        }
    }

    //endregion

    companion object {

        //region Parcelable

        @JvmField
        val CREATOR: Parcelable.Creator<TodShuttleBookingSubscriptionEnrollState> = StateParcelCreator()

        //endregion
    }
}
