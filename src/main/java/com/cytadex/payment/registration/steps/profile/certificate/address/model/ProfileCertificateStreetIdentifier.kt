/*
 * Represents a street as an id and a display name, serializable into Android Parcels through
 * CREATOR and into the serialization library's binary format through CODER. Each path writes the
 * id and then the name. Each reader rebuilds the object from two strings in that same order. CODER
 * is created with version 0, the only version isVersionSupported accepts.
 */
package com.cytadex.payment.registration.steps.profile.certificate.address.model

import android.os.Parcel
import android.os.Parcelable

import java.io.IOException

import serialization.BinaryWriter
import serialization.ObjectSerializer
import serialization.ParcelReader

data class ProfileCertificateStreetIdentifier(
    val id: String,
    val name: String
): Parcelable {

    override fun describeContents() = 0

    /**
     * flags is unused because only the two strings are written: id, then name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    class StreetIdentifierParcelCreator : Parcelable.Creator<ProfileCertificateStreetIdentifier> {
        override fun createFromParcel(parcel: Parcel): ProfileCertificateStreetIdentifier {
            // Reads the id and then the name; !! turns a null string in the parcel into a
            // NullPointerException.
            return ProfileCertificateStreetIdentifier(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ProfileCertificateStreetIdentifier?> {
            return arrayOfNulls(size)
        }
    }

    class StreetIdentifierCoder(version: Int, clazz: Class<*>) : ObjectSerializer<Any>(version, clazz as Class<Any>) {
        override fun isVersionSupported(version: Int) = version == 0

        @Throws(IOException::class)
        override fun read(src: ParcelReader, serverVersion: Int): ProfileCertificateStreetIdentifier {
            return ProfileCertificateStreetIdentifier(
                src.readString()!!,
                src.readString()!!
            )
        }

        @Throws(IOException::class)
        override fun writeBody(
            `object`: Any,
            dest: BinaryWriter
        ) {
            // The cast throws ClassCastException if any other type is handed to this coder.
            val identifier = `object` as ProfileCertificateStreetIdentifier
            dest.writeString(identifier.id)
            dest.writeString(identifier.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileCertificateStreetIdentifier> = StreetIdentifierParcelCreator()

        @JvmField
        val CODER: StreetIdentifierCoder = StreetIdentifierCoder(0, ProfileCertificateStreetIdentifier::class.java)
    }
}
