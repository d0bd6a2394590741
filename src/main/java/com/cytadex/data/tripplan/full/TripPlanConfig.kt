/*
 * Holds an ordered list of trip plan sections and converts it to and from two formats: Android
 * Parcels through writeToParcel and ParcelCreator, and the serialization library through Coder,
 * which accepts only version 0. Both formats hand each section to TripPlanSection's own writer and
 * reader, so sections come back in the order they were written.
 */
package com.cytadex.data.tripplan.full

import android.os.Parcel
import android.os.Parcelable
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

data class TripPlanConfig(
    val sections: List<TripPlanSection>,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many sections follow; an empty list
        // writes just 0.
        dest.writeInt(sections.size)

        for (section in sections) {
            section.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CODER = Coder(TripPlanConfig::class.java.name, 0)

        @JvmField
        val CREATOR: Parcelable.Creator<TripPlanConfig> = ParcelCreator()
    }

    class Coder(encodableName: String, version: Int) : ObjectCodec<Any>(encodableName, version) {
        override fun isVersionSupported(version: Int): Boolean = version == 0

        override fun read(source: ReadableSource, version: Int): Any {
            return TripPlanConfig(sections = source.readNonNullCollectionNonNull(TripPlanSection.CODER))
        }

        override fun writeBody(encodable: Any, target: WritableTarget) {
            // The codec is typed on Any, so the argument is cast; anything other than a
            // TripPlanConfig throws ClassCastException here.
            target.writeCollection((encodable as TripPlanConfig).sections, TripPlanSection.CODER)
        }
    }

    class ParcelCreator : Parcelable.Creator<TripPlanConfig> {
        override fun createFromParcel(parcel: Parcel): TripPlanConfig {
            // Count followed by the sections, each written without a presence flag
            val size = parcel.readInt()
            val sections = ArrayList<TripPlanSection>(size)
            for (i in 0 until size) {
                sections.add(TripPlanSection.CREATOR.createFromParcel(parcel))
            }
            return TripPlanConfig(sections = sections)
        }

        override fun newArray(size: Int): Array<TripPlanConfig?> {
            return arrayOfNulls(size)
        }
    }
}
