/*
 * Subscription order id that is parcelled as its id string alone, the same layout as a ride id but
 * with its own creator.
 */
package com.cytadex.app.tod.cancellation

import android.os.Parcel
import android.os.Parcelable

internal class TodSubscriptionId(
    override val id: String
) : TodOrderId(id) {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }

    internal companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<TodSubscriptionId> = object : Parcelable.Creator<TodSubscriptionId> {
            // The !! throws if the parcelled string is null.
            override fun createFromParcel(parcel: Parcel) = TodSubscriptionId(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<TodSubscriptionId?>(size)
        }
    }
}
