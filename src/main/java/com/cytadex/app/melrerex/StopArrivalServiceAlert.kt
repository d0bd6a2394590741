/*
 * Carries a service status and its alert id through a Parcel. StopArrival writes it inline after a
 * presence flag and reads it back through CREATOR.
 */
package com.cytadex.app.melrerex

import android.os.Parcel
import android.os.Parcelable
import com.cytadex.dordenex.ServiceStatus

/**
 * Represents a service alert status at a stop arrival
 * @param status Alert's status
 * @param alertId Alert id
 */
data class StopArrivalServiceAlert(val status: ServiceStatus, val alertId: String) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(status, flags)
        dest.writeString(alertId)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StopArrivalServiceAlert> = object : Parcelable.Creator<StopArrivalServiceAlert> {
            override fun newArray(size: Int) = arrayOfNulls<StopArrivalServiceAlert>(size)
            // Reads the status and then the id, the order writeToParcel wrote them; the !! throws
            // if either one comes back null.
            override fun createFromParcel(parcel: Parcel) = StopArrivalServiceAlert(parcel.readParcelable(StopArrivalServiceAlert::class.java.classLoader)!!, parcel.readString()!!)
        }
    }
}
