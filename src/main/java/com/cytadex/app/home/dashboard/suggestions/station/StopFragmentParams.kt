/*
 * Carries the stop, favorite flag, source string and list index that the stop suggestion fragment
 * receives through its arguments. The values are packed into and read from a Parcel by hand.
 */
package com.cytadex.app.home.dashboard.suggestions.station

import android.os.Parcel
import android.os.Parcelable
import com.cytadex.transit.TransitStop

data class StopFragmentParams(
    @JvmField
    val stop: TransitStop,
    @JvmField
    val isFavorite: Boolean,
    val source: String,
    @JvmField
    val index: Int,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Field order here must match createFromParcel exactly: stop, favorite flag as 1 or 0, source,
     * then index.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(stop, flags)
        dest.writeInt(if (isFavorite) 1 else 0)
        dest.writeString(source)
        dest.writeInt(index)
    }

    companion object {

        @Suppress("MemberVisibilityCanBePrivate")
        @JvmField
        val CREATOR: Parcelable.Creator<StopFragmentParams> = object : Parcelable.Creator<StopFragmentParams> {

            // Any nonzero int reads back as favorite. A null stop or source in the parcel throws
            // at the !! assertions.
            override fun createFromParcel(parcel: Parcel): StopFragmentParams =
                StopFragmentParams(
                    stop = parcel.readParcelable<TransitStop>(StopFragmentParams::class.java.classLoader)!!,
                    isFavorite = parcel.readInt() != 0,
                    source = parcel.readString()!!,
                    index = parcel.readInt()
                )

            override fun newArray(size: Int): Array<StopFragmentParams?> = arrayOfNulls(size)
        }
    }
}
