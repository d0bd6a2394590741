/*
 * Screen state: whether acknowledgements exist, and the version name shown.
 */
package com.cytadex.feature.settings.about

data class AboutAndContactUiState(val hasAcknowledgements: Boolean, val versionName: String)
