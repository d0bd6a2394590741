/*
 * Carries a city identifier and an optional list of its streets through an Android Parcel. The
 * identifier is written first, then a presence flag and, when the list is present, a count
 * followed by each street. CityParcelCreator reads the fields back in that exact order, so both
 * sides must change together. CREATOR is the static field the Parcelable machinery looks up.
 */
package com.cytadex.payment.registration.steps.profile.certificate.address.model

import android.os.Parcel
import android.os.Parcelable

class ProfileCertificateAddressCity(
    val cityIdentifier: ProfileCertificateCityIdentifier,
    streets: ArrayList<ProfileCertificateAddressStreet>?
) : Parcelable {
    /**
     * Exposed as a read-only List, while the constructor takes the ArrayList that the creator
     * builds.
     */
    val streets: List<ProfileCertificateAddressStreet>? = streets

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        cityIdentifier.writeToParcel(parcel, flags)
        // A 0/1 presence flag precedes the optional street list
        if (streets == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: two streets give the ints 1 and 2, then both streets; a null list gives
            // only the 0.
            parcel.writeInt(streets.size)
            for (street in streets) {
                street.writeToParcel(parcel, flags)
            }
        }
    }

    class CityParcelCreator : Parcelable.Creator<ProfileCertificateAddressCity> {
        override fun createFromParcel(parcel: Parcel): ProfileCertificateAddressCity {
            val cityIdentifier = ProfileCertificateCityIdentifier.CREATOR.createFromParcel(parcel)
            val streets = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<ProfileCertificateAddressStreet>(size).apply {
                    repeat(size) {
                        add(ProfileCertificateAddressStreet.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return ProfileCertificateAddressCity(cityIdentifier, streets)
        }

        override fun newArray(size: Int): Array<ProfileCertificateAddressCity?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileCertificateAddressCity> = CityParcelCreator()
    }
}
