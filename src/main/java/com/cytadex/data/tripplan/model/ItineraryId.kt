/*
 * Identifies an itinerary by a request id paired with an itinerary id, with value-based equality
 * and two serialized forms. The nested ItineraryIdCoder writes the pair to the binary format at
 * version 0. writeToParcel and ItineraryIdCreator move the pair through an Android Parcel. The
 * companion's CREATOR is exposed as a static field through @JvmField, which is where the
 * Parcelable contract looks for it.
 */
package com.cytadex.data.tripplan.model

import android.os.Parcel
import android.os.Parcelable
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget
import java.io.IOException

public class ItineraryId(public val requestId: String, public val id: String) : Parcelable {

    override fun toString(): String {
        return "ItineraryId(requestId=$requestId, id=$id)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItineraryId) return false
        if (requestId != other.requestId) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        var result = requestId.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    /**
     * Returns 0 because the parcel carries only two strings and no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes requestId before id; createFromParcel reads them back in that same order, so the two
     * methods must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(requestId)
        dest.writeString(id)
    }

    public class ItineraryIdCoder(className: String, coderVersion: Int) :
        ObjectCodec<Any>(className, coderVersion) {

        /**
         * Only version 0 is accepted, and read decodes a single layout of two non-null strings.
         */
        override fun isVersionSupported(version: Int): Boolean {
            return version == 0
        }

        @Throws(IOException::class)
        override fun read(source: ReadableSource, version: Int): Any {
            @Suppress("UNUSED_VALUE")
            var requestId = source.readNonNullString()
            @Suppress("UNUSED_VALUE")
            var id = source.readNonNullString()
            return ItineraryId(requestId, id)
        }

        @Throws(IOException::class)
        override fun writeBody(value: Any, target: WritableTarget) {
            val obj = value as ItineraryId
            target.writeString(obj.requestId)
            target.writeString(obj.id)
        }
    }

    public class ItineraryIdCreator : Parcelable.Creator<ItineraryId> {

        override fun createFromParcel(parcel: Parcel): ItineraryId {
            // The !! holds for parcels produced by writeToParcel, which always writes both strings
            // non-null; a parcel with a null string here throws NullPointerException.
            val requestId = parcel.readString()!!
            val id = parcel.readString()!!
            return ItineraryId(requestId, id)
        }

        override fun newArray(size: Int): Array<ItineraryId?> = arrayOfNulls(size)
    }

    public companion object {

        @JvmField
        public val CODER: ItineraryIdCoder = ItineraryIdCoder(ItineraryId::class.java.name, 0)

        @JvmField
        public val CREATOR: Parcelable.Creator<ItineraryId> = ItineraryIdCreator()
    }
}
