/*
 * Holds an ad's HTML markup and its size and lets Android parcel them; html is written first and
 * the size after, and the parcel constructor reads them back in that order.
 */
package com.cytadex.ads.banner.html

import android.os.Parcel
import android.os.Parcelable
import com.cytadex.ads.AdSize

internal data class BannerAdCreativeHtml(val html: String, val adSize: AdSize) : Parcelable {

    /**
     * readString()!! throws if the parcel holds a null string at this position.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, AdSize.CREATOR.createFromParcel(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(html)
        adSize.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BannerAdCreativeHtml> {

        override fun createFromParcel(parcel: Parcel): BannerAdCreativeHtml {
            return BannerAdCreativeHtml(parcel)
        }

        override fun newArray(size: Int): Array<BannerAdCreativeHtml?> {
            return arrayOfNulls(size)
        }
    }
}
