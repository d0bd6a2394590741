/*
 * Turns the user's metro id stream into acknowledgement UI state. Each emitted id triggers a
 * repository load, and mapLatest cancels a load still running for an earlier id. Any failure is
 * caught once and turned into an Error state. A UserRequestError supplies its own title and
 * description, and any other error shows a generic read-error message with no title. The result is
 * shared as a StateFlow that starts as an empty acknowledgement list.
 */
package com.cytadex.feature.settings.about.acknowledgement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.R
import app.styledtext.TextResource
import com.cytadex.core.model.network.UserRequestError
import com.cytadex.data.acknowledgement.AcknowledgementRepository
import com.cytadex.domain.gtfs.metro.UserMetroIdStreamUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
internal class AcknowledgementViewModel @Inject constructor(
	metroIdUseCase: UserMetroIdStreamUseCase,
		val acknowledgementsRepository: AcknowledgementRepository
) : ViewModel() {

	/**
	 * Upstream stays active while collected and for 5000 ms after the last collector leaves, so
	 * brief configuration changes do not restart the load.
	 */
	val uiState: StateFlow<AcknowledgementUiState> = metroIdUseCase.metroIdStream()
		.mapLatest { calculateUiState(it) }
		.catch { e ->
            val errorUiState = when (e) {
                is UserRequestError -> AcknowledgementUiState.Error(
                    title = TextResource.Text(e.title),
                    subtitle = TextResource.Text(e.description)
                )
                else -> AcknowledgementUiState.Error(title = null, subtitle = TextResource.ResId(R.string.response_read_error_message))
            }
            // Once catch emits, the upstream has completed, so later metro id changes are ignored
            // until sharing stops and restarts.
            emit(errorUiState)
        }
		.stateIn(
			viewModelScope, SharingStarted.WhileSubscribed(5000),
			AcknowledgementUiState.Acknowledgements(acknowledgements = emptyList())
		)

	/**
	 * Exceptions from the repository call propagate into the catch above.
	 */
	private suspend fun calculateUiState(metroId: String): AcknowledgementUiState {
		val acknowledgements = acknowledgementsRepository.getAcknowledgements(metroId).acknowledgements
		return AcknowledgementUiState.Acknowledgements(acknowledgements = acknowledgements)
	}
}
