/*
 * Defines a singleton account action intent that is Parcelable. Reading consumes the one written
 * int and returns the same object, so identity holds after unparceling.
 */
package com.cytadex.payment.account.actions.model

import android.os.Parcel
import android.os.Parcelable

data object RegisterSmartCardIntent : AccountActionIntent() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0

    @JvmField
    val CREATOR: Parcelable.Creator<RegisterSmartCardIntent> = RegisterSmartCardIntentCreator()

    private class RegisterSmartCardIntentCreator : Parcelable.Creator<RegisterSmartCardIntent> {
        override fun createFromParcel(parcel: Parcel): RegisterSmartCardIntent {
            parcel.readInt()
            return RegisterSmartCardIntent
        }

        override fun newArray(size: Int): Array<RegisterSmartCardIntent?> {
            return arrayOfNulls(size)
        }
    }
}
