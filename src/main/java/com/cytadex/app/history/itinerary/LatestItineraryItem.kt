package com.cytadex.app.history.itinerary

import android.os.Parcel
import android.os.Parcelable
import com.cytadex.app.suggestedroutes.TripPlanOptions
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.tripplanner.TripPlannerTime
import serialization.BinaryWriter
import serialization.ObjectSerializer
import serialization.ParcelReader

/**
 * An item describing a latest itinerary.
 *
 * @param creationTime The time when this item was created
 * @param time The time to which the trip plan was requested
 * @param itinerary The itinerary from this trip plan
 */
data class LatestItineraryItem(val creationTime: Long, val time: TripPlannerTime, val itinerary: Itinerary) : Parcelable {

    override fun describeContents() = 0

    /**
     * Fields must be written in the order createFromParcel reads them: creationTime, time, then
     * itinerary.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(creationTime)
        dest.writeParcelable(time, flags)
        dest.writeParcelable(itinerary, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LatestItineraryItem> = object : Parcelable.Creator<LatestItineraryItem> {
            override fun createFromParcel(parcel: Parcel): LatestItineraryItem {
                return LatestItineraryItem(
                    parcel.readLong(),
                    parcel.readParcelable<TripPlannerTime>(LatestItineraryItem::class.java.classLoader)!!,
                    parcel.readParcelable<Itinerary>(LatestItineraryItem::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<LatestItineraryItem?> = arrayOfNulls(size)
        }

        @JvmField
        val SERIALIZER = LatestItineraryItemSerializer()
    }

    class LatestItineraryItemSerializer : ObjectSerializer<LatestItineraryItem>(1, LatestItineraryItem::class.java) {
        /**
         * Version 0 data stays readable; new data is always written as version 1, the number
         * passed to the base class.
         */
        override fun isVersionSupported(version: Int): Boolean = version in 0..1

        override fun read(source: ParcelReader, version: Int): LatestItineraryItem {
            // The version 1 layout is creationTime first, then time, then itinerary, the order
            // writeBody writes.
            if (version == 1) {
                val creationTime = source.readLong()
                val time = TripPlannerTime.READER.read(source)
                val itinerary = Itinerary.READER.read(source)
                return LatestItineraryItem(creationTime, time!!, itinerary!!)
            }
            // Version 0 stored the whole trip plan options instead of only its time
            val tripPlanOptions = source.readObject(TripPlanOptions.READER)
            val itinerary = source.readObject(Itinerary.READER)
            // In version 0 the creation time comes last, after the options and the itinerary.
            val creationTime = source.readLong()
            return LatestItineraryItem(creationTime, tripPlanOptions.time, itinerary!!)
        }

        /**
         * Keep this field order in step with the version 1 branch of read.
         */
        override fun writeBody(value: LatestItineraryItem, writer: BinaryWriter) {
            writer.writeLong(value.creationTime)
            TripPlannerTime.WRITER.write(value.time, writer)
            Itinerary.WRITER.write(value.itinerary, writer)
        }
    }
}
