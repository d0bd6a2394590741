/*
 * Pairs one tag value with the targeting areas it applies to. The Parcel form writes the string,
 * then a count, then each area as a Parcelable. The binary form resolves the concrete area types
 * through TargetingArea.REGISTRY, so each area implementation is encoded by its own serializer.
 */
package com.cytadex.app.ads.targerting.proximity.model

import android.os.Parcel
import android.os.Parcelable
import serialization.BinaryWriter
import serialization.ObjectSerializer
import serialization.ParcelReader

data class ProximityTagValue(
    val value: String,
    val targetingAreas: List<TargetingArea>,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The count goes first so that createFromParcel knows how many areas to read. writeParcelable
     * also stores each area's class, so any TargetingArea implementation can be rebuilt.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeInt(targetingAreas.size)
        targetingAreas.forEach {
            dest.writeParcelable(it, flags)
        }
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Parcelable
     * requires, with this object as its value.
     */
    companion object CREATOR : Parcelable.Creator<ProximityTagValue> {
        @JvmField
        val SERIALIZER = object : ObjectSerializer<ProximityTagValue>(
            /* version */ 0,
            /* clazz */ ProximityTagValue::class.java,
        ) {

            override fun isVersionSupported(version: Int): Boolean {
                return version == 0
            }

            // A null value or a null list read from the source throws a NullPointerException.
            override fun read(source: ParcelReader, version: Int): ProximityTagValue {
                val value = source.readString()
                val targetingAreas = source.readList(TargetingArea.REGISTRY)
                return ProximityTagValue(value!!, targetingAreas!!)
            }

            override fun writeBody(obj: ProximityTagValue, target: BinaryWriter) {
                target.writeString(obj.value)
                target.writeCollection(obj.targetingAreas, TargetingArea.REGISTRY)
            }
        }

        /**
         * The loop runs exactly the parcelled count, so a count of zero gives an empty list.
         */
        override fun createFromParcel(parcel: Parcel): ProximityTagValue {
            val value = parcel.readString()
            val targetingAreasLength = parcel.readInt()
            // Entries are kept as read, including null ones
            val targetingAreas = ArrayList<TargetingArea?>(targetingAreasLength)
            repeat(targetingAreasLength) {
                targetingAreas.add(parcel.readParcelable<TargetingArea>(ProximityTagValue::class.java.classLoader))
            }
            return ProximityTagValue(value!!, targetingAreas as List<TargetingArea>)
        }

        override fun newArray(size: Int): Array<ProximityTagValue?> {
            return arrayOfNulls(size)
        }
    }
}
