package com.cytadex.braze.contentcards

import com.cytadex.data.tripplan.history.HistoryTripPlan
import com.cytadex.data.tripplan.history.local.DefaultHistoryTripPlansLocalDataSource
import com.cytadex.data.tripplan.history.local.HistoryTripPlanCollection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the upstream flow of stored history collections through the local data source's
 * collector (kind 1): each collection is handed on as its recent plans, newest first.
 */
class FlowTransform internal constructor(
    private val upstream: Flow<HistoryTripPlanCollection>,
    private val param: DefaultHistoryTripPlansLocalDataSource,
    private val kind: Int,
) : Flow<Sequence<HistoryTripPlan>> {

    override suspend fun collect(collector: FlowCollector<Sequence<HistoryTripPlan>>) =
        upstream.collect(param.HistoryTripPlansCollector(collector))
}
