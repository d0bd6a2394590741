package com.cytadex.payment.registration.steps.profile.certificate

import android.os.Parcel
import android.os.Parcelable
import com.cytadex.inputfields.InputField

/**
 * Parcelable description of a certificate text input.
 *
 * @property requestKey                 The request key.
 * @property title                      The title.
 * @property subtitle                   Optional subtitle.
 * @property inputField                 The [InputField] to request.
 * @property initialValue               Optional initial value.
 */
data class ProfileCertificateTextInputInfo(
    val requestKey: String,
    val title: String,
    val subtitle: String?,
    val inputField: InputField,
    val initialValue: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Fields are written in exactly the order createFromParcel reads them back, so reordering,
     * adding or removing a field here must be mirrored there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(requestKey)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeParcelable(inputField, flags)
        dest.writeString(initialValue)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProfileCertificateTextInputInfo> {
            override fun createFromParcel(parcel: Parcel) = ProfileCertificateTextInputInfo(
                requestKey = parcel.readString()!!,
                title = parcel.readString()!!,
                subtitle = parcel.readString(),
                inputField = parcel.readParcelable<InputField>(ProfileCertificateTextInputInfo::class.java.classLoader)!!,
                initialValue = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<ProfileCertificateTextInputInfo>(size)
        }
    }
}
