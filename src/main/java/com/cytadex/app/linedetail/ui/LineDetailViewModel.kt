package com.cytadex.app.linedetail.ui

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.cytadex.app.AppComponent
import com.cytadex.app.InjectingApplication
import androidx.lifecycle.viewModelScope
import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.data.gtfs.collection.GtfsDataCollectionRepository
import com.cytadex.data.gtfs.collection.GtfsDataCollectionRequest
import com.cytadex.domain.gtfs.metro.UserMetroIdStreamUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import logging.Logger
import transit.metro.TransitLine2
import transit.metro.TransitLineGroup2
import transit.metro.TransitStop

/**
 * The line detail screen's data: the line group the screen was opened for, read from the GTFS data
 * of the user's metro, and the line of the group that is shown (the one asked for, else the first),
 * with that line's stops.
 */
class LineDetailViewModel(
    private val metroIdStreamUseCase: UserMetroIdStreamUseCase,
    private val gtfsDataCollectionRepository: GtfsDataCollectionRepository,
    private val lineGroupId: String,
    private val lineId: String?,
) : ViewModel() {

    sealed interface State {
        object Loading : State
        class Loaded(val lineGroup: TransitLineGroup2, val line: TransitLine2) : State
        class Failed(val error: Throwable) : State
    }

    private val _state = MutableStateFlow<State>(State.Loading)
    val state: StateFlow<State> = _state

    init {
        viewModelScope.launch {
            _state.value = try {
                // Waits for the user's metro: nothing is shown before a user is stored.
                val metroId = metroIdStreamUseCase.metroIdStream().first()
                val maps = gtfsDataCollectionRepository.getGtfsDataCollection(
                    GtfsDataCollectionRequest(transitLineGroupIds = mapOf(metroId to setOf(lineGroupId)))
                )
                val lineGroup = maps.transitLineGroups[MetroEntityId(metroId, lineGroupId)]
                    ?: throw NoSuchElementException("No line group $lineGroupId in metro $metroId")
                val line = lineGroup.lines.firstOrNull { it.id == lineId } ?: lineGroup.lines.first()
                State.Loaded(lineGroup, line)
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                State.Failed(t)
            }
        }
    }

    /**
     * The shown line's stops, in its trip pattern's order: a line's id is its pattern's (the group
     * keys its lines by subpattern id). Empty until the line is loaded, or when its pattern fails to
     * load; read only while collected.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val stops: Flow<List<TransitStop>> = state.mapLatest { state ->
        val line = (state as? State.Loaded)?.line ?: return@mapLatest emptyList()
        try {
            gtfsDataCollectionRepository.getGtfsDataCollection(
                GtfsDataCollectionRequest(fullTransitPatternIds = mapOf(line.metroId to setOf(line.id)))
            ).fullTransitPatterns[MetroEntityId(line.metroId, line.id)]?.stops.orEmpty()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.warn("LineDetailViewModel", e, "failed to load the pattern of line id=%s", line.id)
            emptyList()
        }
    }

    /** Shows another line of the loaded group. */
    fun selectLine(line: TransitLine2) {
        val current = _state.value as? State.Loaded ?: return
        _state.value = State.Loaded(current.lineGroup, line)
    }

    companion object {
        /** The factory both line screens use: the view model of the line group (and line) asked for. */
        fun factory(application: Application, lineGroupId: String, lineId: String?): ViewModelProvider.Factory {
            val component = (application as InjectingApplication<*, *, *>).generatedComponent() as AppComponent
            return viewModelFactory {
                initializer {
                    LineDetailViewModel(
                        component.createUserMetroIdStreamUseCase(),
                        component.gtfsDataCollectionRepositoryProvider.get(),
                        lineGroupId,
                        lineId,
                    )
                }
            }
        }
    }
}
