package com.cytadex.data.tripplan.history

import com.cytadex.braze.contentcards.FlowTransform

/**
 * Saves, reads and deletes history plans by request id, and streams them all.
 */
interface HistoryTripPlansRepository {

    suspend fun getHistoryTripPlan(requestId: String): HistoryTripPlan?

    suspend fun setHistoryTripPlan(historyTripPlan: HistoryTripPlan)

    fun getHistoryTripPlans(): FlowTransform

    suspend fun deleteHistoryTripPlan(requestId: String)
}
