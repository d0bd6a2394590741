package com.cytadex.feature.settings.language

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources4.MetroContext
import com.cytadex.CytadexApplication
import com.cytadex.commons.appdata.loadCatchingAsFlow
import com.cytadex.data.gtfs.metrolanguage.MetroLanguageRepository
import com.cytadex.data.gtfs.userpreferences.GtfsUserPreferencesRepository
import com.cytadex.data.gtfs.utils.GtfsBridge
import com.cytadex.data.gtfs.utils.retryOnMetroRevisionMismatch
import com.cytadex.domain.gtfs.metro.MetroRevisionStreamUseCase
import com.cytadex.domain.gtfs.metro.UserMetroIdStreamUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The languages of the user's metro, at its current revision, with the key the user chose for it.
 */
@HiltViewModel
class ChangeMetroLanguageViewModel @Inject internal constructor(
    metroIdUseCase: UserMetroIdStreamUseCase,
    metroRevisionUseCase: MetroRevisionStreamUseCase,
    gtfsBridge: GtfsBridge,
    private val metroLanguageRepository: MetroLanguageRepository,
    private val userPreferencesRepository: GtfsUserPreferencesRepository,
) : ViewModel() {

    val uiState: StateFlow<UiState> = metroRevisionUseCase.metroRevisionStream(metroIdUseCase.metroIdStream())
        .flatMapLatest { (metroId, metroRevision) ->
            val metroLanguageData = metroLanguageRepository.getMetroLanguageData(metroId, metroRevision)
            userPreferencesRepository.getMetroLanguageKeyStream(metroId)
                .map { key -> UiState.Success(metroLanguageData, key) as UiState }
        }
        .retryOnMetroRevisionMismatch(gtfsBridge)
        .catch { emit(UiState.Error) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), UiState.Initializing)

    fun onUiEvent(event: UiEvent) {
        when (event) {
            is MetroLanguageClicked -> {
                // The languages on screen belong to the metro the choice is stored for.
                val state = uiState.value as? UiState.Success ?: return
                viewModelScope.launch {
                    userPreferencesRepository.setMetroLanguageKey(state.metroLanguageData.metroId, event.metroLanguage.key)
                    // The app's metro context holds the metro's data in the language used until now:
                    // it is loaded again, in the chosen one.
                    CytadexApplication.getInstance().appDataManager.loadCatchingAsFlow<MetroContext>("METRO_CONTEXT").first()
                }
            }
        }
    }
}
