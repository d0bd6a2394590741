package com.cytadex.app.dordenex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.servicealert.ServiceAlert2
import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.data.dordenex.alerts.ServiceAlertRepository
import com.cytadex.domain.gtfs.metro.UserMetroIdStreamUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The alerts of one affected line to choose from: each alert id of the user's metro fetched, all
 * at once. If any of them fails, the screen shows its failure.
 */
class LineServiceAlertSelectionViewModel(
    private val metroIdStreamUseCase: UserMetroIdStreamUseCase,
    private val serviceAlertRepository: ServiceAlertRepository,
    private val alertIds: List<String>,
) : ViewModel() {

    sealed interface State {
        object Loading : State
        /** The fetched alerts by their id, in the order of the ids given. */
        class Loaded(val alerts: Map<String, ServiceAlert2>) : State
        class Failed(val error: Throwable) : State
    }

    private val _state = MutableStateFlow<State>(State.Loading)
    val state: StateFlow<State> = _state

    init {
        viewModelScope.launch {
            _state.value = try {
                val metroId = metroIdStreamUseCase.metroIdStream().first()
                val alerts = coroutineScope {
                    alertIds.map { id -> async { id to serviceAlertRepository.getServiceAlert(MetroEntityId(metroId, id)) } }.awaitAll()
                }
                // An id with no alert is left out.
                State.Loaded(alerts.mapNotNull { (id, alert) -> alert?.let { id to it } }.toMap(LinkedHashMap()))
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                State.Failed(t)
            }
        }
    }
}
