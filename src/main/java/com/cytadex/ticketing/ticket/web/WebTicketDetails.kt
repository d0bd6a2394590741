/*
 * Holds what is needed to open one ticket's web page (two context strings, the page url, extra
 * request headers and whether a JavaScript bridge should be exposed) and turns it into a Parcel
 * and back, so it can travel in a Bundle or Intent. writeToParcel and CREATOR.createFromParcel
 * must keep the same field order: paymentContext, analyticKey, url, the header count, the
 * key/value pairs, then the flag as an int. Changing the order on one side without the other makes
 * every later value read into the wrong field.
 */
package com.cytadex.ticketing.ticket.web

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashMap

data class WebTicketDetails(
    val paymentContext: String,
    val analyticKey: String,
    val additionalHeaders: Map<String, String>,
    val isExposeJSInterface: Boolean,
    val url: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // The string and hash forms list url before additionalHeaders.
    override fun toString(): String {
        return "WebTicketDetails(paymentContext=$paymentContext, analyticKey=$analyticKey, url=$url, " +
            "additionalHeaders=$additionalHeaders, isExposeJSInterface=$isExposeJSInterface)"
    }

    /**
     * Each field's hash is folded in with a multiplier of 31, in the same field order toString
     * uses, so objects with equal fields give equal hashes.
     */
    override fun hashCode(): Int {
        var result = paymentContext.hashCode()
        result = result * 31 + analyticKey.hashCode()
        result = result * 31 + url.hashCode()
        result = result * 31 + additionalHeaders.hashCode()
        return result * 31 + isExposeJSInterface.hashCode()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentContext)
        parcel.writeString(analyticKey)
        parcel.writeString(url)
        // The count goes first so the reader knows how many pairs follow; an empty map writes 0
        // and no pairs.
        parcel.writeInt(additionalHeaders.size)
        additionalHeaders.entries.forEach { e ->
            parcel.writeString(e.key)
            parcel.writeString(e.value)
        }
        // The flag is written as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (isExposeJSInterface) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WebTicketDetails> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): WebTicketDetails {
                // Reads must follow the write order exactly; a null string here throws
                // NullPointerException.
                val paymentContext = parcel.readString()!!
                val analyticKey = parcel.readString()!!
                val url = parcel.readString()!!
                val size = parcel.readInt()
                // LinkedHashMap keeps the pairs in written order, for example {A=1, B=2} is
                // written as 2, A, 1, B, 2 and rebuilt with A first.
                val additionalHeaders = LinkedHashMap<String?, String?>(size)
                repeat(size) {
                    // Kotlin evaluates the index before the assigned value, so the key is read
                    // from the parcel before its value, matching the write order.
                    additionalHeaders[parcel.readString()] = parcel.readString()
                }
                val isExposeJSInterface = parcel.readInt() != 0
                return WebTicketDetails(
                    paymentContext,
                    analyticKey,
                    additionalHeaders as Map<String, String>,
                    isExposeJSInterface,
                    url
                )
            }

            override fun newArray(size: Int): Array<WebTicketDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

}
