/*
 * Suspending lookup of a full history trip plan by request id; the result may be null.
 */
package com.cytadex.data.tripplan.history

interface HistoryTripPlanLookup {

    suspend fun getHistoryTripPlan(requestId: String): FullHistoryTripPlan?
}
