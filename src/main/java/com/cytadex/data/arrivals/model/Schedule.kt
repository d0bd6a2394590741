/*
 * Wraps an ordered list of arrivals and serializes it as one collection using Arrival.coder;
 * createSorted sorts a list before wrapping it.
 */
package com.cytadex.data.arrivals.model

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

class Schedule(@JvmField val arrivals: List<Arrival>) {

    class ScheduleCoder(name: String, version: Int) : ObjectCodec<Schedule>(name, version) {
        override fun isVersionSupported(version: Int) = version == 0
        /**
         * Reads back a non-null collection of non-null arrivals, as written by writeBody.
         */
        override fun read(input: ReadableSource, version: Int) = Schedule(input.readNonNullCollectionNonNull(Arrival.coder))
        override fun writeBody(data: Schedule, output: WritableTarget) = output.writeCollection(data.arrivals, Arrival.coder)

        companion object {
            // Sorts the given list in place before wrapping it.
            @JvmStatic
            fun createSorted(arrivals: MutableList<Arrival>): Schedule {
                // This mutates the caller's list, and the Schedule keeps that same list object, so
                // later changes the caller makes to the list show in the Schedule.
                arrivals.sort()
                return Schedule(arrivals)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Schedule) return false
        // List equality compares elements in order, so the same arrivals in a different order are
        // unequal.
        return arrivals == other.arrivals
    }

    override fun hashCode() = arrivals.hashCode()
    override fun toString() = "Schedule(arrivals=$arrivals)"

    companion object {
        @JvmField
        val CODER = ScheduleCoder(Schedule::class.java.name, 0)
    }
}
