/*
 * Draws the pill-shaped row of time shift controls: an earlier button, a label with the shift size
 * and unit, and a later button. TripPlanTimeOptions formats the accessibility texts from
 * offsetMinutes and hands everything to TimeOptionsContent. There, each button invokes a
 * remembered click action that sends events through onUiEvent. The enabled states come from the
 * caller and are not checked against the days.
 */
package com.cytadex.feature.tripplan.ui.options

import about.AppButtonDefaults
import about.FilledButtonColors
import about.StyledOutlinedButton
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.theme.emphasisHighColor
import app.theme.surfaceColor
import com.cytadex.feature.tripplan.R
import com.cytadex.feature.tripplan.StringResourceIds
import com.cytadex.feature.tripplan.TripPlanDrawableIds
import com.cytadex.feature.tripplan.model.TripPlanContentUiMode
import com.cytadex.feature.tripplan.model.TripPlanDay
import com.cytadex.feature.tripplan.ui.TripPlanUiEvent
import kotlinx.collections.immutable.ImmutableList
import app.theme.LocalCytadexTypography as LocalAppTypography
import app.theme.LocalCytadexColors as LocalAppColors

/**
 * tripPlanDays and contentUiMode are not read here; they are only forwarded to the click actions.
 */
@Composable
fun TripPlanTimeOptions(
    modifier: Modifier = Modifier,
    tripPlanDays: ImmutableList<TripPlanDay>,
    offsetMinutes: Int,
    timeIntervalMinutesText: String,
    earlierEnabled: Boolean,
    laterEnabled: Boolean,
    contentUiMode: TripPlanContentUiMode,
    onUiEvent: (TripPlanUiEvent) -> Unit
) {
    // Both texts embed offsetMinutes and become the buttons' content descriptions, not visible
    // text.
    val earlierText = stringResource(R.string.min_earlier, offsetMinutes)
    val laterText = stringResource(R.string.min_later, offsetMinutes)
    // Fully rounded (pill) shape
    val shape = RoundedCornerShape(50)
    // Arguments to TimeOptionsContent are positional and several share a type, so swapping
    // earlierText and laterText, or the two enabled flags, still compiles. timeIntervalMinutesText
    // becomes the visible label.
    Surface(
        modifier = modifier,
        shape = shape,
        color = LocalAppColors.current.surfaceColor,
        content = {
            TimeOptionsContent(
                earlierText,
                onUiEvent,
                contentUiMode,
                tripPlanDays,
                offsetMinutes,
                earlierEnabled,
                laterText,
                laterEnabled,
                timeIntervalMinutesText
            )
        }
    )
}

/**
 * Row with the earlier button, the shift label with its unit and the later button. Each button
 * sends a TripPlanButtonClickEvent shifting the plan by shiftAmount minutes, back or forward.
 */
@Composable
internal fun TimeOptionsContent(
    earlierDescription: String,
    onEvent: (TripPlanUiEvent) -> Unit,
    mode: TripPlanContentUiMode,
    times: ImmutableList<TripPlanDay>,
    shiftAmount: Int,
    earlierEnabled: Boolean,
    laterDescription: String,
    laterEnabled: Boolean,
    shiftLabel: String,
) {
    // Children are centred vertically so the 32 dp buttons line up with the two-line label.
    Row(Modifier.padding(2.dp), verticalAlignment = Alignment.CenterVertically) {
        // Both buttons take the same params: padding 4 on each side and 32 by 32. Change both
        // together.
        val earlierAction = remember(onEvent, mode, times, shiftAmount) {
            // Remembered on the same four values the action takes, so the button reuses one
            // instance until one of them changes.
            EarlierButtonClickAction(onEvent, mode, times, shiftAmount)
        }
        StyledOutlinedButton(
            onClick = { earlierAction.invoke() },
            modifier = Modifier.semantics { contentDescription = earlierDescription },
            enabled = earlierEnabled,
            style = AppButtonDefaults.createParams(contentPadding = PaddingValues(4.dp), minWidth = 32f, minHeight = 32f),
            colors = FilledButtonColors.defaultColors(),
        ) {
            // The icon has no description because the button's semantics already carry
            // earlierDescription.
            Icon(painterResource(TripPlanDrawableIds.btn_ic_chevron_left), contentDescription = null)
        }
        // A width of 44 minus 8 on each side leaves 28 dp for the label and unit text.
        Column(
            Modifier.width(44.dp).padding(horizontal = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                shiftLabel,
                color = LocalAppColors.current.onSurfaceDark,
                style = LocalAppTypography.current.captionStrongStyle,
            )
            // Uses the label's base colour passed through emphasisHighColor.
            Text(
                stringResource(StringResourceIds.min),
                color = emphasisHighColor(LocalAppColors.current.onSurfaceDark),
                style = LocalAppTypography.current.supportiveStyle,
            )
        }
        // Keyed like earlierAction; if either action takes new inputs, both key lists must change
        // together.
        val laterAction = remember(onEvent, mode, times, shiftAmount) {
            LaterButtonClickAction(onEvent, mode, times, shiftAmount)
        }
        StyledOutlinedButton(
            onClick = { laterAction.invoke() },
            modifier = Modifier.semantics { contentDescription = laterDescription },
            enabled = laterEnabled,
            style = AppButtonDefaults.createParams(contentPadding = PaddingValues(4.dp), minWidth = 32f, minHeight = 32f),
            colors = FilledButtonColors.defaultColors(),
        ) {
            // Like the left chevron, this icon relies on the button's semantics for its
            // description.
            Icon(painterResource(TripPlanDrawableIds.btn_ic_chevron_right), contentDescription = null)
        }
    }
}
