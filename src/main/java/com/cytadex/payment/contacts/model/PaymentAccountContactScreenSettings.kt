package com.cytadex.payment.contacts.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The texts and image of one contacts screen or dialog, as resource ids: icon, title, message and
 * the positive and negative buttons. An id of 0 means the screen shows no such element.
 */
data class PaymentAccountContactScreenSettings(
    val iconResId: Int,
    val titleResId: Int,
    val messageResId: Int,
    val positiveButtonResId: Int,
    val negativeButtonResId: Int
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Written inline in constructor order; the containing settings call the CREATOR directly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(iconResId)
        dest.writeInt(titleResId)
        dest.writeInt(messageResId)
        dest.writeInt(positiveButtonResId)
        dest.writeInt(negativeButtonResId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentAccountContactScreenSettings> {
            override fun createFromParcel(source: Parcel) = PaymentAccountContactScreenSettings(
                source.readInt(), source.readInt(), source.readInt(), source.readInt(), source.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<PaymentAccountContactScreenSettings>(size)
        }
    }
}
