/*
 * Fixed colors, given as ARGB values, that the app color scheme uses.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

object ColorPalette {

    val primaryColor: Color = Color(4292285263L)

    val surfaceColor: Color = Color(4293673841L)

    val backgroundColor: Color = Color(4278234532L)

}
