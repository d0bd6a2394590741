/*
 * Models an option-selection step as a parcelable StepResult. It writes its strings, option list,
 * selected index and presentation type in a fixed order that createFromParcel mirrors.
 */
package com.cytadex.payment.account.actions.model

import android.os.Parcel
import android.os.Parcelable
import androidx.work.StepResult

/**
 * Model for an option selection step.
 */
data class OptionSelectionStep(val contextId: String, val analyticKey: String, val type: String, val options: ArrayList<SelectionOption>, val title: String?, val instructions: String?, val buttonText: String, val selectedIndex: Int, val presentationType: PresentationType) : StepResult(0), Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(contextId)
        dest.writeString(analyticKey)
        dest.writeString(type)
        // Writes each option inline through its own writeToParcel rather than writeParcelable, so
        // no class name comes before it; the reader must therefore call SelectionOption.CREATOR
        // directly.
        dest.writeInt(options.size)
        for (option in options) {
            option.writeToParcel(dest, flags)
        }
        dest.writeString(title)
        dest.writeString(instructions)
        dest.writeString(buttonText)
        dest.writeInt(selectedIndex)
        // Stores the enum by name; valueOf throws on read if the name no longer matches a
        // constant.
        dest.writeString(presentationType.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OptionSelectionStep> {
            override fun createFromParcel(parcel: Parcel) = OptionSelectionStep(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { count ->
                    ArrayList<SelectionOption>(count).apply {
                        // Reads the count, then exactly that many options. For example, a count of
                        // 2 calls the creator twice before title is read.
                        repeat(count) {
                            add(SelectionOption.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                PresentationType.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<OptionSelectionStep?>(size)
        }
    }
}
