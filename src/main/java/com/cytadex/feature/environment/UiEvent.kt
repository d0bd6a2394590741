package com.cytadex.feature.environment

/**
 * Events of the environment screen: the chosen environment to save, or a request to change the
 * developer options.
 */
sealed interface UiEvent
