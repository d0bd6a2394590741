package com.cytadex.payment.registration.steps.id

import android.os.Parcel
import android.os.Parcelable

/**
 * An identity number given for the payment account or one of its contacts, with the kind of
 * document it comes from.
 */
data class PaymentAccountId(val id: String, val idType: IdType) : Parcelable {

    /**
     * The kinds of identity document the id step offers: an identity card number or a passport
     * number (the step's resources name these two).
     */
    enum class IdType {
        ID,
        PASSPORT
    }

    override fun describeContents() = 0

    /**
     * The type is parcelled by name and read back with valueOf.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(idType.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentAccountId> {
            override fun createFromParcel(source: Parcel) =
                PaymentAccountId(source.readString()!!, IdType.valueOf(source.readString()!!))

            override fun newArray(size: Int) = arrayOfNulls<PaymentAccountId>(size)
        }
    }
}
