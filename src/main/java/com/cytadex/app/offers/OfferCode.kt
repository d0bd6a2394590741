/*
 * Offer content that reveals a code, optionally with a deep link. Value equality and hashing cover
 * both fields, and parceling nests the link inline behind a presence marker.
 */
package com.cytadex.app.offers

import android.os.Parcel
import android.os.Parcelable

class OfferCode(
    val code: String,
    val deepLink: OfferDeepLink?
) : OfferContent {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is OfferCode) {
            if (code != other.code) {
                return false
            }

            if (deepLink != other.deepLink) {
                return false
            }

            return true
        }

        return false
    }

    /**
     * A null deepLink hashes as 0, which matches equals treating two null links as equal.
     */
    override fun hashCode(): Int {
        var result = code.hashCode()

        result = 31 * result + (deepLink?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "OfferCode(code=$code, deepLink=$deepLink)"
    }

    /**
     * The link is written through its own writeToParcel, with no class name. The reader must
     * therefore call OfferDeepLink.CREATOR directly after it sees marker 1; marker 0 means no link
     * follows.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)

        deepLink.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
    }

    class OfferCodeCreator : Parcelable.Creator<OfferCode> {
        /**
         * The !! on code holds for parcels from writeToParcel, which always writes a non-null
         * string first.
         */
        override fun createFromParcel(source: Parcel): OfferCode {
            return OfferCode(
                code = source.readString()!!,
                deepLink = if (source.readInt() == 0) {
                    null
                } else {
                    OfferDeepLink.CREATOR.createFromParcel(source)
                }
            )
        }

        override fun newArray(size: Int): Array<OfferCode?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferCode> = OfferCodeCreator()
    }
}
