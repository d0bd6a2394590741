/*
 * Wraps a UTC epoch-millisecond timestamp so it can be ordered, put in a Parcel and encoded
 * through a version-0 ObjectCodec. Each of these carries just the single long. The companion also
 * offers helpers on raw millisecond longs, which TimeInterval uses for its equality, string form
 * and duration.
 */
package com.cytadex.core.model.time

import android.os.Parcel
import android.os.Parcelable
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * A UTC Epoch Milliseconds Timestamp wrapped inside a data class.
 */
data class UtcTime(val epochMilliseconds: Long) : Comparable<UtcTime>, Parcelable {

    /**
     * Ordering follows the raw millisecond value, so earlier instants sort first.
     */
    override fun compareTo(other: UtcTime): Int {
        return epochMilliseconds.compareTo(other.epochMilliseconds)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(epochMilliseconds)
    }

    class UtcTimeSerializer(name: String, version: Int): ObjectCodec<Any>(name, version) {
        override fun isVersionSupported(version: Int): Boolean {
            return version == 0
        }

        override fun read(source: ReadableSource, version: Int): Any {
            return UtcTime(
                epochMilliseconds = source.readLong(),
            )
        }

        /**
         * The body is one long with no header; callers such as TimeInterval write the version int
         * themselves before it.
         */
        override fun writeBody(value: Any, target: WritableTarget) {
            target.writeLong((value as UtcTime).epochMilliseconds)
        }
    }

    companion object {
        /** The current time. */
        @JvmStatic
        fun now() = UtcTime(System.currentTimeMillis())

        @JvmField
        val SERIALIZER = UtcTimeSerializer(UtcTime::class.java.name, 0)

        @JvmField
        val CREATOR: Parcelable.Creator<UtcTime> = object : Parcelable.Creator<UtcTime> {
            override fun createFromParcel(parcel: Parcel): UtcTime {
                return UtcTime(
                    epochMilliseconds = parcel.readLong(),
                )
            }

            override fun newArray(size: Int): Array<UtcTime?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Produces the same text as this data class's generated toString, so 1000 becomes
         * UtcTime(epochMilliseconds=1000).
         */
        @JvmStatic
        fun formatMillis(millis: Long) = "UtcTime(epochMilliseconds=$millis)"

        @JvmStatic
        fun epochMillisEqual(millis1: Long, millis2: Long) = millis1 == millis2

        /**
         * Returns nextEpoch minus prevEpoch as a Duration, so (5000, 2000) gives 3 seconds;
         * swapping the arguments flips the sign.
         */
        @JvmStatic
        fun durationBetween(nextEpoch: Long, prevEpoch: Long):Duration =
           (nextEpoch - prevEpoch).toDuration(DurationUnit.MILLISECONDS)
    }
}
