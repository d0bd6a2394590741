package com.cytadex.ticketing.wallet.widget

/** What the pay as you go card shows. */
sealed interface PayAsYouGoUiState
