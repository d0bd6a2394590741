/*
 * Owns the metro-change state and drives it from intents. On creation it reads an intent saved
 * under "intent". If one is found, it hands it, with the repositories and the writable state flow,
 * to a package-level handler that updates the state. With no intent it jumps straight to
 * Finished(null). Later intents from the screen go through the same handler, each in its own
 * viewModelScope coroutine, which is cancelled when the ViewModel is cleared.
 */
package com.cytadex.feature.settings.metro.progress

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cytadex.data.favorites.location.FavoriteLocationsDao
import com.cytadex.data.gtfs.metroareas.MetroAreasRepository
import com.cytadex.data.user.UserRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import logging.Logger

@HiltViewModel
internal class ChangeMetroProgressViewModel @Inject constructor(
    private val scope: CoroutineScope,
    savedStateHandle: SavedStateHandle,
    private val userRepository: UserRepository,
    private val metroAreasRepository: MetroAreasRepository,
    private val favoriteLocationsRepository: FavoriteLocationsDao
) : ViewModel() {
    /**
     * Every state write goes through this flow, either here or in the handler it is passed to. The
     * screen collects only the read-only view below.
     */
    internal val mutableState =
        MutableStateFlow<ChangeMetroProgressState>(ChangeMetroProgressState.Initializing)
    val state: StateFlow<ChangeMetroProgressState> = mutableState.asStateFlow()

    init {
        val intent =
            savedStateHandle.get<ChangeMetroProgressIntent?>("intent")
        Logger.debug("ChangeMetroViewModel", "onChangeMetroProgressIntent: $intent")

        if (intent != null) {
            viewModelScope.launch {
                // The named arguments resolve to the package-level handler of the same name, not
                // the one-argument member below. The handler receives both the injected scope and
                // runs inside viewModelScope.
                onChangeMetroProgressIntent(
                    scope = scope,
                    intent = intent,
                    userRepository = userRepository,
                    metroAreasRepository = metroAreasRepository,
                    favoriteLocationsRepository = favoriteLocationsRepository,
                    mutableState = mutableState
                )
            }
        } else {
            // Without an intent there is nothing to change, and Finished(null) makes the screen
            // set RESULT_OK and close.
            mutableState.value = ChangeMetroProgressState.Finished(null)
        }
    }

    /** Hands a later intent, such as the confirmed switch, to the same handling as the first. */
    fun onChangeMetroProgressIntent(intent: ChangeMetroProgressIntent) {
        viewModelScope.launch {
            onChangeMetroProgressIntent(
                scope = scope,
                intent = intent,
                userRepository = userRepository,
                metroAreasRepository = metroAreasRepository,
                favoriteLocationsRepository = favoriteLocationsRepository,
                mutableState = mutableState
            )
        }
    }
}
