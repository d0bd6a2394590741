/*
 * Identifies one entity inside a metro by pairing the metro's id with the entity's own id. The
 * pair can be carried two ways: as a Parcelable in Android parcels, or through a versioned
 * ObjectCodec. Both paths write metroId first and id second, and read them back in that same
 * order.
 */
package com.cytadex.core.model.metro

import android.os.Parcel
import android.os.Parcelable
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

/**
 * Id of a particular entity within a metro. e.g. Id of station within a metro
 */
data class MetroEntityId(
    val metroId: String,
    val id: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match CREATOR.createFromParcel, which reads metroId first and then id.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(metroId)
        dest.writeString(id)
    }

    class MetroEntityIdSerializer(
        name: String,
        version: Int
    ) : ObjectCodec<Any>(name, version) {
        /**
         * Only version 0 is accepted, and its layout is two non-null strings.
         */
        override fun isVersionSupported(version: Int): Boolean {
            return version == 0
        }

        override fun read(source: ReadableSource, version: Int): Any {
            val metroId = source.readNonNullString()
            val id = source.readNonNullString()
            return MetroEntityId(metroId = metroId, id = id)
        }

        override fun writeBody(value: Any, target: WritableTarget) {
            // Any value that is not a MetroEntityId fails this cast with ClassCastException.
            val entityId = value as MetroEntityId
            target.writeString(entityId.metroId)
            target.writeString(entityId.id)
        }
    }

    companion object {
        @JvmField
        val SERIALIZER: MetroEntityIdSerializer = run {
            MetroEntityIdSerializer(
                MetroEntityId::class.java.name,
                0
            )
        }

        @field:JvmField
        val CREATOR: Parcelable.Creator<MetroEntityId> = object : Parcelable.Creator<MetroEntityId> {
            override fun createFromParcel(parcel: Parcel): MetroEntityId {
                // The non-null assertions turn a parcel holding null strings into a
                // NullPointerException rather than an entity with null ids.
                return MetroEntityId(
                    metroId = parcel.readString()!!,
                    id = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<MetroEntityId?> {
                return arrayOfNulls(size)
            }
        }
    }
}
