/*
 * Holds what one address screen needs and moves it through a Parcel: the spec id, the titles,
 * three input fields, any existing address data and a request path. writeToParcel writes the eight
 * properties in declaration order. ScreenInfoParcelCreator reads them back in the same order, so
 * the two must change together.
 */
package com.cytadex.payment.registration.steps.profile.certificate.address.model

import android.os.Parcel
import android.os.Parcelable

import com.cytadex.inputfields.InputField

data class ProfileCertificateAddressScreenInfo(
    val addressSpecId: String,
    val screenTitle: String,
    val screenSubtitle: String,
    val cityInputField: InputField,
    val streetInputField: InputField,
    val numberInputField: InputField,
    val currentAddressData: ProfileCertificateAddressData?,
    val requestPath: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressSpecId)
        parcel.writeString(screenTitle)
        parcel.writeString(screenSubtitle)
        // writeParcelable stores each field's class name before its contents, so the reader can
        // rebuild the concrete type.
        parcel.writeParcelable(cityInputField, flags)
        parcel.writeParcelable(streetInputField, flags)
        parcel.writeParcelable(numberInputField, flags)
        parcel.writeParcelable(currentAddressData, flags)
        parcel.writeString(requestPath)
    }

    class ScreenInfoParcelCreator : Parcelable.Creator<ProfileCertificateAddressScreenInfo> {
        /**
         * Every read except currentAddressData is forced non-null with !!, so a missing string or
         * field throws NullPointerException. Class names are resolved with this class's class
         * loader.
         */
        override fun createFromParcel(parcel: Parcel) = ProfileCertificateAddressScreenInfo(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable(ProfileCertificateAddressScreenInfo::class.java.classLoader)!!,
            parcel.readParcelable(ProfileCertificateAddressScreenInfo::class.java.classLoader)!!,
            parcel.readParcelable(ProfileCertificateAddressScreenInfo::class.java.classLoader)!!,
            parcel.readParcelable(ProfileCertificateAddressScreenInfo::class.java.classLoader),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ProfileCertificateAddressScreenInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileCertificateAddressScreenInfo> = ScreenInfoParcelCreator()
    }
}
