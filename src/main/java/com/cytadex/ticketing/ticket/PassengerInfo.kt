/*
 * Holds a passenger's optional first and last name and carries them through two formats: an
 * Android Parcel, through writeToParcel and CREATOR, and the library's versioned binary form,
 * through SERIALIZER. Both writers emit the first name and then the last name, and both readers
 * read them back in that order. The write order and the read order must change together on each
 * side. displayName joins the two names for showing.
 */
package com.cytadex.ticketing.ticket

import android.os.Parcel
import android.os.Parcelable
import serialization.BinaryWriter
import serialization.ObjectSerializer
import serialization.ParcelReader

data class PassengerInfo(val firstName: String?, val lastName: String?) : Parcelable {

    /**
     * Computed once, on first access. Examples: ("Ana", "Lee") gives "Ana Lee"; ("", "Lee") gives
     * "Lee"; ("Ana", "") gives "Ana"; (null, null) gives null.
     */
    val displayName by lazy {
        when {
            !firstName.isNullOrEmpty() && !lastName.isNullOrEmpty() -> "$firstName $lastName"
            // Reached when either name is missing. With no usable first name, an empty last name
            // is still returned as "", not null.
            firstName.isNullOrEmpty() && lastName != null -> lastName
            else -> firstName
        }
    }

    public override fun toString() = "PassengerInfo(firstName=${firstName}, lastName=${lastName})"

    public override fun describeContents() = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        with (dest) {
            writeString(firstName)
            writeString(lastName)
        }
    }

    internal companion object {

        @JvmField val CREATOR: Parcelable.Creator<PassengerInfo> = object : Parcelable.Creator<PassengerInfo> {
            override fun createFromParcel(parcel: Parcel) = PassengerInfo(parcel.readString(), parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<PassengerInfo>(size)
        }

        @JvmField val SERIALIZER: ObjectSerializer<PassengerInfo> =
            object : ObjectSerializer<PassengerInfo>(0, PassengerInfo::class.java) {
                // Only version 0 can be read, which matches the 0 passed to the constructor.
                override fun isVersionSupported(version: Int) = version == 0

                override fun read(source: ParcelReader, version: Int): PassengerInfo {
                    // Reads must follow writeBody's order, first name then last name.
                    val firstName = source.readString()
                    val lastName = source.readString()
                    return PassengerInfo(firstName = firstName, lastName = lastName)
                }

                override fun writeBody(obj: PassengerInfo, target: BinaryWriter) {
                    target.writeString(obj.firstName)
                    target.writeString(obj.lastName)
                }
            }
    }
}
