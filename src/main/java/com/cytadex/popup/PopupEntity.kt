/*
 * Holds a popup type's name, last shown time and threshold as an immutable value that can be
 * converted two ways: to an Android Parcel through CREATOR and writeToParcel, and to bytes through
 * the nu serializer via codec. Both paths handle the fields in the same order: string, long, long.
 */
package com.cytadex.popup

import android.os.Parcel
import android.os.Parcelable

import nu.BinaryWriter
import nu.ObjectSerializer
import nu.ParcelReader

data class PopupEntity(
    val typeName: String,
    val lastShownTime: Long,
    val timeThreshold: Long
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Same reference returns true at once; otherwise the type is checked, then each of the three
     * fields in turn.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PopupEntity) {
            return false
        }
        val entity = other
        if (typeName != entity.typeName) {
            return false
        }
        return if (lastShownTime != entity.lastShownTime) {
            false
        } else timeThreshold == entity.timeThreshold
    }

    /**
     * Combines the same three fields as equals with the usual multiplier of 31, so equal entities
     * always hash equally.
     */
    override fun hashCode(): Int {
        var result = typeName.hashCode()
        result = result * 31 + lastShownTime.hashCode()
        return result * 31 + timeThreshold.hashCode()
    }

    override fun toString(): String {
        return "PopupEntity(typeName=" + typeName + ", lastShownTime=" + lastShownTime + ", timeThreshold=" + timeThreshold + ")"
    }

    /**
     * Order must match createFromParcel, which reads the fields back positionally.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(typeName)
        dest.writeLong(lastShownTime)
        dest.writeLong(timeThreshold)
    }

    companion object {
        /**
         * PopupManager uses this codec, built with version 0, to store entities in
         * SharedPreferences.
         */
        @JvmField
        val codec = PopupEntityCodec(0, PopupEntity::class.java)

        @JvmField
        val CREATOR: Parcelable.Creator<PopupEntity> = PopupEntityCreator()
    }

    class PopupEntityCreator : Parcelable.Creator<PopupEntity> {
        /**
         * Arguments are evaluated left to right, so the first long read becomes lastShownTime and
         * the second timeThreshold; a null string throws.
         */
        override fun createFromParcel(parcel: Parcel) =
            PopupEntity(parcel.readString()!!, parcel.readLong(), parcel.readLong())

        override fun newArray(size: Int) =
            arrayOfNulls<PopupEntity>(size)
    }

    class PopupEntityCodec(version: Int, type: Class<PopupEntity>) :
        ObjectSerializer<PopupEntity>(version, type) {
        /**
         * Only version 0 is accepted, matching the version the companion codec is built with.
         */
        override fun isSupportedVersion(version: Int) = version == 0

        override fun read(source: ParcelReader, version: Int): PopupEntity {
            val typeName = source.readString()
            val lastShownTime = source.readLong()
            val timeThreshold = source.readLong()
            return PopupEntity(typeName!!, lastShownTime, timeThreshold)
        }

        /**
         * Same field order as read, which depends on it.
         */
        override fun write(obj: PopupEntity, target: BinaryWriter) {
            target.writeString(obj.typeName)
            target.writeLong(obj.lastShownTime)
            target.writeLong(obj.timeThreshold)
        }
    }
}
