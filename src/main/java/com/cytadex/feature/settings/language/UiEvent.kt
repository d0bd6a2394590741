/*
 * Common type for the events the language screen sends to its view model.
 */
package com.cytadex.feature.settings.language

sealed interface UiEvent
