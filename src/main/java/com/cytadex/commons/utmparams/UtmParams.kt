/*
 * Holds four optional campaign-tracking strings and makes them Parcelable by hand, writing them to
 * and reading them from a parcel as a fixed sequence of nullable strings.
 */
package com.cytadex.commons.utmparams

import android.os.Parcel
import android.os.Parcelable

data class UtmParams(
    val source: String? = null,
    val medium: String? = null,
    val campaign: String? = null,
    val content: String? = null,
) : Parcelable {

    /**
     * Returns 0 because the parcel carries only strings and no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Fields are written in declaration order and createFromParcel reads them back by position, so
     * both lists must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(source)
        dest.writeString(medium)
        dest.writeString(campaign)
        dest.writeString(content)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UtmParams> = object : Parcelable.Creator<UtmParams> {
            override fun createFromParcel(parcel: Parcel): UtmParams {
                return UtmParams(
                    source = parcel.readString(),
                    medium = parcel.readString(),
                    campaign = parcel.readString(),
                    content = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<UtmParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
