/*
 * References a locally stored image by an integer id with optional params. build turns it into a
 * PersistentLocalImage whose string id is the decimal form of that integer. getTags exposes the
 * stored params, while build uses the params passed in. The Parcel and codec forms both write
 * localId as an int, followed by params.
 */
package com.cytadex.core.model.image

import android.os.Parcel
import android.os.Parcelable
import java.io.IOException
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

class RemoteLocalImageRef(val localId: Int, val params: Array<String>?) :
    PersistentImageRef()  {

    override fun build(params: Array<String>): PersistentImage =
        PersistentLocalImage(localId.toString(), params)

    override fun getTags() = params

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(localId)
        dest.writeStringArray(params)
    }

    class RemoteLocalImageRefSerializer(name: String, version: Int) : ObjectCodec<Any>(name, version) {
        @Throws(IOException::class)
        override fun writeBody(obj: Any, target: WritableTarget) {
            val rli = obj as RemoteLocalImageRef
            target.writeInt(rli.localId)
            target.writeStringArray(rli.params)
        }

        @Throws(IOException::class)
        override fun read(source: ReadableSource, version: Int) =
            RemoteLocalImageRef(source.readInt(), source.readStringArray())

        override fun isVersionSupported(version: Int) = version == 0
    }

    class RemoteLocalImageRefCreator : Parcelable.Creator<RemoteLocalImageRef> {
        override fun createFromParcel(parcel: Parcel) =
            RemoteLocalImageRef(parcel.readInt(), parcel.createStringArray())

        override fun newArray(size: Int) = arrayOfNulls<RemoteLocalImageRef>(size)
    }

    companion object {
        @JvmField
        val SERIALIZER = RemoteLocalImageRefSerializer(
            RemoteLocalImageRef::class.java.name, 0)

        @JvmField
        val CREATOR: Parcelable.Creator<RemoteLocalImageRef> = RemoteLocalImageRefCreator()
    }
}
