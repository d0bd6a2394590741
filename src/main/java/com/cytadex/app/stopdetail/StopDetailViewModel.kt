package com.cytadex.app.stopdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.data.gtfs.collection.GtfsDataCollectionRepository
import com.cytadex.data.gtfs.collection.GtfsDataCollectionRequest
import com.cytadex.domain.arrivals.ScheduleTripTimeMapper
import com.cytadex.domain.arrivals.TripTime
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.Logger
import transit.metro.FullTransitStop
import transit.metro.TransitLine2

/**
 * Loads the stop of the user's metro from the GTFS data, with its lines, and each line's next
 * trip times from the stop's arrivals through the schedule mapper.
 */
class StopDetailViewModel(
    private val stopId: String,
    private val metroIds: Flow<String>,
    private val gtfsDataCollectionRepository: GtfsDataCollectionRepository,
    private val arrivalsSource: StopArrivalsSource,
    private val tripTimeMapper: ScheduleTripTimeMapper,
) : ViewModel() {

    sealed interface UiState {
        data object Loading : UiState

        data class Loaded(val stop: FullTransitStop, val lines: List<LineArrivals>) : UiState

        data object Error : UiState
    }

    /** [tripTimes] is null while the stop's arrivals are not known. */
    data class LineArrivals(val line: TransitLine2, val tripTimes: List<TripTime>?)

    private val _state = MutableStateFlow<UiState>(UiState.Loading)
    val state: StateFlow<UiState> = _state

    private var loading: Job? = null

    init {
        load()
    }

    /** Loads the stop and its arrivals again; a load still running is cancelled first. */
    fun load() {
        loading?.cancel()
        _state.value = UiState.Loading
        loading = viewModelScope.launch {
            val metroId = metroIds.first()
            val stop = try {
                gtfsDataCollectionRepository.getGtfsDataCollection(
                    GtfsDataCollectionRequest(fullTransitStopIds = mapOf(metroId to setOf(stopId)))
                ).fullTransitStops[MetroEntityId(metroId, stopId)]
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger.warn(TAG, e, "failed to load stop id=%s", stopId)
                null
            }
            if (stop == null) {
                _state.value = UiState.Error
                return@launch
            }
            val lines = stop.lines.filterIsInstance<TransitLine2>()
            // The stop shows with its lines first; the arrivals fill their times when they come.
            _state.value = UiState.Loaded(stop, lines.map { LineArrivals(it, null) })
            val schedules = try {
                arrivalsSource.getLineSchedules(stop)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger.warn(TAG, e, "failed to load arrivals of stop id=%s", stopId)
                return@launch
            }
            _state.value = UiState.Loaded(stop, lines.map { line ->
                LineArrivals(line, schedules[line.id]?.let { tripTimeMapper.createTripTimes(it) } ?: emptyList())
            })
        }
    }

    private companion object {
        const val TAG = "StopDetailViewModel"
    }
}
