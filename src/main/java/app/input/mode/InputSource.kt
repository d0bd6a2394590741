/*
 * Wraps a raw input mode Int and gives it a readable display name.
 */
package app.input.mode

@JvmInline
value class InputSource(val value: Int) {
    override fun toString(): String {
        return when (value) {
            1 -> "Touch"
            2 -> "Keyboard"
            else -> "Error"
        }
    }
}
