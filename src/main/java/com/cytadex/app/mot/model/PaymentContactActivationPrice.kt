/*
 * Pairs a payment account contact with that contact's optional activation price. The contact is
 * written first and the price second, and the creator reads them back in that order.
 */
package com.cytadex.app.mot.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.cytadex.payment.contacts.model.PaymentAccountContact

data class PaymentContactActivationPrice(
    val contact: PaymentAccountContact,
    val activationPrice: MotActivationPrice?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(contact, flags)
        dest.writeParcelable(activationPrice, flags)
    }

    override fun describeContents() = 0

    class ContactActivationPriceCreator : Creator<PaymentContactActivationPrice> {

        /**
         * The contact is asserted non-null with !!, so a null contact throws NullPointerException
         * on read, while the price may come back null.
         */
        override fun createFromParcel(source: Parcel) =
            PaymentContactActivationPrice(
                source.readParcelable<PaymentAccountContact>(PaymentContactActivationPrice::class.java.classLoader)!!,
                source.readParcelable(PaymentContactActivationPrice::class.java.classLoader)
            )

        override fun newArray(size: Int) = arrayOfNulls<PaymentContactActivationPrice>(size)

    }

    companion object {
        @JvmField
        val CREATOR: Creator<PaymentContactActivationPrice> = ContactActivationPriceCreator()
    }
}
