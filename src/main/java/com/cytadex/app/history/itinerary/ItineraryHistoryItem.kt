/*
 * Holds one saved trip-plan entry (trip options, itinerary and creation timestamp) and converts it
 * to and from two formats: an Android Parcel and a versioned
 * SerializationTarget/SerializationSource stream. Both formats write options, then itinerary, then
 * the long timestamp, and read them back in that same order, so any field change must be made in
 * each writer and its reader together. Equality and hashing cover all three fields.
 */
package com.cytadex.app.history.itinerary

import android.os.Parcel
import android.os.Parcelable
import com.cytadex.app.suggestedroutes.TripPlanOptions
import com.cytadex.itinerary.model.Itinerary
import serialization.SerializationSource
import serialization.SerializationTarget
import serialization.VersionedSerializer

class ItineraryHistoryItem(
    val options: TripPlanOptions,
    val itinerary: Itinerary,
    val creationTime: Long
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Items match only when options, itinerary and creationTime all match, so the same route saved
     * at two different times counts as two distinct items.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItineraryHistoryItem) return false

        if (options != other.options) return false
        if (itinerary != other.itinerary) return false
        return creationTime == other.creationTime
    }

    /**
     * Uses the same three fields as equals, so equal items always hash alike.
     */
    override fun hashCode(): Int {
        var result = options.hashCode()
        result = 31 * result + itinerary.hashCode()
        result = 31 * result + creationTime.hashCode()
        return result
    }

    override fun toString(): String = "ItineraryHistoryItem(options=$options, itinerary=$itinerary, creationTime=$creationTime)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(options, flags)
        dest.writeParcelable(itinerary, flags)
        dest.writeLong(creationTime)
    }

    @Suppress("DEPRECATION")
    private class Creator : Parcelable.Creator<ItineraryHistoryItem> {
        /**
         * Reads in the order writeToParcel wrote. The !! throws if either nested parcelable comes
         * back null.
         */
        override fun createFromParcel(parcel: Parcel): ItineraryHistoryItem = ItineraryHistoryItem(
            parcel.readParcelable<TripPlanOptions>(ItineraryHistoryItem::class.java.classLoader)!!,
            parcel.readParcelable<Itinerary>(ItineraryHistoryItem::class.java.classLoader)!!,
            parcel.readLong()
        )

        override fun newArray(size: Int): Array<ItineraryHistoryItem?> = arrayOfNulls(size)
    }

    // Only serialization version 0 is supported.
    private class ItineraryHistoryItemSerializer : VersionedSerializer<ItineraryHistoryItem>(0, ItineraryHistoryItem::class.java) {
        /**
         * Accepts version 0 only. read ignores its version argument, because this is the only
         * layout.
         */
        override fun isSupportedVersion(version: Int) = version == 0

        override fun write(obj: ItineraryHistoryItem, output: SerializationTarget) {
            output.writeObject(obj.options, TripPlanOptions.WRITER)
            output.writeObject(obj.itinerary, Itinerary.WRITER)
            output.writeLong(obj.creationTime)
        }

        /**
         * Mirrors the field order of write. A null nested object throws on !!.
         */
        override fun read(input: SerializationSource, version: Int): ItineraryHistoryItem = ItineraryHistoryItem(
            options = input.readObject(TripPlanOptions.READER)!!,
            itinerary = input.readObject(Itinerary.READER)!!,
            creationTime = input.readLong()
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItineraryHistoryItem> = Creator()

        @JvmField
        val SERIALIZER: VersionedSerializer<ItineraryHistoryItem> = ItineraryHistoryItemSerializer()
    }
}
