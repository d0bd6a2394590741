/*
 * An in-memory Image built from a ViewImageFactory and an optional Anchor; its id is the factory's
 * id and it has no params. Equality and hashing use the factory id and the anchor rather than the
 * factory instance, so images from different factory objects with the same id and anchor are
 * equal. In a Parcel it is stored as the factory, then a 0/1 flag, then the anchor's fields when
 * the flag is 1.
 */
package com.cytadex.core.model.image

import android.os.Parcel
import android.os.Parcelable

class ViewImage(val viewImageFactory: ViewImageFactory, val anchor: Anchor?) : Image() {
    override val typeName = "ViewImage"

    override val id: Any?
        get() = viewImageFactory.id

    override val params: Array<String>?
        get() = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ViewImage) {
            return false
        }
        return viewImageFactory.id == other.viewImageFactory.id
                && anchor == other.anchor
    }

    override fun hashCode(): Int {
        var result: Int
        // Starts from 31 plus the id hash and folds in the anchor hash, using 0 for a null anchor,
        // which matches the fields equals compares.
        result = 31 + viewImageFactory.id.hashCode()
        result = 31 * result + (anchor?.hashCode() ?: 0)
        return result
    }

    // The base text extended with the anchor, computed once on first use
    private val lazyDescription = lazy { super.getText() + "/anchor:" + anchor }

    override fun getText() = lazyDescription.value

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(viewImageFactory, flags)
        if (anchor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            anchor.writeToParcel(dest, flags)
        }
    }

    class ViewImageCreator : Parcelable.Creator<ViewImage> {
        override fun createFromParcel(parcel: Parcel): ViewImage {
            val loader = ViewImage::class.java.classLoader
            return ViewImage(
                parcel.readParcelable<ViewImageFactory>(loader)!!,
                if (parcel.readInt() == 0) null else Anchor.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int) = arrayOfNulls<ViewImage>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ViewImage> = ViewImageCreator()
    }
}
