package ui.toggleable

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.f_2
import androidx.compose.ui.semantics.Role

/**
 * Element that can be toggled.
 *
 * @param checked Whether or not this element is checked.
 * @param interactionSource The [MutableInteractionSource] for this element.
 * @param indication indication to be shown when element is toggled.
 * @param enabled enabled whether or not this element is enabled.
 * @param semanticsState defines a11y semantics for this element.
 * @param onStateChange callback that is called when the checked state changes.
 */
internal class TriStateToggleableElement(
    val checked: Boolean,
    val interactionSource: MutableInteractionSource?,
    val indication: IndicationNodeFactory?,
    val enabled: Boolean,
    val semanticsState: Role?,
    val onStateChange: (Boolean) -> Unit
) : ModifierNodeElement<TriStateToggleableNode>() {
    /**
     * Unlike ToggleableElement, checked is passed to the node's constructor here.
     */
    override fun create() =
        TriStateToggleableNode(
            checked,
            interactionSource,
            indication,
            enabled,
            semanticsState,
            onStateChange
        )

    override fun update(node: TriStateToggleableNode) {
        // The follow-up call runs only when checked actually changed.
        if (node.checked != checked) {
            node.checked = checked
            f_2.f(node).T()
        }

        // onStateChange is stored on the node rather than passed on. The click handler handed over
        // is always node.onToggle, and the flag and label are fixed the same way as in
        // ToggleableElement.
        node.onStateChange = onStateChange
        val nullIndication = null
        node.k2(
            interactionSource,
            indication,
            false,
            enabled,
            nullIndication,
            semanticsState,
            node.onToggle
        )
    }

    /**
     * onStateChange is compared by identity, so a new lambda instance counts as a change.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as TriStateToggleableElement
        return checked == other.checked &&
            interactionSource == other.interactionSource &&
            indication == other.indication &&
            enabled == other.enabled &&
            semanticsState == other.semanticsState &&
            onStateChange === other.onStateChange
    }

    /**
     * This hashes the same fields that equals compares, plus the fixed flag.
     */
    override fun hashCode(): Int {
        var result = checked.hashCode()
        result = 31 * result + (interactionSource?.hashCode() ?: 0)
        result = 31 * result + (indication?.hashCode() ?: 0)
        // hashes the fixed `false` flag passed to the node
        result = 31 * result + false.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + (semanticsState?.hashCode() ?: 0)
        result = 31 * result + onStateChange.hashCode()
        return result
    }
}
