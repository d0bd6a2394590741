package com.cytadex.feature.accessibility

import com.cytadex.data.accessibility.AccessibilityBridge

/** A tap on the notify-driver row: the payment account to open and its status, null when none is known. */
data class PaymentAccountClickEvent(val accountId: String, val status: AccessibilityBridge.PaymentAccountStatus?) : AccessibilityUiEvent
