package com.cytadex.ticketing.wallet.widget

/** Describes that no stored value is available yet. */
data object NoStoredValue : PayAsYouGoUiState
