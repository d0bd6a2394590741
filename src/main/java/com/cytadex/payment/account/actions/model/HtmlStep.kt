/*
 * Holds an HTML step's content as a parcelable StepResult. Six strings are written and read back
 * by position, and only title may be null.
 */
package com.cytadex.payment.account.actions.model

import android.os.Parcel
import android.os.Parcelable
import androidx.work.StepResult

data class HtmlStep(val contextId: String, val analyticKey: String, val identifier: String, val title: String?, val html: String, val confirmButtonCaption: String) : StepResult(0), Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contextId)
        parcel.writeString(analyticKey)
        parcel.writeString(identifier)
        parcel.writeString(title)
        parcel.writeString(html)
        parcel.writeString(confirmButtonCaption)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HtmlStep> {
            override fun createFromParcel(parcel: Parcel) : HtmlStep {
                // Reads arguments in write order: context id, analytic key, identifier, title,
                // html, caption. Every read except the fourth uses !! and throws on null.
                return HtmlStep(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int) = arrayOfNulls<HtmlStep?>(size)
        }
    }
}
