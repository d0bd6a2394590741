/*
 * Carries a step built around a URL, with identifiers, a title and extra headers, and makes it
 * Parcelable. The order on the parcel is contextId, analyticKey, url, headers, title, which
 * differs from the constructor order. For that reason, createFromParcel reads the values into
 * locals first and then passes them in constructor order.
 */
package com.cytadex.payment.account.actions.model

import android.os.Parcel
import android.os.Parcelable

import androidx.work.StepResult

import java.util.LinkedHashMap

class WebStep(
    val contextId: String,
    val analyticKey: String,
    val url: String,
    val title: String,
    val additionalHeaders: Map<String, String>
) : StepResult(0), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(contextId)
        dest.writeString(analyticKey)
        dest.writeString(url)
        // The map is written as a count followed by key/value string pairs; zero headers write
        // only the 0.
        dest.writeInt(additionalHeaders.size)
        for ((key, value) in additionalHeaders) {
            dest.writeString(key)
            dest.writeString(value)
        }
        dest.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebStep) return false

        if (contextId != other.contextId) return false
        if (analyticKey != other.analyticKey) return false
        if (url != other.url) return false
        // Map equality and hash ignore entry order, so two steps with the same headers in
        // different orders are equal and hash alike.
        if (additionalHeaders != other.additionalHeaders) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = contextId.hashCode()
        result = 31 * result + analyticKey.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + additionalHeaders.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "WebStep(contextId=$contextId, analyticKey=$analyticKey, url=$url, " +
                "additionalHeaders=$additionalHeaders, title=$title)"
    }

    companion object CREATOR : Parcelable.Creator<WebStep> {

        override fun createFromParcel(parcel: Parcel): WebStep {
            val contextId = parcel.readString()!!
            val analyticKey = parcel.readString()!!
            val url = parcel.readString()!!
            val headersSize = parcel.readInt()
            // LinkedHashMap keeps the headers in the order they were written; headersSize only
            // sets the initial capacity.
            val additionalHeaders = LinkedHashMap<String, String>(headersSize)
            repeat(headersSize) {
                // The key is read before the value because the index is evaluated first; a
                // repeated key keeps the last value, and a null string throws
                // NullPointerException.
                additionalHeaders[parcel.readString()!!] = parcel.readString()!!
            }
            val title = parcel.readString()!!
            return WebStep(contextId, analyticKey, url, title, additionalHeaders)
        }

        override fun newArray(size: Int): Array<WebStep?> {
            return arrayOfNulls(size)
        }
    }
}
