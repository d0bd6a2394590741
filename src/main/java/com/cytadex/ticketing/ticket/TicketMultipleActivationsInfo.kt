/*
 * Carries how many times a ticket may be activated. That single int moves through an Android
 * Parcel, using writeToParcel and CREATOR, and through the library's versioned binary form, using
 * SERIALIZER. Every path writes and reads just that one int, so the formats stay symmetric.
 */
package com.cytadex.ticketing.ticket

import android.os.Parcel
import android.os.Parcelable
import serialization.BinaryWriter
import serialization.ObjectSerializer
import serialization.ParcelReader

data class TicketMultipleActivationsInfo(val maxActivationsAllowed: Int) : Parcelable {

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        // No range check is applied, so zero or negative values pass through unchanged.
        dest.writeInt(maxActivationsAllowed)
    }

    public override fun describeContents() = 0

    internal companion object {

        @JvmField val CREATOR: Parcelable.Creator<TicketMultipleActivationsInfo> =
            object : Parcelable.Creator<TicketMultipleActivationsInfo> {
                override fun createFromParcel(parcel: Parcel) = TicketMultipleActivationsInfo(parcel.readInt())

                override fun newArray(size: Int) = arrayOfNulls<TicketMultipleActivationsInfo>(size)
            }

        @JvmField val SERIALIZER: ObjectSerializer<TicketMultipleActivationsInfo> =
            object : ObjectSerializer<TicketMultipleActivationsInfo>(0, TicketMultipleActivationsInfo::class.java) {
                // Only version 0 is accepted, and read ignores the version value because the
                // layout has a single form.
                override fun isVersionSupported(version: Int) = version == 0

                override fun read(source: ParcelReader, version: Int): TicketMultipleActivationsInfo {
                    val maxActivations: Int = source.readInt()
                    return TicketMultipleActivationsInfo(maxActivations)
                }

                override fun writeBody(obj: TicketMultipleActivationsInfo, target: BinaryWriter) {
                    target.writeInt(obj.maxActivationsAllowed)
                }
            }
    }
}
