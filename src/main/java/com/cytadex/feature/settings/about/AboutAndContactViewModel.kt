/*
 * Turns the user's metro-ID stream into About screen state by fetching that metro's
 * acknowledgements on each emission. The version name is fixed. Errors end in one fallback state
 * without acknowledgements, and the result is shared as a StateFlow.
 */
package com.cytadex.feature.settings.about

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cytadex.data.acknowledgement.AcknowledgementRepository
import com.cytadex.domain.gtfs.metro.UserMetroIdStreamUseCase
import app.userconfig.AppConfig
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import logging.Logger

/**
 * ViewModel for the About and Contact screen.
 */
class AboutAndContactViewModel(
        metroIdUseCase: UserMetroIdStreamUseCase,
        private val appProperties: AppConfig,
        private val acknowledgementRepository: AcknowledgementRepository,
) : ViewModel() {

    // Maps the user's metro to whether it has acknowledgements to show.
    val uiState: StateFlow<AboutAndContactUiState> = metroIdUseCase.metroIdStream().map { metroId ->
        val acknowledgements =
                acknowledgementRepository.getAcknowledgements(metroId).acknowledgements
        // E.g. an empty acknowledgement list gives hasAcknowledgements false.
        AboutAndContactUiState(
            hasAcknowledgements = acknowledgements.isNotEmpty(),
            versionName = "5.185.0.1756"
        )
    }.catch { e ->
        Logger.error("AboutAndContactViewModel", "Failed to retrieve acknowledgements: ${e.message}")
        // catch follows map, so a failure in the stream or the repository emits this state once
        // and the flow then completes. The upstream stops five seconds after the last collector
        // leaves.
        emit(AboutAndContactUiState(hasAcknowledgements = false,
                versionName = "5.185.0.1756"))
    }.stateIn(
        scope = viewModelScope,
        started = kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5_000L),
        initialValue = AboutAndContactUiState(
            hasAcknowledgements = false,
            versionName = "5.185.0.1756"
        )
    )
}
