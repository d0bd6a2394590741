/*
 * Compose modifier element that carries the two optional key callbacks and puts them on a
 * KeyInputNode, both when creating the node and on update.
 */
package input.key

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement

internal class KeyInputElement(
    val onKeyEvent: ((KeyEventWrapper) -> Boolean)?,
    val onPreKeyEvent: ((KeyEventWrapper) -> Boolean)?,
) : ModifierNodeElement<Modifier.Node>() {
    override fun create(): Modifier.Node = KeyInputNode().also {
        it.onKeyEvent = onKeyEvent
        it.onPreKeyEvent = onPreKeyEvent
    }

    override fun update(node: Modifier.Node) {
        // The cast holds only for nodes made by create; any other node type throws here.
        val keyInputNode = node as KeyInputNode
        keyInputNode.onKeyEvent = onKeyEvent
        keyInputNode.onPreKeyEvent = onPreKeyEvent
    }

    override fun hashCode(): Int {
        // A null callback hashes to 0 through Kotlin's nullable hashCode.
        var result = onKeyEvent.hashCode()
        result = 31 * result + onPreKeyEvent.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyInputElement) return false
        // Callbacks are compared by identity, so a new lambda instance counts as a change and
        // triggers update.
        if (onKeyEvent !== other.onKeyEvent) return false
        return onPreKeyEvent === other.onPreKeyEvent
    }
}
