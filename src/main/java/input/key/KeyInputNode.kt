package input.key

import android.view.KeyEvent

import androidx.compose.ui.Modifier

/**
 * A modifier node that passes each [KeyEvent], wrapped, to its callbacks
 */
class KeyInputNode(
  var onKeyEvent: ((KeyEventWrapper) -> Boolean)? = null,
  var onPreKeyEvent: ((KeyEventWrapper) -> Boolean)? = null,
) : Modifier.Node(), KeyInputHandler {

  /**
   * With no callback set, returns false, leaving the event unconsumed; each call wraps the event
   * anew.
   */
  override fun onPreKeyEvent(event: KeyEvent) = onPreKeyEvent?.invoke(KeyEventWrapper(event)) ?: false

  override fun onKeyEvent(event: KeyEvent) = onKeyEvent?.invoke(KeyEventWrapper(event)) ?: false
}
