/*
 * Wraps an integer resource id and optional params as an Image that is parcelable. Unlike the
 * persistent types, it defines no codec of its own.
 */
package com.cytadex.core.model.image

import android.os.Parcel
import android.os.Parcelable

class ResourceImage(val resourceId: Int, override val params: Array<String>?) : Image() {
    /**
     * The single-argument form leaves params null.
     */
    constructor(resourceId: Int) : this(resourceId, null)

    override val typeName = "ResourceImage"

    /**
     * The id is the resource id boxed as Any, so ids compare by integer value.
     */
    override val id: Any?
        get() = resourceId

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resourceId)
        dest.writeStringArray(params)
    }

    class ResourceImageCreator : Parcelable.Creator<ResourceImage> {
        override fun createFromParcel(parcel: Parcel) =
            ResourceImage(parcel.readInt(), parcel.createStringArray())

        override fun newArray(size: Int) = arrayOfNulls<ResourceImage>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResourceImage> = ResourceImageCreator()
    }
}
