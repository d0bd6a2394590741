/*
 * Lists the secondary actions a subscription offers, each tied to a string resource id. Each
 * action is parcelled by its constant name alone.
 */
package com.cytadex.payment.account.subscription.model

import android.os.Parcel
import android.os.Parcelable
import app.resources.StringIds

enum class SubscriptionSecondaryAction(
    val textResId: Int
) : Parcelable {
    CANCEL_SUBSCRIPTION(StringIds.payment_subscription_cancel);

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the name is written, and textResId comes back from the constant itself when the
        // value is read.
        dest.writeString(name)
    }

    class SubscriptionSecondaryActionCreator : Parcelable.Creator<SubscriptionSecondaryAction> {
        /**
         * valueOf throws IllegalArgumentException for a name that matches no constant, and the !!
         * throws on a null string.
         */
        override fun createFromParcel(parcelIn: Parcel): SubscriptionSecondaryAction =
            SubscriptionSecondaryAction.valueOf(parcelIn.readString()!!)

        override fun newArray(size: Int): Array<SubscriptionSecondaryAction?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionSecondaryAction> = SubscriptionSecondaryActionCreator()
    }
}
