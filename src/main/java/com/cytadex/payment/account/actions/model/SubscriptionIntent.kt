/*
 * Defines a field-less account action intent that is Parcelable. It writes one int, and
 * createFromParcel reads and discards that int so the parcel position stays aligned, then returns
 * a new instance.
 */
package com.cytadex.payment.account.actions.model

import android.os.Parcel
import android.os.Parcelable

class SubscriptionIntent : AccountActionIntent() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SubscriptionIntent> {
        override fun createFromParcel(parcel: Parcel): SubscriptionIntent {
            parcel.readInt()
            return SubscriptionIntent()
        }

        override fun newArray(size: Int): Array<SubscriptionIntent?> {
            return arrayOfNulls(size)
        }
    }
}
