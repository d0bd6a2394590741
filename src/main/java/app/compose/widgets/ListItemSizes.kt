/*
 * Carries the five size values of a list item and gives them value semantics. equals compares the
 * four float fields through DpValueBox.isEqual and the padding through its own equals. hashCode
 * folds all five field hashes with the multiplier 31. toString renders the floats through
 * DpValueBox.toText.
 */
package app.compose.widgets

import spacing.PaddingSpec
import units.DpValueBox

class ListItemSizes(
    val minHeight: Float,
    val padding: PaddingSpec,
    val contentSpacing: Float,
    val leadingContentEndPadding: Float,
    val trailingContentStartPadding: Float
) {
    override fun equals(other: Any?): Boolean {
        // The same reference returns at once, before any field is compared.
        if (this === other) return true
        if (other !is ListItemSizes) return false

        if (!DpValueBox.isEqual(this.minHeight, other.minHeight)) return false
        if (this.padding != other.padding) return false
        if (!DpValueBox.isEqual(this.contentSpacing, other.contentSpacing)) return false
        if (!DpValueBox.isEqual(
                this.leadingContentEndPadding,
                other.leadingContentEndPadding
            )
        ) return false
        if (!DpValueBox.isEqual(
                this.trailingContentStartPadding,
                other.trailingContentStartPadding
            )
        ) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running result by 31 before adding the next field hash, so
        // field order matters: hashes 1 then 2 give 31 + 2 = 33, while 2 then 1 give 63.
        var result = minHeight.hashCode()
        result = 31 * result + padding.hashCode()
        result = 31 * result + contentSpacing.hashCode()
        result = 31 * result + leadingContentEndPadding.hashCode()
        result = 31 * result + trailingContentStartPadding.hashCode()
        return result
    }

    override fun toString(): String {
        val minHeightStr = DpValueBox.toText(minHeight)
        val contentSpacingStr = DpValueBox.toText(contentSpacing)
        val leadingContentEndPaddingStr = DpValueBox.toText(leadingContentEndPadding)
        val trailingContentStartPaddingStr = DpValueBox.toText(trailingContentStartPadding)
        // padding is shown through its own toString, unlike the float fields.
        return "ListItemSizes(minHeight=$minHeightStr, padding=$padding, contentSpacing=$contentSpacingStr, " +
            "leadingContentEndPadding=$leadingContentEndPaddingStr, " +
            "trailingContentStartPadding=$trailingContentStartPaddingStr)"
    }
}
