/*
 * Holds a span between two epoch-millisecond instants and encodes it as two UtcTime entries.
 * Equality, hashing and the string form all work on the raw start and end longs. The duration is
 * derived once, at construction, as end minus start.
 */
package com.cytadex.core.model.time

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

data class TimeInterval(
    val start: Long,
    val end: Long
) {
    /**
     * Computed as end - start, so start 1000 and end 4000 give 3 seconds, and an end before start
     * yields a negative Duration.
     */
    val duration = UtcTime.durationBetween(end, start)
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeInterval) return false

        if (!UtcTime.epochMillisEqual(start, other.start)) return false
        if (!UtcTime.epochMillisEqual(end, other.end)) return false

        return true
    }

    /**
     * Hashes the same two longs that equals compares, so equal intervals always hash equally.
     */
    override fun hashCode(): Int {
        var result = UtcTime.SERIALIZER.let { start.hashCode() }
        result = 31 * result + UtcTime.SERIALIZER.let { end.hashCode() }
        return result
    }

    override fun toString(): String {
        return "UtcTimeInterval(" +
            "start=${UtcTime.formatMillis(start)}, " +
            "end=${UtcTime.formatMillis(end)})"
    }

    class TimeIntervalCoder(name: String, version: Int) : ObjectCodec<Any>(name, version) {
        override fun isVersionSupported(version: Int): Boolean {
            return version == 0
        }

        /**
         * Reads start and then end, the same order in which writeBody writes them.
         */
        override fun read(source: ReadableSource, version: Int): Any {
            return TimeInterval(
                start = (UtcTime.SERIALIZER.read(source) as UtcTime).let { it.epochMilliseconds },
                end = (UtcTime.SERIALIZER.read(source) as UtcTime).let { it.epochMilliseconds }
            )
        }

        override fun writeBody(value: Any, target: WritableTarget) {
            value as TimeInterval
            // Each endpoint is written as the UtcTime codec's version int, followed by that
            // codec's body, which is one long.
            value.start.let { UtcTime(it) }.let {
                target.writeInt(UtcTime.SERIALIZER.version)
                    .let { _ -> UtcTime.SERIALIZER.writeBody(it, target) }
            }
            value.end.let { UtcTime(it) }.let {
                target.writeInt(UtcTime.SERIALIZER.version)
                    .let { _ -> UtcTime.SERIALIZER.writeBody(it, target) }
            }
        }
    }

    companion object {
        @JvmField
        val CODER = TimeIntervalCoder(TimeInterval::class.java.name, 0)
    }
}
