/*
 * Describes a locally stored image by a string id and optional string params, with two separate
 * encodings. The Parcel form is written by writeToParcel and read by PersistentLocalImageCreator,
 * and the codec form lives in PersistentLocalImageSerializer. Both write id first and params
 * second, and each reader must take them back in that same order.
 */
package com.cytadex.core.model.image

import android.os.Parcel
import android.os.Parcelable
import java.io.IOException
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

class PersistentLocalImage(override val id: String, override val params: Array<String>?) :
    PersistentImage() {
    /**
     * The no-argument constructor fills in a fixed id and leaves params null.
     */
    constructor() : this("-122", null)

    override val typeName = "RemoteLocalImage"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeStringArray(params)
    }

    class PersistentLocalImageSerializer(name: String, version: Int) : ObjectCodec<Any>(name, version) {
        @Throws(IOException::class)
        override fun writeBody(obj: Any, target: WritableTarget) {
            val pli = obj as PersistentLocalImage
            // The id goes through the non-null writer to match readNonNullString in read.
            target.writeNonNullString(pli.id)
            target.writeStringArray(pli.params)
        }

        @Throws(IOException::class)
        override fun read(source: ReadableSource, version: Int) = PersistentLocalImage(
            source.readNonNullString(), source.readStringArray())

        override fun isVersionSupported(version: Int) = version == 0
    }

    class PersistentLocalImageCreator : Parcelable.Creator<PersistentLocalImage> {
        override fun createFromParcel(parcel: Parcel) =
            PersistentLocalImage(parcel.readString()!!, parcel.createStringArray())

        override fun newArray(size: Int) = arrayOfNulls<PersistentLocalImage>(size)
    }

    companion object {
        @JvmField
        val SERIALIZER = PersistentLocalImageSerializer(
            PersistentLocalImage::class.java.name, 0)

        @JvmField
        val CREATOR: Parcelable.Creator<PersistentLocalImage> =
            PersistentLocalImageCreator()
    }
}
