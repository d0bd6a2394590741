/*
 * Makes the three certainty levels parcelable by writing each constant's name, which CREATOR reads
 * back through valueOf; CODER separately passes the constants, in declaration order, to an
 * EnumCoder.
 */
package com.cytadex.util.time

import android.os.Parcel
import android.os.Parcelable

import serialization.EnumCoder

/**
 * Possible certainties for estimating when a vehicle should arrive.
 */
enum class ArrivalCertainty : Parcelable {
    HIGH,
    MEDIUM,
    LOW;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        /** The Parcelable Creator */
        @JvmField
        val CREATOR: Parcelable.Creator<ArrivalCertainty> = ParcelCreator()

        @JvmField
        val CODER: EnumCoder<ArrivalCertainty> = EnumCoder(ArrivalCertainty::class.java, arrayOf(HIGH, MEDIUM, LOW))
    }

    private class ParcelCreator : Parcelable.Creator<ArrivalCertainty> {
        /**
         * A null string fails the !! check, and a name that matches no constant makes valueOf
         * throw.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<ArrivalCertainty?> = arrayOfNulls(size)
    }
}
