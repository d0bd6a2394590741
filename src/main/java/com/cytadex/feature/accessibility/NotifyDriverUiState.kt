package com.cytadex.feature.accessibility

import com.cytadex.data.accessibility.AccessibilityBridge

/** The notify-driver row: the status of the payment account it opens, null when none is known. */
data class NotifyDriverUiState(val status: AccessibilityBridge.PaymentAccountStatus?, val accountId: String)
