package com.cytadex.ticketing.wallet.widget

import analytics.StoredValueStatusAnalytics
import com.cytadex.core.model.image.Image
import com.cytadex.ticketing.storedvalue.StoredValueStatus

/** Describes the current unlimited stored values state. */
data class UnlimitedStoredValue internal constructor(
    val icon: Image?,
    val analyticsStoredValueStatus: String = StoredValueStatusAnalytics.of(StoredValueStatus.UNLIMITED),
) : PayAsYouGoUiState
