package com.cytadex.ticketing.wallet

/** What the wallet's ticketing purchase widget shows. */
sealed interface UiState
