package com.cytadex.ticketing.wallet.widget

import analytics.StoredValueStatusAnalytics
import com.cytadex.core.model.image.Image
import com.cytadex.ticketing.storedvalue.StoredValueStatus

/**
 * Describes the current regular stored values state.
 *
 * @property amount value of stored value.
 * @property icon icon of stored value.
 * @property analyticsStoredValueStatus stored value status of analytics.
 */
data class RegularStoredValue internal constructor(
    val amount: String,
    val icon: Image?,
    val analyticsStoredValueStatus: String = StoredValueStatusAnalytics.of(StoredValueStatus.OK),
) : PayAsYouGoUiState
