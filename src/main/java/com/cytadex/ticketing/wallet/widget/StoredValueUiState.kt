package com.cytadex.ticketing.wallet.widget

/** What the stored value widget shows. */
sealed interface StoredValueUiState
