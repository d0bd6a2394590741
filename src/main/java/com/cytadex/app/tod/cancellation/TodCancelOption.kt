/*
 * One cancel choice, an id and a display name, parcelled as two strings in that order.
 */
package com.cytadex.app.tod.cancellation

import android.os.Parcel
import android.os.Parcelable

class TodCancelOption (
    val id: String,
    val name: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    internal companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<TodCancelOption> = object : Parcelable.Creator<TodCancelOption> {
            // Reads id then name in write order; either one being null throws.
            override fun createFromParcel(parcel: Parcel) = TodCancelOption(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<TodCancelOption?>(size)
        }
    }

}
