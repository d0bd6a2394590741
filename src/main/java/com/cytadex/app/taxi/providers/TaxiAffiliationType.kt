/*
 * Lists taxi affiliation kinds and makes them parcelable by writing the constant's name and
 * reading it back with valueOf. It also provides an EnumCoder over both constants.
 */
package com.cytadex.app.taxi.providers

import android.os.Parcel
import android.os.Parcelable
import serialization.EnumCoder

enum class TaxiAffiliationType : Parcelable {
    NONE,
    DEEP_LINK;

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaxiAffiliationType> = object : Parcelable.Creator<TaxiAffiliationType> {
            // A null string fails at !!, and an unknown name makes valueOf throw
            // IllegalArgumentException.
            override fun createFromParcel(parcel: Parcel): TaxiAffiliationType = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<TaxiAffiliationType?> = arrayOfNulls(size)
        }

        // The array names both constants by hand, so a new constant must be added here as well.
        @JvmField
        val CODER = EnumCoder(TaxiAffiliationType::class.java, arrayOf(NONE, DEEP_LINK))
    }
}
