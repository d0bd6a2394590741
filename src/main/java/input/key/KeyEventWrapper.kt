/*
 * Wraps an Android key event, with equality, hashing and text all based on the wrapped event.
 */
package input.key

import android.view.KeyEvent

/**
 * Wrapper that exposes a [KeyEvent]
 */
class KeyEventWrapper(val nativeKeyEvent: KeyEvent) {

    /**
     * Only another wrapper can be equal, so a raw KeyEvent never equals its wrapper.
     */
    override fun equals(other: Any?): Boolean = when(other) {
        is KeyEventWrapper -> nativeKeyEvent == other.nativeKeyEvent
        else -> false
    }

    override fun hashCode(): Int = nativeKeyEvent.hashCode()

    override fun toString(): String {
        return "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
    }
}
