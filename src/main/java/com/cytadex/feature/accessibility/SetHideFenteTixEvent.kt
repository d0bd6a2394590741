package com.cytadex.feature.accessibility

data class SetHideFenteTixEvent(val isOn: Boolean) : AccessibilityUiEvent {
    /**
     * Drops the Event suffix, so this prints as SetHideFenteTix(isOn=true).
     */
    override fun toString(): String = "SetHideFenteTix(isOn=$isOn)"
}
