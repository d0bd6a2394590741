/*
 * Optional high, medium and low emphasis colors that replace the alpha defaults.
 */
package app.theme

import androidx.compose.ui.graphics.Color

class EmphasisSpec(
    val highEmphasis: Color?,
    val mediumEmphasis: Color?,
    val lowEmphasis: Color?,
)
