/*
 * Wraps a single terms-of-use message, with equality on that string and Parcel support that writes
 * and reads only the string.
 */
package com.cytadex.payment.contacts.model

import android.os.Parcel
import android.os.Parcelable

class PaymentAccountAddContactTermsOfUse(val message: String) : Parcelable {

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is PaymentAccountAddContactTermsOfUse -> false
        message != other.message -> false
        else -> true
    }


    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return "PaymentAccountAddContactTermsOfUse(message=$message)"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentAccountAddContactTermsOfUse> {
            // message is a non-null String, so writeToParcel never writes null and the !! holds
            // for parcels this class wrote.
            override fun createFromParcel(source: Parcel) = PaymentAccountAddContactTermsOfUse(source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<PaymentAccountAddContactTermsOfUse>(size)
        }
    }
}
