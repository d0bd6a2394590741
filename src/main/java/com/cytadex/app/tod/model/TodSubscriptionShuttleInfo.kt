/*
 * Moves a shuttle subscription's pattern, taxi provider and nested journey and order details
 * through an Android Parcel. writeToParcel writes the fields in a fixed order, and
 * ShuttleInfoCreator reads them back in that same order. The two nested objects are written with
 * their own writeToParcel and read with their own CREATOR, so they share this object's byte
 * stream.
 */
package com.cytadex.app.tod.model

import android.os.Parcel
import android.os.Parcelable
import com.cytadex.core.model.image.Image
import com.cytadex.network.model.ServerId

data class TodSubscriptionShuttleInfo(
    val patternId: String,
    val patternName: String,
    val taxiProviderId: ServerId,
    val taxiProviderImage: Image,
    val journeyInfo: TodSubscriptionJourneyInfo,
    val orderInfo: TodSubscriptionOrderInfo
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(patternId)
        parcel.writeString(patternName)
        parcel.writeParcelable(taxiProviderId, flags)
        parcel.writeParcelable(taxiProviderImage, flags)
        // Writing the nested objects directly records no class name, unlike writeParcelable, so
        // the reader must call TodSubscriptionJourneyInfo.CREATOR and then
        // TodSubscriptionOrderInfo.CREATOR at exactly this point.
        journeyInfo.writeToParcel(parcel, flags)
        orderInfo.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TodSubscriptionShuttleInfo> = ShuttleInfoCreator()
    }

    class ShuttleInfoCreator : Parcelable.Creator<TodSubscriptionShuttleInfo> {
        /**
         * Reads must match writeToParcel field for field, or every later value is misread. Each !!
         * throws if the parcel held null at that position.
         */
        override fun createFromParcel(parcel: Parcel): TodSubscriptionShuttleInfo =
            TodSubscriptionShuttleInfo(
                patternId = parcel.readString()!!,
                patternName = parcel.readString()!!,
                taxiProviderId = parcel.readParcelable(TodSubscriptionShuttleInfo::class.java.classLoader)!!,
                taxiProviderImage = parcel.readParcelable(TodSubscriptionShuttleInfo::class.java.classLoader)!!,
                journeyInfo = TodSubscriptionJourneyInfo.CREATOR.createFromParcel(parcel),
                orderInfo = TodSubscriptionOrderInfo.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<TodSubscriptionShuttleInfo?> = arrayOfNulls(size)
    }
}
