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
 * @param onClick callback that is called when the element is clicked.
 */
internal class ToggleableElement(
    val checked: Boolean,
    val interactionSource: MutableInteractionSource?,
    val indication: IndicationNodeFactory?,
    val enabled: Boolean,
    val semanticsState: Role?,
    val onClick: () -> Unit,
) : ModifierNodeElement<ToggleableNode>() {
    /**
     * The node is built with focusable false and no click label. Its constructor has no checked
     * parameter, so checked is assigned afterwards.
     */
    override fun create(): ToggleableNode {
        val node = ToggleableNode(
            interactionSource,
            indication,
            false,
            enabled,
            null,
            semanticsState,
            onClick
        )
        node.checked = checked
        return node
    }

    override fun update(node: ToggleableNode) {
        // The follow-up call runs only when checked actually changed, so updates that leave it the
        // same skip it.
        if (node.checked != checked) {
            node.checked = checked
            f_2.f(node).T()
        }
        val updateEnabled = enabled
        val nullIndication = null
        // This passes the same fixed false flag and null label as create, so an updated node is
        // configured exactly like a new one.
        node.k2(
            interactionSource,
            indication,
            false,
            updateEnabled,
            nullIndication,
            semanticsState,
            onClick
        )
    }

    /**
     * onClick is compared by identity, so a new lambda instance counts as a change and triggers
     * update.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as ToggleableElement
        return checked == other.checked &&
            interactionSource == other.interactionSource &&
            indication == other.indication &&
            enabled == other.enabled &&
            semanticsState == other.semanticsState &&
            onClick === other.onClick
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
        result = 31 * result + onClick.hashCode()
        return result
    }
}
