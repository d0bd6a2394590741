/*
 * Holds the deep link target and button label attached to an OfferCode. It is Parcelable but not
 * OfferContent, and OfferCode writes it inline without a class name.
 */
package com.cytadex.app.offers

import android.os.Parcel
import android.os.Parcelable

class OfferDeepLink(
    val url: String,
    val ctaText: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Uses value equality over url and ctaText, so OfferCode.equals compares links by content.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is OfferDeepLink) {
            if (url != other.url) {
                return false
            }

            if (ctaText != other.ctaText) {
                return false
            }

            return true
        }

        return false
    }

    override fun hashCode(): Int {
        var result = url.hashCode()

        result = 31 * result + ctaText.hashCode()

        return result
    }

    override fun toString(): String {
        return "OfferDeepLink(url=$url, ctaText=$ctaText)"
    }

    /**
     * The order is url then ctaText, the reverse of the OfferContent classes, and
     * OfferDeepLinkCreator must read the fields the same way.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)

        dest.writeString(ctaText)
    }

    class OfferDeepLinkCreator : Parcelable.Creator<OfferDeepLink> {
        override fun createFromParcel(source: Parcel): OfferDeepLink {
            return OfferDeepLink(
                url = source.readString()!!,
                ctaText = source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OfferDeepLink?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * OfferCode.createFromParcel calls this CREATOR directly, not through readParcelable.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OfferDeepLink> = OfferDeepLinkCreator()
    }
}
