package com.cytadex.core.model.image

import android.os.Parcel
import android.os.Parcelable

/**
 * An image identified by an integer, with optional params.
 */
class LocalImage(
    /**
     * The id of this [Image].
     * An example implementation may look something like this: 42
     */
    override val id: Int,
    /**
     * The params of this [Image].
     * An example implementation may look something like this: arrayOf("TAG")
     */
    override val params: Array<String>?
) : Image(),
    Parcelable {
    /**
     * The type name of this [Image].
     * An example implementation may look something like this: "MyImage"
     */
    override val typeName: String = "LocalImage"

    final override fun describeContents(): Int = 0

    final override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // Null params survive the round trip: writeStringArray marks the array as null, and
        // createStringArray then returns null.
        dest.writeStringArray(params)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocalImage> {
            // Arguments are read left to right, id before params, matching writeToParcel.
            override fun createFromParcel(parcel: Parcel) = LocalImage(parcel.readInt(), parcel.createStringArray())

            override fun newArray(size: Int): Array<LocalImage?> = arrayOfNulls(size)
        }
    }
}
