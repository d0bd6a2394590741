/*
 * Parcelable model for a confirmation prompt, holding an optional image, title and text, a
 * required positive label and an optional negative label.
 */
package com.cytadex.payment.account.actions.model

import android.os.Parcel
import android.os.Parcelable
import com.cytadex.core.model.image.Image

data class OptionConfirmation(val image: Image?, val title: String?, val text: String?, val positiveText: String, val negativeText: String?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(image, flags)
        dest.writeString(title)
        dest.writeString(text)
        dest.writeString(positiveText)
        dest.writeString(negativeText)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OptionConfirmation> {
            // Reads image, title, text, positive and negative text in write order; only
            // positiveText is forced non-null with !!.
            override fun createFromParcel(parcel: Parcel) =
                OptionConfirmation(parcel.readParcelable(OptionConfirmation::class.java.classLoader), parcel.readString(), parcel.readString(), parcel.readString()!!, parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<OptionConfirmation?>(size)
        }
    }
}
