/*
 * Carries one payment fee, made of an id, a label and a currency amount, across parcels. It is
 * written as two strings and a nested Parcelable, and read back in that same order.
 */
package com.cytadex.payment.confirmation.summary

import android.os.Parcel
import android.os.Parcelable
import com.cytadex.util.CurrencyAmount

data class PaymentFee(
    val id: String,
    val label: String,
    val feeAmount: CurrencyAmount
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(label)
            // writeParcelable records the amount's class name, so reading it back needs a class
            // loader.
            writeParcelable(feeAmount, flags)
        }
    }

    class PaymentFeeCreator : Parcelable.Creator<PaymentFee> {
        override fun createFromParcel(parcel: Parcel): PaymentFee {
            // Every field is required, so the !! throws a NullPointerException if any read returns
            // null, including a missing CurrencyAmount.
            return PaymentFee(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable<CurrencyAmount>(PaymentFee::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<PaymentFee?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentFee> = PaymentFeeCreator()
    }
}
