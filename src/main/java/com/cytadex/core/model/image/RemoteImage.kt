/*
 * Represents an image named by a string id plus optional string params. It can go through a
 * Parcel, using writeToParcel with RemoteImageCreator, or through RemoteImageSerializer for the
 * codec framework. Each path writes id then params and reads them back in that order, and the
 * decoder accepts only version 0.
 */
package com.cytadex.core.model.image

import android.os.Parcel
import android.os.Parcelable
import java.io.IOException
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

class RemoteImage(override val id: String, override val params: Array<String>?) :
    PersistentImage() {

    override val typeName = "RemoteImage"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeStringArray(params)
    }

    class RemoteImageSerializer(name: String, version: Int) : ObjectCodec<Any>(name, version) {
        @Throws(IOException::class)
        override fun writeBody(obj: Any, target: WritableTarget) {
            val ri = obj as RemoteImage
            target.writeString(ri.id)
            target.writeStringArray(ri.params)
        }

        @Throws(IOException::class)
        override fun read(source: ReadableSource, version: Int) =
            RemoteImage(source.readNonNullString(), source.readStringArray())

        override fun isVersionSupported(version: Int) = version == 0
    }

    class RemoteImageCreator : Parcelable.Creator<RemoteImage> {
        override fun createFromParcel(parcel: Parcel) =
            RemoteImage(parcel.readString()!!, parcel.createStringArray())

        override fun newArray(size: Int) = arrayOfNulls<RemoteImage>(size)
    }

    companion object {
        @JvmField
        val SERIALIZER = RemoteImageSerializer(RemoteImage::class.java.name, 0)

        @JvmField
        val CREATOR: Parcelable.Creator<RemoteImage> = RemoteImageCreator()
    }
}
