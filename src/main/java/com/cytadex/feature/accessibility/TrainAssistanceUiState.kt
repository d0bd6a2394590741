/*
 * Pairs the train-assistance on flag with a url string, compared by value.
 */
package com.cytadex.feature.accessibility

data class TrainAssistanceUiState(val isOn: Boolean, val url: String)
