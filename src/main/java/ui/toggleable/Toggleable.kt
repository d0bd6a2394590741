/*
 * Builds a toggleable modifier by choosing how the indication reaches ToggleableElement. An
 * IndicationNodeFactory indication goes into the element itself, and a null indication means none.
 * Any other indication is applied by Modifier.indication ahead of the element, sharing one
 * interaction source with it.
 */
package ui.toggleable

import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.semantics.Role

fun Modifier.toggleable(
    checked: Boolean,
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
    enabled: Boolean,
    role: Role?,
    onValueChange: () -> Unit
): Modifier {
    val element = if(indication is IndicationNodeFactory) {
        ToggleableElement(checked, interactionSource, indication, enabled, role, onValueChange)
    } else if(indication == null) {
        ToggleableElement(checked, interactionSource, null, enabled, role, onValueChange)
    } else {
        if(interactionSource != null) {
            val indicationModifier = Modifier.indication(interactionSource, indication)
            val toggleableElement = ToggleableElement(checked, interactionSource, null, enabled, role, onValueChange)
            indicationModifier.then(toggleableElement)
        } else {
            // With no source supplied, remember inside composed keeps one MutableInteractionSource
            // per call site, so the indication and the element observe the same interactions
            // across recompositions.
            Modifier.composed(NoInspectorInfo) {
                val localInteractionSource = remember { MutableInteractionSource() }
                val indicationModifier = Modifier.indication(localInteractionSource, indication)
                val toggleableElement = ToggleableElement(checked, localInteractionSource, null, enabled, role, onValueChange)
                indicationModifier.then(toggleableElement)
            }
        }
    }

    // The chosen element is appended after the receiver's existing modifiers.
    return then(element)
}
