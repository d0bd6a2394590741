/*
 * Provides two modifier builders for toggle controls. triStateToggleable handles indications the
 * same way as toggleable but builds TriStateToggleableElement, whose callback receives a Boolean.
 * triStateCheckable builds TriStateCheckableElement from a ToggleableState and is not an
 * extension, so its result starts a new modifier chain.
 */
package ui.toggleable

import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.t6_2
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState

fun Modifier.triStateToggleable(
    checked: Boolean,
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
    enabled: Boolean,
    role: Role?,
    onValueChange: (Boolean) -> Unit
): Modifier {
    val element = if(indication is IndicationNodeFactory) {
        // onValueChange becomes the element's onStateChange. On update, the element stores it on
        // the node and passes node.onToggle, not this callback, to k2.
        TriStateToggleableElement(checked, interactionSource, indication, enabled, role, onValueChange)
    } else if(indication == null) {
        TriStateToggleableElement(checked, interactionSource, null, enabled, role, onValueChange)
    } else {
        if(interactionSource != null) {
            val indicationModifier = Modifier.indication(interactionSource, indication)
            val toggleableElement = TriStateToggleableElement(checked, interactionSource, null, enabled, role, onValueChange)
            indicationModifier.then(toggleableElement)
        } else {
            // The remembered source is tied to the call site, so the indication and the element
            // stay paired across recompositions.
            Modifier.composed(NoInspectorInfo) {
                val localInteractionSource = remember { MutableInteractionSource() }
                val indicationModifier = Modifier.indication(localInteractionSource, indication)
                val toggleableElement = TriStateToggleableElement(checked, localInteractionSource, null, enabled, role, onValueChange)
                indicationModifier.then(toggleableElement)
            }
        }
    }

    return then(element)
}

/**
 * Takes no interaction source parameter. The element receives null for it whether or not an
 * indication is supplied.
 */
fun triStateCheckable(state: ToggleableState, indication: t6_2?, enabled: Boolean, role: Role?, onClick: () -> Unit): Modifier {
    return when {
        // A supplied indication is handed to the element directly.
        indication != null -> TriStateCheckableElement(state, null, indication, enabled, role, onClick)
        indication == null -> TriStateCheckableElement(state, null, null, enabled, role, onClick)
        else -> Modifier.composed(NoInspectorInfo) {
            val localInteractionSource = remember { MutableInteractionSource() }
            val indicationModifier = Modifier.indication(localInteractionSource, indication)
            val checkableElement = TriStateCheckableElement(state, localInteractionSource, null, enabled, role, onClick)
            indicationModifier.then(checkableElement)
        }
    }
}
