/*
 * Offer content that pairs a button label with a web address, and compares, hashes and parcels
 * both strings as a value.
 */
package com.cytadex.app.offers

import android.os.Parcel
import android.os.Parcelable

class OfferContentWebLink(
    val ctaText: String,
    val url: String
) : OfferContent {

    override fun describeContents(): Int = 0

    /**
     * Two web links are equal only when ctaText and url both match, the same two fields that
     * hashCode combines.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is OfferContentWebLink) {
            if (ctaText != other.ctaText) {
                return false
            }

            if (url != other.url) {
                return false
            }

            return true
        }

        return false
    }

    override fun hashCode(): Int {
        var result = ctaText.hashCode()

        result = 31 * result + url.hashCode()

        return result
    }

    override fun toString(): String {
        return "OfferContentWebLink(ctaText=$ctaText, url=$url)"
    }

    /**
     * Writes ctaText first, then url. OfferContentWebLinkCreator reads in that order; swapping
     * either side would silently exchange the two strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ctaText)

        dest.writeString(url)
    }

    class OfferContentWebLinkCreator : Parcelable.Creator<OfferContentWebLink> {
        override fun createFromParcel(source: Parcel): OfferContentWebLink {
            // The !! holds for parcels from writeToParcel, which never writes null here.
            return OfferContentWebLink(
                ctaText = source.readString()!!,
                url = source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OfferContentWebLink?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferContentWebLink> = OfferContentWebLinkCreator()
    }
}
