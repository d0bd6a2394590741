/*
 * Holds fixed sizes: a height of 40 and an icon spacing.
 */
package app.widgets

import androidx.compose.material3.j3_2

internal object ToggleButtonSizes {
    const val Height = 40f
    val IconSpacing = j3_2.b
}
