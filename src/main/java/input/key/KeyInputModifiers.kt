package input.key

import androidx.compose.ui.h_2

/**
 * Modifier element that passes key events to [onKeyEvent].
 */
fun keyEventModifier(
    onKeyEvent: (KeyEventWrapper) -> Boolean
): h_2 = KeyInputElement(onKeyEvent = onKeyEvent, onPreKeyEvent = null)

/**
 * Adds a modifier element that passes key events to [onPreKeyEvent].
 */
fun h_2.addKeyEventModifier(
    onPreKeyEvent: (KeyEventWrapper) -> Boolean
): h_2 = this.l(KeyInputElement(onKeyEvent = null, onPreKeyEvent = onPreKeyEvent))
