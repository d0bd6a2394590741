/*
 * Represents a city as an id and a display name, with two serialization paths: CREATOR for Android
 * Parcels and CODER for the BinaryWriter/ParcelReader format of the serialization library. Both
 * paths write the id and then the name as strings, and both readers expect them in that order.
 * CODER is built with version 0, the only version it accepts.
 */
package com.cytadex.payment.registration.steps.profile.certificate.address.model

import android.os.Parcel
import android.os.Parcelable

import java.io.IOException

import serialization.BinaryWriter
import serialization.ObjectSerializer
import serialization.ParcelReader

data class ProfileCertificateCityIdentifier(
    val id: String,
    val name: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    class CityIdentifierParcelCreator : Parcelable.Creator<ProfileCertificateCityIdentifier> {
        override fun createFromParcel(parcel: Parcel): ProfileCertificateCityIdentifier {
            // Both strings are forced non-null, so a parcel holding a null id or name throws
            // NullPointerException here.
            return ProfileCertificateCityIdentifier(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ProfileCertificateCityIdentifier?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The unchecked cast lets this type's Class be passed where the base class expects Class<Any>.
     */
    class CityIdentifierCoder(version: Int, clazz: Class<*>) : ObjectSerializer<Any>(version, clazz as Class<Any>) {
        override fun isVersionSupported(version: Int) = version == 0

        @Throws(IOException::class)
        override fun read(src: ParcelReader, serverVersion: Int): ProfileCertificateCityIdentifier {
            return ProfileCertificateCityIdentifier(
                src.readString()!!,
                src.readString()!!
            )
        }

        @Throws(IOException::class)
        override fun writeBody(
            `object`: Any,
            dest: BinaryWriter
        ) {
            val identifier = `object` as ProfileCertificateCityIdentifier
            dest.writeString(identifier.id)
            dest.writeString(identifier.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileCertificateCityIdentifier> = CityIdentifierParcelCreator()

        @JvmField
        val CODER: CityIdentifierCoder = CityIdentifierCoder(0, ProfileCertificateCityIdentifier::class.java)
    }
}
