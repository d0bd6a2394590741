package input.key

import android.view.KeyEvent

import androidx.compose.ui.node.DelegatableNode

/**
 * Modifier node that receives key events
 */
interface KeyInputHandler : DelegatableNode {

    /**
     * Called when a key event occurs.
     *
     * @return true if the key event was consumed.
     */
    fun onPreKeyEvent(event: KeyEvent): Boolean

    /**
     * Called when a key event occurs.
     *
     * @return true if the key event was consumed.
     */
    fun onKeyEvent(event: KeyEvent): Boolean
}
