/*
 * Describes a persistent image addressed by a Uri that carries no params. The Parcel form stores
 * the Uri as a nested Parcelable, and the creator rebuilds it with this class's class loader. The
 * codec form stores the Uri's string form and parses it back with Uri.parse.
 */
package com.cytadex.core.model.image

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.io.IOException
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

class UriImage(override val id: Uri) : PersistentImage() {

    override val typeName = "UriImage"

    override val params: Array<String>?
        get() = null

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeParcelable(id, flags)

    class UriImageSerializer(name: String, version: Int) : ObjectCodec<Any>(name, version) {
        @Throws(IOException::class)
        override fun writeBody(obj: Any, target: WritableTarget) {
            val ui = obj as UriImage
            // Only the string form is kept, so the round trip gives an equal Uri rebuilt by
            // parsing, not the same instance.
            target.writeString(ui.id.toString())
        }

        @Throws(IOException::class)
        override fun read(source: ReadableSource, version: Int) =
            UriImage(Uri.parse(source.readString()))

        override fun isVersionSupported(version: Int) = version == 0
    }

    class UriImageCreator : Parcelable.Creator<UriImage> {
        override fun createFromParcel(parcel: Parcel) =
            UriImage(parcel.readParcelable<Uri>(UriImage::class.java.classLoader)!!)

        override fun newArray(size: Int) = arrayOfNulls<UriImage>(size)
    }

    companion object {
        @JvmField
        val SERIALIZER = UriImageSerializer(UriImage::class.java.name, 0)

        @JvmField
        val CREATOR: Parcelable.Creator<UriImage> = UriImageCreator()
    }
}
