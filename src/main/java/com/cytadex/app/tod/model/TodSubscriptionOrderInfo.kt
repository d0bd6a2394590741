/*
 * Parcels a subscription order's passenger count and per-ride price. The count goes first as an
 * int, then the price as a parcelable, and CREATOR reads them back in that order.
 */
package com.cytadex.app.tod.model

import android.os.Parcel
import android.os.Parcelable
import com.cytadex.util.CurrencyAmount

/** How many ride on a subscription's order, and what each ride costs. */
data class TodSubscriptionOrderInfo(
    val numberOfPassengers: Int,
    val price: CurrencyAmount,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(numberOfPassengers)
        parcel.writeParcelable(price, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TodSubscriptionOrderInfo> = object : Parcelable.Creator<TodSubscriptionOrderInfo> {
            // The price must be present; if the parcel holds null in its place, !! throws a
            // NullPointerException.
            override fun createFromParcel(parcel: Parcel): TodSubscriptionOrderInfo =
                TodSubscriptionOrderInfo(parcel.readInt(), parcel.readParcelable(TodSubscriptionOrderInfo::class.java.classLoader)!!)

            override fun newArray(size: Int): Array<TodSubscriptionOrderInfo?> = arrayOfNulls(size)
        }
    }
}
