/*
 * Event without payload; the handler answers it by starting restartIntent when one resolves.
 */
package com.cytadex.feature.environment

public data object ChangeDeveloperOptionsUiEvent : UiEvent
