package app.ui.theme

import androidx.compose.ui.graphics.d0_2

/**
 * Packed color values that AppColorScheme reads for both its light and dark palettes.
 */
object ColorPalette {

    val primaryColor: Long = d0_2.c(4292285263L)

    val surfaceColor: Long = d0_2.c(4293673841L)

    val backgroundColor: Long = d0_2.c(4278234532L)

}
