package input.key

import android.view.KeyEvent

import androidx.compose.foundation.text.input.internal.a0_2

/**
 * Key value of this event's key code
 */
val KeyEvent.keyboardKey: Long get() = a0_2.b(keyCode)

/**
 * Event type: 2 for a key press, 1 for a key release, 0 otherwise
 */
fun KeyEvent.getEventType(): Int = when (action) {
    // Press maps to 2 and release to 1; any other action gives 0.
    KeyEvent.ACTION_DOWN -> 2
    KeyEvent.ACTION_UP -> 1
    else -> 0
}
