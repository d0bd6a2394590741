/*
 * Holds the tag keys for the current location and the destination, plus the list of tag values
 * that apply to them. In the Parcel form each value is written inline through its own
 * writeToParcel, and the creator here reads it back through ProximityTagValue.CREATOR. The binary
 * form nests ProximityTagValue.SERIALIZER inside a single collection.
 */
package com.cytadex.app.ads.targerting.proximity.model

import android.os.Parcel
import android.os.Parcelable
import serialization.BinaryWriter
import serialization.ObjectSerializer
import serialization.ParcelReader

data class ProximityTagsInfo(
    val tagKeyCurrentLocation: String,
    val tagKeyDestinationLocation: String,
    val tagValues: List<ProximityTagValue>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is the current location key, then the destination key, then the count, and then
     * the values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tagKeyCurrentLocation)
        dest.writeString(tagKeyDestinationLocation)
        dest.writeInt(tagValues.size)
        tagValues.forEach {
            // Values are written without a class header, so they can be read back only by calling
            // ProximityTagValue.CREATOR directly, as createFromParcel does.
            it.writeToParcel(dest, flags)
        }
    }

    /**
     * A named creator class, exposed to Parcelable through the companion's CREATOR field.
     */
    class ProximityTagsInfoCreator : Parcelable.Creator<ProximityTagsInfo> {
        override fun createFromParcel(parcel: Parcel): ProximityTagsInfo {
            val tagKeyCurrentLocation = parcel.readString()!!
            val tagKeyDestinationLocation = parcel.readString()!!
            // This count drives the read loop, so a count of zero yields an empty list.
            val tagValuesSize = parcel.readInt()
            val tagValues = ArrayList<ProximityTagValue>(tagValuesSize)
            repeat(tagValuesSize) {
                tagValues.add(ProximityTagValue.CREATOR.createFromParcel(parcel))
            }
            return ProximityTagsInfo(tagKeyCurrentLocation, tagKeyDestinationLocation, tagValues)
        }

        override fun newArray(size: Int): Array<ProximityTagsInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ProximityTagsInfoCreator()

        @JvmField
        val SERIALIZER: ObjectSerializer<ProximityTagsInfo> =
            object : ObjectSerializer<ProximityTagsInfo>(0, ProximityTagsInfo::class.java) {
                override fun isVersionSupported(version: Int): Boolean {
                    return version == 0
                }

                // Arguments follow the writeBody order: current location key, destination key,
                // then values. Any null read throws a NullPointerException.
                override fun read(source: ParcelReader, version: Int): ProximityTagsInfo {
                    return ProximityTagsInfo(
                        source.readString()!!,
                        source.readString()!!,
                        source.readList(ProximityTagValue.SERIALIZER)!!
                    )
                }

                // Changing this field order breaks reading of existing version 0 data, because the
                // read method expects exactly this sequence.
                override fun writeBody(proximityTagsInfo: ProximityTagsInfo, target: BinaryWriter) {
                    target.writeString(proximityTagsInfo.tagKeyCurrentLocation)
                    target.writeString(proximityTagsInfo.tagKeyDestinationLocation)
                    target.writeCollection(proximityTagsInfo.tagValues, ProximityTagValue.SERIALIZER)
                }
            }
    }
}
