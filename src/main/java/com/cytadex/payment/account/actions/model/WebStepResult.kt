/*
 * Holds a web step's context id, analytic key and return URL. It passes the first two to
 * SearchResult and makes the whole object Parcelable as three strings in a fixed order.
 */
package com.cytadex.payment.account.actions.model

import android.os.Parcel
import android.os.Parcelable

import accountflow.SearchResult

class WebStepResult(
    @JvmField
    val contextId: String,
    @JvmField
    val analyticKey: String,
    @JvmField
    val returnUrl: String
) : SearchResult(contextId, analyticKey), Parcelable {

    override fun getAnalyticKey(): String {
        return analyticKey
    }

    override fun getContextId(): String {
        return contextId
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(contextId)
        dest.writeString(analyticKey)
        dest.writeString(returnUrl)
    }

    companion object CREATOR : Parcelable.Creator<WebStepResult> {

        /**
         * All three strings are non-null, so a null in the parcel throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): WebStepResult {
            return WebStepResult(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WebStepResult?> {
            return arrayOfNulls(size)
        }
    }
}
