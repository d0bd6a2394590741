/*
 * Holds a reference to a remote image by id and optional params, and build turns it into a
 * concrete RemoteImage. The stored params serve as the reference's tags, while build takes a
 * separate params array for the image it creates. Like the image types, it has a Parcel form and a
 * codec form, each writing id then params.
 */
package com.cytadex.core.model.image

import android.os.Parcel
import android.os.Parcelable
import java.io.IOException
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

class RemoteImageRef(val id: String, val params: Array<String>?) :
    PersistentImageRef() {

    /**
     * The new image keeps this reference's id but takes the passed params, not the stored ones; a
     * ref with id "a" and params ["x"], built with ["y"], yields RemoteImage("a", ["y"]).
     */
    override fun build(params: Array<String>): PersistentImage = RemoteImage(id, params)

    override fun getTags() = params

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeStringArray(params)
    }

    class RemoteImageRefSerializer(name: String, version: Int) : ObjectCodec<Any>(name, version) {
        @Throws(IOException::class)
        override fun writeBody(obj: Any, target: WritableTarget) {
            val ri = obj as RemoteImageRef
            target.writeNonNullString(ri.id)
            target.writeStringArray(ri.params)
        }

        @Throws(IOException::class)
        override fun read(source: ReadableSource, version: Int) =
            RemoteImageRef(source.readNonNullString(), source.readStringArray())

        override fun isVersionSupported(version: Int) = version == 0
    }

    class RemoteImageRefCreator : Parcelable.Creator<RemoteImageRef> {
        override fun createFromParcel(parcel: Parcel) =
            RemoteImageRef(parcel.readString()!!, parcel.createStringArray())

        override fun newArray(size: Int) = arrayOfNulls<RemoteImageRef>(size)
    }

    companion object {
        @JvmField
        val SERIALIZER = RemoteImageRefSerializer(RemoteImageRef::class.java.name, 0)

        @JvmField
        val CREATOR: Parcelable.Creator<RemoteImageRef> = RemoteImageRefCreator()
    }
}
