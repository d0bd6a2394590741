package com.cytadex.data.arrivals.stop

import androidx.collection.ArrayMap
import configuration.TransitStopScheduleConfig
import com.cytadex.core.model.metro.MetroEntityId
import logging.Logger
import remote.TransitStopScheduleRemoteDataSource
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

/**
 * Shares one schedule stream per request among all observers. Every read and write of the maps is
 * done under lock.
 */
internal class TransitStopScheduleCache(
    private val scope: CoroutineScope,
    private val remoteDataSource: TransitStopScheduleRemoteDataSource
) : TransitStopScheduleSource {

    private val lock = Any()
    private val latestSchedules = ArrayMap<TransitStopScheduleRequest, StateFlow<TransitStopSchedule?>>()
    private val sharedFlows = ArrayMap<TransitStopScheduleRequest, MutableStateFlow<TransitStopSchedule?>>()
    private val activeStreams = ArrayMap<TransitStopScheduleRequest, StateFlow<TransitStopSchedule?>>()

    /**
     * Runs entirely under lock, so concurrent calls for an equal request get the same stream
     * instead of building two.
     */
    override fun observeStopSchedule(conf: TransitStopScheduleConfig, stopId: MetroEntityId): StateFlow<TransitStopSchedule?> = synchronized(lock) {
        val request = TransitStopScheduleRequest(conf, stopId)
        // The new stream starts from this value, or from null when nothing is held for the
        // request.
        val latest = latestSchedules[request]?.value
        activeStreams[request] ?: run {
            val flow = sharedFlows[request] ?: run {
                val flow = MutableStateFlow(latest)
                sharedFlows[request] = flow
                flow
            }
            // WhileSubscribed(5_000) cancels the upstream 5 s after the last subscriber leaves,
            // and cancellation also runs onCompletion. The entries are then removed, so the next
            // call builds a fresh stream.
            // Each start of the shared upstream asks the stop's schedule once; a failed request
            // leaves the value the stream started from.
            flow.onStart {
                try {
                    flow.value = remoteDataSource.getStopSchedule(conf, stopId)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Logger.warn("DefaultTransitStopScheduleRepository", e, "failed to load schedule: request=%s", request)
                }
            }.onCompletion {
                // Drop the cached stream once the shared upstream completes
                synchronized(lock) {
                    Logger.d("DefaultTransitStopScheduleRepository", "onPassiveRequestCompletion: request=$request")
                    activeStreams.remove(request)
                    sharedFlows.remove(request)
                }
            }.stateIn(scope, SharingStarted.WhileSubscribed(5_000), latest).also {
                activeStreams[request] = it
                latestSchedules[request] = it
            }
        }
    }

    companion object {
        private val timeout = 20.toDuration(DurationUnit.SECONDS)
    }
}
