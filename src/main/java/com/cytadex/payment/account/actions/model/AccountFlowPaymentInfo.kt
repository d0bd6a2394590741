/*
 * Carries a payment context, description and optional discount context id through Android parcels,
 * for example across intents or saved state. writeToParcel and CREATOR must keep the same field
 * order.
 */
package com.cytadex.payment.account.actions.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Payment information used along an account flow.
 * @property paymentContext Payment context.
 * @property paymentDescription Payment description.
 * @property discountContextId Discount context id, if applicable.
 */
data class AccountFlowPaymentInfo(
    val paymentContext: String,
    val paymentDescription: String,
    val discountContextId: String?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // Writes context, then description, then discount id; createFromParcel reads them back in
        // exactly this order, so reordering either side shifts every value.
        parcel.writeString(paymentContext)
        parcel.writeString(paymentDescription)
        // May write null; the reader keeps this value nullable, unlike the first two reads, which
        // throw on null.
        parcel.writeString(discountContextId)
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<AccountFlowPaymentInfo> {
                override fun createFromParcel(parcel: Parcel) =
                    AccountFlowPaymentInfo(
                        paymentContext = parcel.readString()!!,
                        paymentDescription = parcel.readString()!!,
                        discountContextId = parcel.readString(),
                    )

                override fun newArray(size: Int) = arrayOfNulls<AccountFlowPaymentInfo?>(size)
            }
    }
}
