/*
 * Makes the three traffic levels parcelable by name: writeToParcel stores the constant's name and
 * CREATOR turns it back with valueOf, while CODER passes the constants to an EnumCoder in
 * declaration order.
 */
package com.cytadex.util.time

import android.os.Parcel
import android.os.Parcelable

import serialization.EnumCoder

/**
 * Possible traffic statuses.
 */
enum class TrafficStatus : Parcelable {
    NO_TRAFFIC,
    MEDIUM_TRAFFIC,
    HEAVY_TRAFFIC;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        /** The Parcelable Creator */
        @JvmField
        val CREATOR: Parcelable.Creator<TrafficStatus> = ParcelCreator()

        @JvmField
        val CODER: EnumCoder<TrafficStatus> = EnumCoder(TrafficStatus::class.java, arrayOf(NO_TRAFFIC, MEDIUM_TRAFFIC, HEAVY_TRAFFIC))
    }

    private class ParcelCreator : Parcelable.Creator<TrafficStatus> {
        /**
         * Renaming a constant stops parcels written under the old name from being read, since
         * valueOf then throws.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<TrafficStatus?> = arrayOfNulls(size)
    }
}
