/*
 * Starts the fetch once, from init, for the view model's whole life, and publishes the outcome
 * through state, which begins as Loading. The metro is the first value of the user's metro id
 * stream. Cancellation is passed on, and any other error becomes Failed.
 */
package com.cytadex.app.dordenex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.servicealert.ServiceAlert2
import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.data.dordenex.alerts.ServiceAlertRepository
import com.cytadex.domain.gtfs.metro.UserMetroIdStreamUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The service alert details screen's data: the alert of the given id in the user's metro, fetched
 * once. A failed fetch, or no alert, is the failure state.
 */
class ServiceAlertDetailsViewModel(
    private val metroIdStreamUseCase: UserMetroIdStreamUseCase,
    private val serviceAlertRepository: ServiceAlertRepository,
    private val alertId: String,
) : ViewModel() {

    sealed interface State {
        object Loading : State
        class Loaded(val alert: ServiceAlert2) : State
        /**
         * The error is null when the repository returned no alert rather than throwing.
         */
        class Failed(val error: Throwable?) : State
    }

    private val _state = MutableStateFlow<State>(State.Loading)
    val state: StateFlow<State> = _state

    init {
        viewModelScope.launch {
            _state.value = try {
                // Only the metro id current at start is used; a later metro change does not fetch
                // again.
                val metroId = metroIdStreamUseCase.metroIdStream().first()
                serviceAlertRepository.getServiceAlert(MetroEntityId(metroId, alertId))
                    ?.let { State.Loaded(it) } ?: State.Failed(null)
            } catch (e: CancellationException) {
                // Rethrown so that clearing the view model ends the coroutine instead of
                // publishing a Failed state.
                throw e
            } catch (t: Throwable) {
                State.Failed(t)
            }
        }
    }
}
