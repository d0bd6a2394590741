/*
 * Bundles a predicted line, the QR code strings behind it, and a source label into one parcelable.
 * The three values are written in a fixed order and the creator reads them back in the same order.
 */
package com.cytadex.app.mot.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.cytadex.app.mot.purchase.model.MotQrCodeLinePrediction

data class MotQrCodeEstimation(
    val estimatedLine: MotQrCodeLinePrediction,
    val qrCodes: List<String>,
    val source: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(estimatedLine, flags)
        // writeStringList writes the element count and then each string, which
        // createStringArrayList reads back in order. An empty list round-trips as empty.
        dest.writeStringList(qrCodes)
        dest.writeString(source)
    }

    override fun describeContents() = 0

    class QrCodeEstimationCreator : Creator<MotQrCodeEstimation> {

        /**
         * The prediction, the list and the source are all asserted non-null with !!.
         */
        override fun createFromParcel(parcel: Parcel) =
            MotQrCodeEstimation(
                parcel.readParcelable<MotQrCodeLinePrediction>(MotQrCodeEstimation::class.java.classLoader)!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
            )

        override fun newArray(size: Int) = arrayOfNulls<MotQrCodeEstimation>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Creator<MotQrCodeEstimation> = QrCodeEstimationCreator()
    }
}
