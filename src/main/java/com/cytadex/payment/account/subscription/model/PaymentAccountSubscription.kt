/*
 * Carries the data for one payment account subscription across Android parcels and rebuilds it
 * from them. writeToParcel writes the fields in a fixed order, and
 * PaymentAccountSubscriptionCreator reads them back in exactly that order, so any change to one
 * side must be mirrored on the other. The nested progress and secondary actions are written inline
 * through their own writeToParcel and CREATOR rather than writeParcelable. Because of that, each
 * nullable field that is not a Parcelable gets a 0/1 presence int in front of it.
 */
package com.cytadex.payment.account.subscription.model

import android.os.Parcel
import android.os.Parcelable
import com.cytadex.util.InfoBoxData
import com.cytadex.util.PriceInfo

data class PaymentAccountSubscription(
    val id: String,
    val title: String?,
    val subtitle: String?,
    val priceInfo: PriceInfo?,
    val progress: PaymentAccountSubscriptionProgress?,
    val infoBoxData: InfoBoxData?,
    val detailsHtml: String?,
    val startTime: Long?,
    val secondaryActions: List<SubscriptionSecondaryAction>?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(title)
            writeString(subtitle)
            writeParcelable(priceInfo, flags)
            // The progress object is written inline and gets no null marker of its own, so this
            // flag is the only way createFromParcel can tell that it is absent.
            if (progress == null) {
                writeInt(0)
            } else {
                writeInt(1)
                progress.writeToParcel(dest, flags)
            }
            writeParcelable(infoBoxData, flags)
            writeString(detailsHtml)
            // The layout depends on the value: a null startTime writes just the int 0, while a
            // value of 5000 writes the int 1 followed by the long 5000.
            if (startTime == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(startTime)
            }
            // The layout is flag, count, then each action. For a list with one CANCEL_SUBSCRIPTION
            // this writes 1, 1, then the constant's name, and an empty list writes 1, 0.
            if (secondaryActions == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(secondaryActions.size)
                for (secondaryAction in secondaryActions) {
                    secondaryAction.writeToParcel(dest, flags)
                }
            }
        }
    }

    class PaymentAccountSubscriptionCreator : Parcelable.Creator<PaymentAccountSubscription> {
        override fun createFromParcel(parcel: Parcel): PaymentAccountSubscription {
            // The id must be non-null, so the !! throws a NullPointerException if a null string
            // sits at this position.
            val id = parcel.readString()!!
            val title = parcel.readString()
            val subtitle = parcel.readString()
            // The class loader lets the parcel find the PriceInfo class named in the stream.
            val priceInfo = parcel.readParcelable<PriceInfo>(PaymentAccountSubscription::class.java.classLoader)
            val progress = if (parcel.readInt() == 0) null else PaymentAccountSubscriptionProgress.CREATOR.createFromParcel(parcel)
            val infoBoxData = parcel.readParcelable<InfoBoxData>(PaymentAccountSubscription::class.java.classLoader)
            val detailsHtml = parcel.readString()
            val startTime = if (parcel.readInt() == 0) null else parcel.readLong()
            val secondaryActions: List<SubscriptionSecondaryAction>? =
                when (parcel.readInt()) {
                    0 -> null
                    else -> {
                        val numberOfActions = parcel.readInt()
                        val actions = ArrayList<SubscriptionSecondaryAction>(numberOfActions)
                        repeat(numberOfActions) {
                            actions.add(SubscriptionSecondaryAction.CREATOR.createFromParcel(parcel))
                        }
                        actions
                    }
                }

            return PaymentAccountSubscription(
                id,
                title,
                subtitle,
                priceInfo,
                progress,
                infoBoxData,
                detailsHtml,
                startTime,
                secondaryActions
            )
        }

        override fun newArray(size: Int): Array<PaymentAccountSubscription?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentAccountSubscription> = PaymentAccountSubscriptionCreator()
    }
}
