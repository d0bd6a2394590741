/*
 * Carries a single card id string in an AccountActionIntent subclass that can be written to a
 * parcel.
 */
package com.cytadex.payment.account.actions.model

import android.os.Parcel
import android.os.Parcelable

/**
 * An [AccountActionIntent] that indicates an action should be performed on the card.
 */
data class LoadSmartCardIntent(val cardId: String): AccountActionIntent() {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(cardId)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoadSmartCardIntent> {
            // Reads back the one string that writeToParcel wrote; the !! throws if it is null,
            // because cardId is non-null.
            override fun createFromParcel(parcel: Parcel) = LoadSmartCardIntent(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<LoadSmartCardIntent?>(size)
        }
    }
}
