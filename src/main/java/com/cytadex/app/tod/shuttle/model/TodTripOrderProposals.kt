/*
 * Makes a trip order's proposals parcelable. Its only value is a nullable subscription proposal,
 * which is written as a nested Parcelable and rebuilt by the nested Creator published as CREATOR.
 */
package com.cytadex.app.tod.shuttle.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Proposals offered with a trip order:
 * - subscriptionProposal: a subscription proposal, if any.
 */
data class TodTripOrderProposals(val subscriptionProposal: TodSubscriptionProposal?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null proposal is written as a null Parcelable. createFromParcel reads it without !!,
        // so an order with no proposal comes back with subscriptionProposal still null.
        dest.writeParcelable(this.subscriptionProposal, flags)
    }

    class Creator : Parcelable.Creator<TodTripOrderProposals> {
        override fun createFromParcel(parcel: Parcel): TodTripOrderProposals {
            return TodTripOrderProposals(
                parcel.readParcelable<TodSubscriptionProposal>(TodTripOrderProposals::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<TodTripOrderProposals?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TodTripOrderProposals> = Creator()
    }
}
