/*
 * Packs a trip notification with its stop, line, source string and index into one Parcelable,
 * written and read back field by field in a fixed order.
 */
package com.cytadex.app.home.dashboard.suggestions.notifications

import android.os.Parcel
import android.os.Parcelable
import com.cytadex.app.actions.notifications.TripNotification
import com.cytadex.transit.TransitLine
import com.cytadex.transit.TransitStop

/**
 * A fragment params used to show notification related information of a transit line and a transit stop.
 */
data class NotificationFragmentParams(
    val notification: TripNotification,
    val stop: TransitStop,
    val line: TransitLine,
    val source: String,
    val index: Int
) : Parcelable {
    /**
     * Order here must mirror createFromParcel; the notification is written inline without a class
     * header, so it is read back directly through its own creator.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        notification.writeToParcel(dest, flags)
        dest.writeParcelable(stop, flags)
        dest.writeParcelable(line, flags)
        dest.writeString(source)
        dest.writeInt(index)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationFragmentParams> = ParamsCreator()
    }

    class ParamsCreator : Parcelable.Creator<NotificationFragmentParams> {
        /**
         * The !! calls throw if the stop, line or source reads back null.
         */
        override fun createFromParcel(parcel: Parcel): NotificationFragmentParams {
            return NotificationFragmentParams(
                TripNotification.CREATOR.createFromParcel(parcel),
                parcel.readParcelable<TransitStop>(NotificationFragmentParams::class.java.classLoader)!!,
                parcel.readParcelable<TransitLine>(NotificationFragmentParams::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<NotificationFragmentParams?> {
            return arrayOfNulls(size)
        }
    }
}
