/*
 * Holds one line leg's data and draws it. The composable resolves the line's display color for the
 * current theme and picks a text color that contrasts with it. It hands both to LineLegContent
 * inside a ConstraintLayout. A per-leg expandedStops flag, remembered locally and passed into the
 * content, decides whether LineLegDialog is shown, and dismissing the dialog resets the flag to
 * false. The stop dot sizes are derived from a shared stroke width and dot radius.
 */
package com.cytadex.feature.tripplan.nogroup

import analytics.AnalyticsEventListener
import analytics.flow.AnalyticsEventComposables
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.theme.LocalCytadexColors as LocalAppColors
import app.theme.onSurfaceColor
import app.theme.surfaceColor
import app.ui.compose3.contrastRatio
import androidx.compose.ui.res.colorResource
import com.cytadex.app.ColorResourceIds
import com.cytadex.core.model.time.UtcTime
import com.cytadex.domain.dordenex.TransitLineGroupDordeNexDigests
import kotlinx.collections.immutable.ImmutableList
import template.separator.ListItemTemplateData


data class ItineraryNoGroupingLineLeg(
  val lineTemplateData: ListItemTemplateData,
  val lineColor: Color?,
  val lineNightColor: Color?,
  val startTime: UtcTime,
  val startTimeFormat: String,
  val endTime: UtcTime,
  val endTimeFormat: String,
  val originStop: String,
  val originStopPlatform: String?,
  val destinationStop: String,
  val destinationStopPlatform: String?,
  val stopNames: ImmutableList<String>,
  val dordeNexDigests: TransitLineGroupDordeNexDigests?,
) {
  /**
   * An empty stopNames list gives -1.
   */
  val lastStopIndex: Int = stopNames.size - 1
}

val StrokeWidth = 2.dp
val DotRadius = 6.dp
/**
 * Multiplies a Dp by a plain number: 6 dp times 2 gives 12 dp.
 */
val TotalSize = DotRadius * StrokeWidth.value

/** The stop circles of a line leg and of its stop list. */
val StopIndicatorSize = TotalSize
val StopIconSize = TotalSize

@Composable
fun ItineraryNoGroupingLineLeg(lineLeg: ItineraryNoGroupingLineLeg, modifier: Modifier) {

    val analytics: AnalyticsEventListener = AnalyticsEventComposables.listenerLocal.current

    val dayColor = lineLeg.lineColor
    val nightColor = lineLeg.lineNightColor
    val defaultLineColor = colorResource(ColorResourceIds.wdg_itinerary_default_Line_color)
    val isNightMode = isSystemInDarkTheme()

    // Night mode uses only the night color and day mode uses only the day color. When the chosen
    // color is null, the default resource is used, even if the other color is set.
    val lineColor = remember(isNightMode, dayColor, nightColor) {
        (if (isNightMode) nightColor else dayColor) ?: defaultLineColor
    }

    val noBorderLineColor = LocalAppColors.current.onSurfaceColor
    val surfaceColor = LocalAppColors.current.surfaceColor

    // Whichever candidate contrasts more with the line color.
    val lineColorNoStop = remember(lineColor, noBorderLineColor, surfaceColor) {
        // The comparison is strictly greater, so a tie picks surfaceColor.
        if (contrastRatio(noBorderLineColor, lineColor) > contrastRatio(surfaceColor, lineColor)) noBorderLineColor else surfaceColor
    }

    // This uses plain remember, so the flag is not kept across recreation, and each leg starts
    // with its dialog closed.
    val expandedStops = remember { mutableStateOf(false) }

    ConstraintLayout(modifier = modifier) {
        LineLegContent(lineLeg, lineColor, lineColorNoStop, analytics, expandedStops)
    }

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
