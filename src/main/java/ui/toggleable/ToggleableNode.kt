/*
 * Extends z_2 with a checked flag and forwards all seven constructor values unchanged to the
 * superclass. Its Z1 override writes that flag into the receiver under SemanticsProperties.I.
 */
package ui.toggleable

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.z_2
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Node that represents toggleable behavior for an element.
 */
class ToggleableNode(
    interactionSource: MutableInteractionSource?,
    indication: IndicationNodeFactory?,
    focusable: Boolean,
    enabled: Boolean,
    onClickLabel: String?,
    role: Role?,
    onClick: () -> Unit,
) : z_2(
    interactionSource,
    indication,
    focusable,
    enabled,
    onClickLabel,
    role,
    onClick
) {
    /**
     * Starts false because it is not a constructor value. ToggleableElement.create sets it right
     * after construction, and update changes it only when the value differs.
     */
    var checked: Boolean = false

    override fun SemanticsPropertyReceiver.Z1() {
        val z = checked
        this[SemanticsProperties.I] = z
    }
}
