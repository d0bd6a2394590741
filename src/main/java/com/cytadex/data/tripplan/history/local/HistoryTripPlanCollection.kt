/*
 * Holds the stored list of history trip plans along with a lookup map built from that list. It
 * also carries the codec that writes the list and reads it back, for format version 0. Equality,
 * hashing and toString use only the list.
 */
package com.cytadex.data.tripplan.history.local

import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget
import com.cytadex.data.tripplan.history.HistoryTripPlan

internal class HistoryTripPlanCollection(
    val historyTripPlans: List<HistoryTripPlan>,
) {
    /**
     * associateBy keeps the last plan in list order when two plans share a request id.
     */
    val historyTripPlansById: Map<String, HistoryTripPlan> = historyTripPlans.associateBy { it.requestId }

    /**
     * The map is derived from the list, so comparing the lists alone is enough to decide equality.
     */
    override fun equals(other: Any?) = this === other || (other is HistoryTripPlanCollection && this.historyTripPlans == other.historyTripPlans)
    override fun hashCode() = historyTripPlans.hashCode()
    override fun toString() = "HistoryTripPlanCollection(historyTripPlans=$historyTripPlans)"

    class Serializer(name: String, version: Int) : ObjectCodec<HistoryTripPlanCollection>(name, version) {

        /**
         * Only format version 0 is accepted; any other stored version is reported as unsupported.
         */
        override fun isVersionSupported(version: Int): Boolean = version == 0

        override fun read(source: ReadableSource, version: Int): HistoryTripPlanCollection {
            val planSerializer = HistoryTripPlan.serializer
            // A count of -1 marks a missing collection
            val count = source.readInt()
            val historyTripPlans = if (count == -1) {
                null
            } else {
                // The capacity is preset to the count, and plans are read one after another with
                // the plan serializer, in stored order.
                ArrayList<HistoryTripPlan>(count).apply { repeat(count) { add(planSerializer.read(source)) } }
            }
            return HistoryTripPlanCollection(historyTripPlans!!)
        }

        override fun writeBody(obj: HistoryTripPlanCollection, target: WritableTarget) {
            target.writeCollection(obj.historyTripPlans, HistoryTripPlan.serializer)
        }
    }

    companion object {
        /**
         * JvmField exposes the shared codec as a plain static field instead of through a getter.
         */
        @JvmField
        val serializer = Serializer(HistoryTripPlanCollection::class.java.name, 0)
    }
}
