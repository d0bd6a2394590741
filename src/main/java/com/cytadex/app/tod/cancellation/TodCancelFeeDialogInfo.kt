/*
 * Holds the content of a cancellation-fee dialog so it can travel in a Bundle as a Parcelable: an
 * optional image, title, message and close-button text, plus the cancel options. writeToParcel
 * writes the fields in a fixed order, and CREATOR reads them back in that same order. The options
 * are written as a count followed by each option's own fields.
 */
package com.cytadex.app.tod.cancellation

import android.os.Parcel
import android.os.Parcelable
import com.cytadex.core.model.image.Image

data class TodCancelFeeDialogInfo(
    val image: Image?,
    val title: String?,
    val message: String?,
    val options: ArrayList<TodCancelOption>,
    val closeButtonText: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(image, flags)
        dest.writeString(title)
        dest.writeString(message)

        // The count comes first so the reader knows how many id/name pairs follow.
        dest.writeInt(options.size)
        options.forEach {
            it.writeToParcel(dest, flags)
        }

        dest.writeString(closeButtonText)
    }

    internal companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<TodCancelFeeDialogInfo> = object : Parcelable.Creator<TodCancelFeeDialogInfo> {
            override fun createFromParcel(parcel: Parcel): TodCancelFeeDialogInfo {
                // The class loader is needed so the Image class can be found.
                val image = parcel.readParcelable<Image>(TodCancelFeeDialogInfo::class.java.classLoader)
                val title = parcel.readString()
                val message = parcel.readString()

                val size = parcel.readInt()
                val options = ArrayList<TodCancelOption>(size)
                repeat(size) {
                    // Options were written without a class name, so they must be read with this
                    // creator. For example, a size of 2 reads two pairs.
                    val option = TodCancelOption.CREATOR.createFromParcel(parcel)
                    options.add(option)
                }

                val closeButtonText = parcel.readString()

                return TodCancelFeeDialogInfo(image, title, message, options, closeButtonText)
            }

            override fun newArray(size: Int) = arrayOfNulls<TodCancelFeeDialogInfo?>(size)
        }
    }
}
