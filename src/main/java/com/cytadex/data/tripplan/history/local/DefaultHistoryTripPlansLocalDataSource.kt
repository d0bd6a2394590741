/*
 * Keeps a rolling 30-day history of trip plans in a DataStore, keyed by request id. Each write
 * goes through updateData and drops expired plans before saving. HistoryTripPlansCollector applies
 * the same pruning to every collection it receives. The single-plan lookup reads the stored map as
 * it is, without that pruning.
 */
package com.cytadex.data.tripplan.history.local

import androidx.datastore.core.DataStore
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.tripplan.full.TripPlanTimeComparator
import com.cytadex.data.tripplan.history.HistoryTripPlan
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull
import util.time.ClockProvider

internal class DefaultHistoryTripPlansLocalDataSource(
    val dataStore: DataStore<HistoryTripPlanCollection>,
) {

    /**
     * This is 30 × 86,400,000 = 2,592,000,000 ms, which filterRecent subtracts from the current
     * clock time.
     */
    private val retentionPeriod = 30.days

    /**
     * Returns null if the data flow ends without emitting or if the id is absent; plans past the
     * retention period can still be returned here.
     */
    suspend fun getHistoryTripPlan(requestId: String): HistoryTripPlan? = dataStore.data.firstOrNull()?.historyTripPlansById?.get(requestId)

    suspend fun removeHistoryTripPlan(id: String) {
        dataStore.updateData {
            // When the id is not stored, the current collection is returned unchanged, so nothing
            // is pruned or rebuilt.
            if (it.historyTripPlansById.containsKey(id))
                HistoryTripPlanCollection(historyTripPlans = filterRecent(it.historyTripPlans.asSequence().filterNot { plan -> plan.requestId == id }).toList())
            else it
        }
    }

    suspend fun setHistoryTripPlan(historyTripPlan: HistoryTripPlan) {
        dataStore.updateData {
            val historyTripPlans = filterRecent(it.historyTripPlans.asSequence()).toMutableList()
            // Replace the plan with the same request id, or append it
            val index = historyTripPlans.indexOfFirst { plan -> plan.requestId == historyTripPlan.requestId }
            // A replaced plan keeps its place in the pruned, sorted order, while a new plan goes
            // after all of them.
            if (index >= 0) historyTripPlans[index] = historyTripPlan else historyTripPlans.add(historyTripPlan)
            HistoryTripPlanCollection(historyTripPlans = historyTripPlans)
        }
    }

    private fun filterRecent(source: Sequence<HistoryTripPlan>): Sequence<HistoryTripPlan> {
        // Plans created before (now - retention period) are dropped
        val threshold = UtcTime(ClockProvider.clock.now().toEpochMilliseconds() - retentionPeriod.inWholeMilliseconds)
        // For example, a clock at 3,000,000,000 ms gives a threshold of 407,200,000: a plan
        // created at 400,000,000 is dropped, and one created exactly at the threshold is kept.
        return source.sortedWith(TripPlanTimeComparator(1)).filter { it.creationTime >= threshold }
    }

    /**
     * Being inner, it uses the outer filterRecent, so every stored collection it receives is
     * pruned against the clock at the time it arrives.
     */
    inner class HistoryTripPlansCollector(private val downstream: FlowCollector<Sequence<HistoryTripPlan>>) : FlowCollector<HistoryTripPlanCollection> {

        override suspend fun emit(value: HistoryTripPlanCollection) {
            val filtered = filterRecent(value.historyTripPlans.asSequence())

            downstream.emit(filtered)
        }
    }
}
