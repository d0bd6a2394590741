/*
 * Pairs a street identifier with an optional list of names and moves both through a Parcel. The
 * identifier's two strings go first, then the name list, and StreetParcelCreator reads them back
 * in the same order.
 */
package com.cytadex.payment.registration.steps.profile.certificate.address.model

import android.os.Parcel
import android.os.Parcelable

class ProfileCertificateAddressStreet(
    val streetIdentifier: ProfileCertificateStreetIdentifier,
    val names: List<String>?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        streetIdentifier.writeToParcel(parcel, flags)
        // A null list is written as a count of -1, and createStringArrayList returns null for it,
        // so null survives the round trip.
        parcel.writeStringList(names)
    }

    class StreetParcelCreator : Parcelable.Creator<ProfileCertificateAddressStreet> {
        override fun createFromParcel(parcel: Parcel) = ProfileCertificateAddressStreet(
            ProfileCertificateStreetIdentifier.CREATOR.createFromParcel(parcel),
            parcel.createStringArrayList()
        )

        override fun newArray(size: Int): Array<ProfileCertificateAddressStreet?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileCertificateAddressStreet> = StreetParcelCreator()
    }
}
