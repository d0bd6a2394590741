/*
 * Screen states: still loading, failed, or loaded languages plus the key currently in use.
 */
package com.cytadex.feature.settings.language

import transit.metro.MetroLanguageData

sealed interface UiState {

    data object Initializing : UiState

    data object Error : UiState

    data class Success(
        val metroLanguageData: MetroLanguageData,
        val currentMetroLanguageKey: String,
    ) : UiState
}
