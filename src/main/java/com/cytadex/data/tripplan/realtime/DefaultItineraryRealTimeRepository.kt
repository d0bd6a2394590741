package com.cytadex.data.tripplan.realtime

import app.tripplan.itinerary.Itinerary2
import com.cytadex.data.arrivals.line.LineSchedule
import com.cytadex.data.arrivals.line.LineStopPoint
import com.cytadex.data.arrivals.line.remote.DefaultTransitLineScheduleRemoteDataSource
import com.cytadex.data.arrivals.line.remote.scheduleOf
import com.cytadex.data.configuration.ConfigurationRepository
import config.ArrivalsConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import leg.WaitToTransitLineLeg2
import logging.Logger

/**
 * The real-time info of the legs of the given itineraries: [CollectLegsRealTimeIds] picks the
 * wait legs whose times fall in their metro's real-time range, their lines' arrivals at their
 * stops are asked once (V4/Arrivals), and [RealTimeTransformFlow] puts each found schedule on its
 * leg. A failed request gives no leg info. The arrivals of bicycle stops are in no source, so no
 * bicycle leg gets real-time info.
 */
class DefaultItineraryRealTimeRepository(
    configurationRepository: ConfigurationRepository,
    private val remoteDataSource: DefaultTransitLineScheduleRemoteDataSource,
) : RealTimeSource {
    private val collectLegsRealTimeIds = CollectLegsRealTimeIds(configurationRepository)

    override fun observeRealTime(items: Iterable<Any?>): Flow<Any?> =
        RealTimeTransformFlow(
            flow {
                val ids = collectLegsRealTimeIds(items.filterIsInstance<Itinerary2>())
                val lines = ids.transitLineLegsToIdsMap
                val schedules: Map<LineStopPoint, LineSchedule> = if (lines.isEmpty()) emptyMap() else
                    with(remoteDataSource) { ArrivalsConfig().getTransitLineSchedule(lines) }.fold(
                        { response -> lines.associateWith { LineSchedule(response.scheduleOf(it.lineId, it.stopId)) } },
                        { Logger.warn("DefaultItineraryRealTimeRepository", it, "failed to load arrivals of %s", lines); emptyMap() },
                    )
                emit(RealTimeCollection(ids.itineraries, schedules, emptyMap(), emptyMap()))
            },
            this,
            0,
        )

    /** The schedule found for the leg's line at its stop, or null when the collection has none. */
    fun waitToTransitLineInfo(leg: WaitToTransitLineLeg2, collection: RealTimeCollection): WaitToTransitLineLegRealTimeInfo? =
        collection.transitLineLegsToIdsMap[leg.toArrivalLine()]?.let { WaitToTransitLineLegRealTimeInfo(it) }
}
