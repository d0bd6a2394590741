/*
 * Holds the six colors of a button, enabled and disabled, for its container, content and border
 * stroke, and derives a Material3 ButtonColors from the first four. Equality, hashing and the
 * string form all cover the same six colors, so two instances built from equal colors compare
 * equal and hash alike.
 */
package about

import androidx.compose.material3.ButtonColors
import androidx.compose.ui.graphics.Color

class AppButtonColors(
    val containerColor: Color,
    val contentColor: Color,
    val disabledContainerColor: Color,
    val disabledContentColor: Color,
    val borderStrokeColor: Color,
    val disabledBorderStrokeColor: Color,
) {
    /**
     * Built once at construction from the four container and content colors; the two border colors
     * are left out because ButtonColors has no slot for them.
     */
    val materialColors =
        ButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)

    /**
     * Compares all six colors field by field and returns false at the first mismatch;
     * materialColors is not compared since it is derived from four of them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppButtonColors) return false
        if (this.containerColor != other.containerColor) return false
        if (this.contentColor != other.contentColor) return false
        if (this.disabledContainerColor != other.disabledContainerColor) return false
        if (this.disabledContentColor != other.disabledContentColor) return false
        if (this.borderStrokeColor != other.borderStrokeColor) return false
        if (this.disabledBorderStrokeColor != other.disabledBorderStrokeColor) return false

        return true
    }

    /**
     * Folds the six colors in the same order as equals, with the usual multiply-by-31 step, so
     * equal instances always get the same hash.
     */
    override fun hashCode(): Int {
        var result = containerColor.hashCode()
        result = 31 * result + contentColor.hashCode()
        result = 31 * result + disabledContainerColor.hashCode()
        result = 31 * result + disabledContentColor.hashCode()
        result = 31 * result + borderStrokeColor.hashCode()
        result = 31 * result + disabledBorderStrokeColor.hashCode()

        return result
    }

    override fun toString(): String = buildString {
        append("CytadexButtonColors(")
        append("containerColor=$containerColor, ")
        append("contentColor=$contentColor, ")
        append("disabledContainerColor=$disabledContainerColor, ")
        append("disabledContentColor=$disabledContentColor, ")
        append("borderStrokeColor=$borderStrokeColor, ")
        append("disabledBorderStrokeColor=$disabledBorderStrokeColor)")
    }
}
