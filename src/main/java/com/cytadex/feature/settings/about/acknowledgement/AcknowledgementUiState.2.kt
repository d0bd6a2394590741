package com.cytadex.feature.settings.about.acknowledgement

import app.acknowledgements.Acknowledgement
import app.styledtext.TextResource

internal sealed interface AcknowledgementUiState {
	data class Acknowledgements(val acknowledgements: List<Acknowledgement>) : AcknowledgementUiState
	/**
	 * A null title is produced for any failure other than UserRequestError.
	 */
	data class Error(val title: TextResource?, val subtitle: TextResource?) : AcknowledgementUiState
}
