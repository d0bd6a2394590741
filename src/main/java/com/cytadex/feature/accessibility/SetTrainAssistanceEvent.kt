/*
 * Carries the new train-assistance value, which is copied into isTrainAssistanceOn.
 */
package com.cytadex.feature.accessibility

data class SetTrainAssistanceEvent(val isOn: Boolean) : AccessibilityUiEvent {
    override fun toString(): String = "SetTrainAssistance(isOn=$isOn)"
}
