package com.cytadex.feature.accessibility

/** An event of the accessibility preferences screen, handled by [AccessibilityEventHandler]. */
interface AccessibilityUiEvent
