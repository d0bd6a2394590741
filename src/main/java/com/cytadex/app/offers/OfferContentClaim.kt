/*
 * Offer content for claiming an offer: a button label, plus a payment context string that
 * OffersActivity hands to payment registration when a claim needs it.
 */
package com.cytadex.app.offers

import android.os.Parcel
import android.os.Parcelable

class OfferContentClaim(
    val ctaText: String,
    val paymentContext: String
) : OfferContent {

    override fun describeContents(): Int = 0

    /**
     * Two claims are equal only when both strings match. hashCode folds the same two strings, so
     * the equals and hash contracts agree.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is OfferContentClaim) {
            if (ctaText != other.ctaText) {
                return false
            }

            if (paymentContext != other.paymentContext) {
                return false
            }

            return true
        }

        return false
    }

    override fun hashCode(): Int {
        var result = ctaText.hashCode()

        result = 31 * result + paymentContext.hashCode()

        return result
    }

    override fun toString(): String {
        return "OfferContentClaim(ctaText=$ctaText, paymentContext=$paymentContext)"
    }

    /**
     * The field order here, ctaText then paymentContext, must match createFromParcel. Both reads
     * use !! because both values are always written non-null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ctaText)

        dest.writeString(paymentContext)
    }

    class OfferContentClaimCreator : Parcelable.Creator<OfferContentClaim> {
        override fun createFromParcel(source: Parcel): OfferContentClaim {
            return OfferContentClaim(
                ctaText = source.readString()!!,
                paymentContext = source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OfferContentClaim?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferContentClaim> = OfferContentClaimCreator()
    }
}
