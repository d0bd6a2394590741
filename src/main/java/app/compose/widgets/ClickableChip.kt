/*
 * Wraps StyledOutlinedButton as a PaddedBase section. render forwards its arguments and fixes the
 * content to ComposableLambdas.contentLambda. The companion's single instance is the section that
 * TopBarIconAction passes to RowItemBase.
 */
package app.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import about.AboutScreenStyle
import about.ChipButtonColors
import about.ChipButtonDefaults
import about.StyledOutlinedButton
import about.cachedColors
import app.tripplan.ui.ComposableLambdas

class ClickableChip : PaddedBase() {

    /**
     * modifier has no default, so callers must pass one or null. When style or colors is omitted,
     * its default is rebuilt on that call from ChipButtonDefaults or cachedColors().
     */
    @Composable
    fun render(
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean = true,
        style: AboutScreenStyle? = ChipButtonDefaults.createParams(
                iconSize = ChipButtonDefaults.iconSize,
                horizontalPadding = ChipButtonDefaults.horizontalPadding,
                cornerRadius = ChipButtonDefaults.cornerRadius
        ),
        colors: ChipButtonColors? = cachedColors(),
    ) {
        StyledOutlinedButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            style = style,
            colors = colors,
            content = ComposableLambdas.contentLambda,
        )
    }

    companion object {
        val instance = ClickableChip()
    }
}
