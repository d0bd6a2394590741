/*
 * Paints the text it spans with a brush shader built for a size that is set later through the size
 * state.
 */
package text.spans

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.c1_2
import geometry.Size
import textpaint.applyBrush2

internal class ShaderSpan(val brush: c1_2, val alpha: Float) : CharacterStyle(),
    UpdateAppearance {

    // Packed width and height are both NaN: the size is not known yet
    val size = mutableStateOf(Size(9205357640488583168L))

    /**
     * Recomputed whenever size changes, and stays null until the size is specified.
     */
    val shader = derivedStateOf {
        @Suppress("FoldInitializerAndIfToElvis")
        if (size.value.isUnspecified) {
            return@derivedStateOf null
        }

        brush.createShader(size.value)
    }

    /**
     * While the size is unknown the shader is set to null, so only the alpha is applied.
     */
    override fun updateDrawState(tp: TextPaint) {
        tp.applyBrush2(alpha)
        tp.shader = shader.value
    }
}
