package com.cytadex.feature.settings.about.acknowledgement

import app.acknowledgements.Acknowledgement
import app.styledtext.TextResource

sealed interface AcknowledgementUiState {
    /**
     * List order is display order.
     */
    data class Acknowledgements(val acknowledgements: List<Acknowledgement>) : AcknowledgementUiState
    /**
     * Both texts are nullable, so an Error may carry neither. A null title is produced for any
     * failure other than UserRequestError.
     */
    data class Error(val title: TextResource?, val subtitle: TextResource?) : AcknowledgementUiState
}
