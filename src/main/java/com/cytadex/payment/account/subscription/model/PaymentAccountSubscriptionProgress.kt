/*
 * Carries a progress label, an optional accessibility label and a percent value across parcels.
 * They are written as two strings then an int, and read back in that same order.
 */
package com.cytadex.payment.account.subscription.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentAccountSubscriptionProgress(
    val label: String,
    val accessibilityLabel: String?,
    val percentValue: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(accessibilityLabel)
        dest.writeInt(percentValue)
    }

    /**
     * Parcelable Creator helper.
     */
    class PaymentAccountSubscriptionProgressCreator : Parcelable.Creator<PaymentAccountSubscriptionProgress> {
        /**
         * The argument order mirrors writeToParcel, and the !! throws if the label read back is
         * null.
         */
        override fun createFromParcel(parcel: Parcel): PaymentAccountSubscriptionProgress =
            PaymentAccountSubscriptionProgress(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt()
            )

        override fun newArray(size: Int): Array<PaymentAccountSubscriptionProgress?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * The annotation makes CREATOR a static field, which Parcel needs to find this creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentAccountSubscriptionProgress> = PaymentAccountSubscriptionProgressCreator()
    }
}
