/*
 * Wraps a SparseArray of PersistentImageRef values keyed by int. The Parcel path writes no fields
 * itself. writeToParcel hands the object and CODER to ParcelWriter, and CREATOR reads it back
 * through ParcelUtils with the same CODER, so the parcel and the codec share one body format. That
 * body is the sparse array, with RefTypeRegistry.registry encoding each ref. Equality and hashCode
 * go through sparse-array helpers applied to imageRefs.
 */
package com.cytadex.core.model.image

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import serialization.ObjectCodec
import serialization.ParcelUtils
import serialization.ParcelWriter
import serialization.ReadableSource
import serialization.WritableTarget
import com.cytadex.core.common.util.equalsSparseArray
import com.cytadex.core.common.util.hashSparseArray

/**
 * A set of [PersistentImageRef] objects.
 */
class PersistentImageRefSet(
    val imageRefs: SparseArray<PersistentImageRef>
) : Parcelable {

    final override fun describeContents(): Int = 0

    final override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelWriter.writeToParcel(dest, this, CODER)
    }

    final override fun equals(other: Any?) = other is PersistentImageRefSet && imageRefs.equalsSparseArray(other.imageRefs)

    final override fun hashCode() = imageRefs.hashSparseArray()

    companion object {
        /** A Parcelable.Creator that serves this class */
        @JvmField
        val CREATOR = object : Parcelable.Creator<PersistentImageRefSet> {
            // CODER is only looked up when this runs, after the companion has set it; the result
            // is cast to PersistentImageRefSet.
            override fun createFromParcel(parcel: Parcel) =
                ParcelUtils.readFromParcel(parcel, CODER) as PersistentImageRefSet

            override fun newArray(size: Int) = arrayOfNulls<PersistentImageRefSet>(size)
        }
        /** The [ObjectCodec] that serves this class */
        @JvmField
        val CODER = PersistentImageRefSetCodec(PersistentImageRefSet::class.java.name, 0)
    }

    /** A codec that serializes and deserializes [PersistentImageRefSet] objects. */
    class PersistentImageRefSetCodec(name: String, version: Int) : ObjectCodec<PersistentImageRefSet>(name, version) {
        override fun isVersionSupported(version: Int): Boolean = version == 0

        /**
         * Uses the same registry as writeBody, so each ref is read back with the encoding it was
         * written with.
         */
        override fun read(source: ReadableSource, version: Int) =
            PersistentImageRefSet(source.readNonNullSparseArrayNonNull(RefTypeRegistry.registry) as SparseArray<PersistentImageRef>)

        override fun writeBody(obj: PersistentImageRefSet, target: WritableTarget) {
            target.writeSparseArray(obj.imageRefs, RefTypeRegistry.registry)
        }
    }
}
