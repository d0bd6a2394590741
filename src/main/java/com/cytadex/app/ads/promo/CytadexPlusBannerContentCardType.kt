/*
 * Defines two banner placements as an enum that travels in a Parcel by writing its constant name,
 * which the nested Creator reads back through valueOf.
 */
package com.cytadex.app.ads.promo

import android.os.Parcel
import android.os.Parcelable

enum class CytadexPlusBannerContentCardType : Parcelable {
    DASHBOARD_HOME_BANNER,
    LIVE_DIRECTIONS_BANNER;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<CytadexPlusBannerContentCardType> {
        override fun createFromParcel(parcel: Parcel): CytadexPlusBannerContentCardType {
            // A null or unknown name throws here, so the string read must be one that
            // writeToParcel wrote.
            return CytadexPlusBannerContentCardType.valueOf(parcel.readString()!!)
        }

        override fun newArray(length: Int): Array<CytadexPlusBannerContentCardType?> {
            return arrayOfNulls(length)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CytadexPlusBannerContentCardType> = Creator()
    }
}
