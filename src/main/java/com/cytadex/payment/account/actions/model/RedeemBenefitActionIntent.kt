/*
 * Defines a field-less account action intent that is Parcelable. It writes a single int, and
 * createFromParcel reads that int and discards it, so the parcel position stays aligned, and then
 * returns a fresh instance.
 */
package com.cytadex.payment.account.actions.model

import android.os.Parcel
import android.os.Parcelable

class RedeemBenefitActionIntent : AccountActionIntent() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RedeemBenefitActionIntent> {
        override fun createFromParcel(parcel: Parcel): RedeemBenefitActionIntent {
            parcel.readInt()
            return RedeemBenefitActionIntent()
        }

        override fun newArray(size: Int): Array<RedeemBenefitActionIntent?> {
            return arrayOfNulls(size)
        }
    }
}
