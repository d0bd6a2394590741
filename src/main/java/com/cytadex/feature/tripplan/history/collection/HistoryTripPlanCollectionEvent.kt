/*
 * User actions from the history list, each carrying only the id of the affected trip plan.
 */
package com.cytadex.feature.tripplan.history.collection

internal sealed interface HistoryTripPlanCollectionEvent {

    data class ItemClick(
        val historyTripPlanId: String,
    ) : HistoryTripPlanCollectionEvent

    data class ItemRemoveClick(
        val historyTripPlanId: String,
    ) : HistoryTripPlanCollectionEvent
}
