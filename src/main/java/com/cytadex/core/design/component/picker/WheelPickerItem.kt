/*
 * Renders a single wheel value as centered text. It is fully opaque when its page equals
 * pagerState.l() and half transparent otherwise, which dims the rows next to it.
 */
package com.cytadex.core.design.component.picker

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import app.theme.LocalCytadexColors as LocalMoovitColors
import theme.LocalMoovitTypography
import theme.onSurfaceColor

@Composable
internal fun WheelPickerItem(
    values: ArrayList<String>,
    pagerState: PagerState,
    padding: Float,
    page: Int,
) {
    // page must be a valid index into values, or the lookup throws.
    val text = values[page]
    val alpha = if (page == pagerState.l()) 1F else 0.5F

    // padding is used as the row height in dp. wrapContentSize centers the text inside that
    // full-width box.
    Text(
        text = text,
        modifier = Modifier
            // Items are exposed through the picker's own semantics
            .clearAndSetSemantics { }
            .height(padding.dp)
            .fillMaxWidth()
            .wrapContentSize()
            .alpha(alpha),
        color = LocalMoovitColors.current.onSurfaceColor,
        style = LocalMoovitTypography.current.bodySmallStyle
    )
}
