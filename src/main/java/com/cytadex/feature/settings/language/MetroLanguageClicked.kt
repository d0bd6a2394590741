package com.cytadex.feature.settings.language

import transit.metro.MetroLanguage

/**
 * A language row was clicked: the key in use until now and the language chosen instead.
 */
data class MetroLanguageClicked(
    val currentKey: String,
    val metroLanguage: MetroLanguage,
) : UiEvent
