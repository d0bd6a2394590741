/*
 * Keeps the current input mode in Compose observable state, wrapped as an InputSource, and returns
 * its raw Int.
 */
package app.input.mode

import androidx.compose.runtime.mutableStateOf

class InputModeState internal constructor(
    mode: Int,
    val validator: (InputSource) -> Boolean,
) : InputModeSource {

    private val modeState = mutableStateOf(InputSource(mode))

    override fun getMode(): Int = modeState.value.value
}
