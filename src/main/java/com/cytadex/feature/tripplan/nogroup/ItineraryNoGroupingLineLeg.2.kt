package com.cytadex.feature.tripplan.nogroup

import analytics.Analytics
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import color.contrastRatio
import compositionlocals.LocalAnalytics
import app.theme.emphasisCache as LocalAppColors
import theme.LocalNightMode
import theme.noBorderColor
import theme.resolveColor

val StrokeWidth = 2.dp
val DotRadius = 6.dp
/**
 * 6.dp times StrokeWidth.value (2f) gives 12.dp.
 */
val TotalSize = DotRadius * StrokeWidth.value

@Composable
fun ItineraryNoGroupingLineLeg(lineLeg: ItineraryNoGroupingLineLeg, modifier: Modifier) {

    val analytics: Analytics = LocalAnalytics.current

    val dayColor = lineLeg.lineColor
    val nightColor = lineLeg.lineNightColor
    val defaultLineColor = resolveColor(LocalAppColors.current.defaultLineColor)
    val isNightMode = LocalNightMode.current

    // Picks the color for the current mode first; if that one is null it falls back to
    // defaultLineColor, even when the other mode's color exists.
    val lineColor = remember(isNightMode, dayColor, nightColor) {
        (if (isNightMode) nightColor else dayColor) ?: defaultLineColor
    }

    val noBorderLineColor = noBorderColor(LocalAppColors.current)
    val surfaceColor = LocalAppColors.current.surfaceColor

    // Whichever candidate contrasts more with the line color.
    val lineColorNoStop = remember(lineColor, noBorderLineColor, surfaceColor) {
        if (contrastRatio(noBorderLineColor, lineColor) > contrastRatio(surfaceColor, lineColor)) noBorderLineColor else surfaceColor
    }

    // Opens the dialog when true; LineLegContent receives it, and dismissing the dialog resets it.
    // Plain remember, so it does not survive activity recreation.
    val expandedStops = remember { mutableStateOf(false) }

    ConstraintLayout(modifier = modifier) {
        LineLegContent(lineLeg, lineColor, lineColorNoStop, analytics, expandedStops)
    }

    // Composed outside the ConstraintLayout, so the dialog takes no part in its constraints.
    if (expandedStops.value) {
        LineLegDialog(
            lineLeg = lineLeg,
            lineColor = lineColor,
            lineTextColor = lineColorNoStop,
            onDismiss = {
                expandedStops.value = false
            },
        )
    }
}
