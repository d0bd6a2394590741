/*
 * Describes an input step as a parcelable StepResult, flattening its strings, optional logo image
 * and list of input fields into a parcel. writeToParcel writes a fixed sequence that ends in a
 * count-prefixed list, and createFromParcel must read it in the same order to rebuild the step.
 */
package com.cytadex.payment.account.actions.model

import android.os.Parcel
import android.os.Parcelable
import androidx.work.StepResult
import com.cytadex.core.model.image.Image

/**
 * Model for an input step.
 */
data class InputStep(val contextId: String, val analyticKey: String, val handlerIdentifier: String, val logo: Image?, val title: String?, val subtitle: String?, val actionText: String, val inputFields: ArrayList<Parcelable?>) : StepResult(0), Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contextId)
        parcel.writeString(analyticKey)
        parcel.writeString(handlerIdentifier)
        // A null logo is allowed; the matching readParcelable returns it as null.
        parcel.writeParcelable(logo, flags)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(actionText)
        // The size prefix tells the reader how many entries follow. For example, three fields
        // write 3 and then three parcelables, and null entries are written as nulls.
        parcel.writeInt(inputFields.size)
        for (parcelable in inputFields) {
            parcel.writeParcelable(parcelable, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InputStep> {
            override fun createFromParcel(parcel: Parcel) : InputStep {
                val contextId = parcel.readString()!!
                val analyticKey = parcel.readString()!!
                val handlerIdentifier = parcel.readString()!!
                val logo = parcel.readParcelable<Image>(InputStep::class.java.classLoader)
                val title = parcel.readString()
                val subtitle = parcel.readString()
                val actionText = parcel.readString()!!
                val inputFieldsSize = parcel.readInt()
                // Presizes the list to the read count, then loads each element with this class's
                // class loader, so the field classes must be reachable through it.
                val inputFields = ArrayList<Parcelable?>(inputFieldsSize).apply {
                    repeat(inputFieldsSize) {
                        add(parcel.readParcelable(InputStep::class.java.classLoader))
                    }
                }
                return InputStep(contextId, analyticKey, handlerIdentifier, logo, title, subtitle, actionText, inputFields)
            }

            override fun newArray(size: Int) = arrayOfNulls<InputStep?>(size)
        }
    }
}
