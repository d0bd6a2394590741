/*
 * Holds a stop id, a line id, an activation time and an expiration time, can be passed through a
 * Parcel, and compares by value.
 */
package com.cytadex.app.actions.notifications

import android.os.Parcel
import android.os.Parcelable
import com.cytadex.network.model.ServerId

class TripNotification(val stopId: ServerId, val lineId: ServerId, val activationTime: Long, val expirationTime: Long) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the read order in CREATOR.createFromParcel: the two ids
        // first, then the two longs.
        dest.writeParcelable(stopId, flags)
        dest.writeParcelable(lineId, flags)
        dest.writeLong(activationTime)
        dest.writeLong(expirationTime)
    }

    /**
     * Equal only when all four fields match; hashCode folds the same four fields, so equal objects
     * hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TripNotification) return false

        if (stopId != other.stopId) return false
        if (lineId != other.lineId) return false
        if (activationTime != other.activationTime) return false

        return expirationTime == other.expirationTime
    }

    override fun hashCode(): Int {
        var result = stopId.hashCode()
        result = 31 * result + lineId.hashCode()
        result = 31 * result + activationTime.hashCode()
        result = 31 * result + expirationTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "TripNotification(stopId=$stopId, lineId=$lineId, activationTime=$activationTime, expirationTime=$expirationTime)"
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TripNotification> =
            object : Parcelable.Creator<TripNotification> {
                // Reads the fields in the order writeToParcel wrote them; if either id comes back
                // null, the !! throws a NullPointerException instead of building a notification.
                override fun createFromParcel(parcel: Parcel): TripNotification {
                    return TripNotification(
                        parcel.readParcelable(TripNotification::class.java.classLoader)!!,
                        parcel.readParcelable(TripNotification::class.java.classLoader)!!,
                        parcel.readLong(),
                        parcel.readLong()
                    )
                }

                // Part of the Parcelable.Creator contract for typed arrays; every entry starts as
                // null.
                override fun newArray(size: Int): Array<TripNotification?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
