/*
 * Ride order id whose parcel holds only the id string, so its class tells it apart from a
 * subscription id.
 */
package com.cytadex.app.tod.cancellation

import android.os.Parcel
import android.os.Parcelable

internal class TodRideId(
    override val id: String
) : TodOrderId(id) {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }

    internal companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<TodRideId> = object : Parcelable.Creator<TodRideId> {
            // The !! throws if the parcel holds a null string here.
            override fun createFromParcel(parcel: Parcel) = TodRideId(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<TodRideId?>(size)
        }
    }
}
