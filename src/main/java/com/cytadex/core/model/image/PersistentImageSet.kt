/*
 * Wraps a SparseArray of PersistentImage values so it can be compared, hashed and sent through a
 * Parcel. Equality and hashing use the sparse-array helpers, so two distinct instances with the
 * same entries match. Writing and reading both go through the shared SERIALIZER codec, so that
 * codec sets the Parcel layout.
 */
package com.cytadex.core.model.image

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import com.cytadex.core.common.util.equalsSparseArray
import com.cytadex.core.common.util.hashSparseArray
import serialization.ParcelUtils
import serialization.ParcelWriter

class PersistentImageSet(val images: SparseArray<PersistentImage>) : Parcelable {
    override fun hashCode(): Int = images.hashSparseArray()

    override fun equals(other: Any?): Boolean =
        other is PersistentImageSet && images.equalsSparseArray(other.images)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =
        ParcelWriter.writeToParcel(dest, this, SERIALIZER)

    companion object {
        @JvmField
        val SERIALIZER = PersistentImageSetSerializer(PersistentImageSet::class.java.name, 0)

        @JvmField
        val CREATOR: Parcelable.Creator<PersistentImageSet> = object: Parcelable.Creator<PersistentImageSet> {
            override fun createFromParcel(source: Parcel): PersistentImageSet =
                ParcelUtils.readFromParcel(source, SERIALIZER) as PersistentImageSet

            override fun newArray(size: Int) = arrayOfNulls<PersistentImageSet>(size)
        }
    }
}
