/*
 * Renders a horizontally scrolling row of tappable chips from the view model's UI state and
 * reports each tap together with the chip's position. HomeChipsScreen collects the state and draws
 * the row only in the Show state. ChipsContent sends an impression analytics event, lays the chips
 * out in a fixed order and hands each ChipButton a running index. ChipButton combines ChipIcon and
 * ChipLabel, which both choose their content by matching on the chip kind.
 */
package com.cytadex.app.home.homepage2.homechips

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.tags.ThinDivider
import app.widgets.Button
import analytics.flow.AnalyticsEventComposables
import com.cytadex.app.R
import com.cytadex.app.StringResourceIds
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.core.analytics.model.AnalyticsEvent.AnalyticsEventBuilder
import app.theme.LocalCytadexColors as LocalMoovitColors
import app.theme.onSurfaceColor
import app.widgets.ButtonSizes
import image.ImageSource
import imageui.ModelImage
import logging.Logger

/**
 * Picks an icon for each chip kind. The favourites and alerts icons keep their own colours,
 * because Color.Unspecified applies no tint. The all-lines and location icons are tinted with the
 * theme's on-surface colour. Transit type chips draw the type's badge image at a fixed 20 dp.
 */
@Composable
fun ChipIcon(chipType: ChipType, modifier: Modifier = Modifier) {
    when (chipType) {
        ChipType.AllLinesChip -> {
            Icon(
                painter = painterResource(R.drawable.ic_search_bus_20),
                contentDescription = null,
                modifier = modifier,
                tint = LocalMoovitColors.current.onSurfaceColor
            )
        }
        is ChipType.FavoritesChip -> Icon(
            painter = painterResource(R.drawable.ic_star_empty_20_on_surface),
            contentDescription = null,
            modifier = modifier,
            tint = Color.Unspecified
        )
        ChipType.DordeNexChip -> Icon(
            painter = painterResource(R.drawable.ic_alerts_20_problem),
            contentDescription = null,
            modifier = modifier,
            tint = Color.Unspecified
        )
        is ChipType.TransitTypeChip -> ModelImage(
            ImageSource.ImageBadge(chipType.transitType.image),
            modifier.size(20.dp)
        )

        is ChipType.FavoriteLocationChip -> {
            // This when is used as a value, so it must cover every FavoriteLocationChipType. A new
            // type value will not compile until it has an icon here, and the label mapping in
            // ChipLabel needs the same addition.
            val iconDrawable = when (chipType.type) {
                FavoriteLocationChipType.HOME -> R.drawable.ic_home_20
                FavoriteLocationChipType.WORK -> R.drawable.ic_work_20
            }
            Icon(
                painter = painterResource(iconDrawable),
                contentDescription = null,
                modifier = modifier,
                tint = LocalMoovitColors.current.onSurfaceColor
            )
        }
    }
}

/**
 * A transit type chip shows the type's own name; the others show their fixed label.
 */
@Composable
fun ChipLabel(chipType: ChipType) {
    val label = when (chipType) {
        ChipType.AllLinesChip -> stringResource(StringResourceIds.line_all_label)
        is ChipType.FavoritesChip -> stringResource(StringResourceIds.line_favorites_label)
        ChipType.DordeNexChip -> stringResource(StringResourceIds.service_alerts_title)
        is ChipType.TransitTypeChip -> chipType.transitType.name
        is ChipType.FavoriteLocationChip -> when (chipType.type) {
            FavoriteLocationChipType.HOME -> stringResource(StringResourceIds.dashboard_favorites_home)
            FavoriteLocationChipType.WORK -> stringResource(StringResourceIds.dashboard_favorites_work)
        }
    }
    Text(label)
}

/**
 * The index is not taken from the chip, so the caller must pass the chip's position in the row.
 * The click event carries that index unchanged.
 */
@Composable
fun ChipButton(chipType: ChipType, onUiEvent: (HomeChipClickEvent) -> Unit, index: Int) {
    Button(
        onClick = { onUiEvent(HomeChipClickEvent(chipType, index)) },
        label = { ChipLabel(chipType) },
        icon = { ChipIcon(chipType) }
    )
}

@Composable
fun ChipsContent(state: HomeChipsViewModel.UiState.Show, onUiEvent: (HomeChipClickEvent) -> Unit) {
    // The event object is rebuilt on every recomposition. Remembering it keyed on its event key
    // and attributes gives the tracking effect the same instance for as long as those values stay
    // equal.
    val impressionEvent = AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN).apply {
        put(AnalyticsAttributeKey.TYPE, "chips_impression")
    }.build()
    AnalyticsEventComposables.TrackAnalyticsEventEffect(
        remember(impressionEvent.eventKey, impressionEvent.attributes) { impressionEvent }
    )
    Row(
        modifier = Modifier
            .horizontalScroll(rememberScrollState())
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Order sets the index: favourite locations, all lines, favourite lines, transit types,
        // then service alerts. For example, 2 locations, the favourite lines chip, 3 transit types
        // and alerts give 0–1, 2, 3, 4–6 and 7. The divider takes no index.
        var index = 0
        val favoriteLocationChips = state.favoriteLocationsChips
        favoriteLocationChips.forEach { chipType ->
            ChipButton(chipType = chipType, onUiEvent = onUiEvent, index = index++)
        }
        // The divider separates the favourite locations from the other chips and is left out when
        // there are none.
        if (favoriteLocationChips.isNotEmpty()) {
            ThinDivider(
                Modifier.height(ButtonSizes.MinHeight.dp)
            )
        }
        ChipButton(chipType = state.allLinesChip, onUiEvent = onUiEvent, index = index++)
        state.favoriteLineChips.forEach { chipType ->
            ChipButton(chipType = chipType, onUiEvent = onUiEvent, index = index++)
        }
        state.transitTypesChips.forEach { chipType ->
            ChipButton(chipType = chipType, onUiEvent = onUiEvent, index = index++)
        }
        // The alerts chip is optional. When it is null it takes no index, and it comes last, so no
        // other chip's index shifts.
        if (state.dordeNexChip != null) {
            ChipButton(chipType = state.dordeNexChip, onUiEvent = onUiEvent, index = index++)
        }
    }
}

@Composable
fun HomeChipsScreen(
    viewModel: HomeChipsViewModel,
    onUiEvent: (HomeChipClickEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // Collection pauses while the lifecycle is below STARTED, so state updates stop while the
    // screen is not visible.
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    // This runs on every recomposition and logs the whole state each time.
    Logger.log("HomeChips", "uiState: $uiState")
    // The explicit cast is needed because uiState is a delegated property, which Kotlin cannot
    // smart-cast. The Hide state renders nothing.
    when (uiState) {
        is HomeChipsViewModel.UiState.Show -> ChipsContent(
            state = uiState as HomeChipsViewModel.UiState.Show,
            onUiEvent = onUiEvent
        )
        is HomeChipsViewModel.UiState.Hide -> return
    }
}
