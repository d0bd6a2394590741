/*
 * Models an image known only by a string id, with the fixed type name BarcodeImage and no params.
 * In a Parcel it is just the id, and BarcodeImageCodec stores the same single string, reading it
 * back with readNonNullString.
 */
package com.cytadex.core.model.image

import android.os.Parcel
import android.os.Parcelable
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

class BarcodeImage(
    override val id: String
) : PersistentImage() {
    override val typeName: String = "BarcodeImage"

    /**
     * Always null, so the id is the only value that differs from one instance to another.
     */
    override val params: Array<String>?
        get() = null

    final override fun describeContents(): Int = 0

    final override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BarcodeImage> {
            // The !! throws if the parcel holds a null string; writeToParcel only ever writes the
            // non-null id.
            override fun createFromParcel(parcel: Parcel) = BarcodeImage(parcel.readString()!!)

            override fun newArray(size: Int): Array<BarcodeImage?> = arrayOfNulls(size)
        }

        /** The [ObjectCodec] that serves this class */
        @JvmField
        val CODER = BarcodeImageCodec(BarcodeImage::class.java.name, 0)
    }

    /** A codec that serializes and deserializes [BarcodeImage] objects. */
    class BarcodeImageCodec(name: String, version: Int) : ObjectCodec<BarcodeImage>(name, version) {
        override fun isVersionSupported(version: Int): Boolean = version == 0

        override fun read(source: ReadableSource, version: Int): BarcodeImage {
            val id = source.readNonNullString()
            return BarcodeImage(id)
        }

        override fun writeBody(obj: BarcodeImage, target: WritableTarget) {
            target.writeString(obj.id)
        }
    }
}
