/*
 * Renders the section headers of trip-plan results. The branding header stacks an optional
 * backdrop image, chosen by layout direction, behind a column with an optional logo and a title.
 * The plain header shows its title alone unless the item carries both a compare-on-map feature
 * gate and a non-empty itinerary list. In that case it adds a compare-on-map button and passes an
 * impression event to the analytics effect. Both plain-header paths go through TopBarIconAction. A
 * button click sends TripPlanAction.CompareOnMapClicked to the caller's onUiEvent with the latest
 * itinerary list.
 */
package app.tripplan.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import analytics.flow.AnalyticsEventComposables.TrackAnalyticsEventEffect
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import com.cytadex.feature.tripplan.R
import components.SectionHeader as TitleHeader
import app.theme.LocalCytadexTypography
import app.ui.compose.ImageContent
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.feature.tripplan.model.TripPlanResultItem
import com.cytadex.feature.tripplan.ui.TripPlanAction

@Composable
private fun CompareOnMapImpression(title: String, onClick: () -> Unit, id: String) {
    // The event is built again on every recomposition, so only the remembered copy below reaches
    // the tracking effect. It carries the content-shown key, a fixed impression type and the
    // section id.
    val eventBuilder = AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN)
    eventBuilder.put(AnalyticsAttributeKey.TYPE, "compare_on_map_impression")
    eventBuilder.put(AnalyticsAttributeKey.ID, id)
    val builtEvent = eventBuilder.build()
    // Keep the same event instance while its key and attributes stay the same
    val event = remember(builtEvent.eventKey, builtEvent.attributes) { builtEvent }
    // This is reached only from the gated branch of SectionHeader, so sections without the button
    // pass no impression event.
    TrackAnalyticsEventEffect(event)

    TopBarIconAction(
        title = { Text(text = title) },
        action = { CompareOnMapButton(onClick = onClick) },
    )
}
@Composable
internal fun SectionBrandingHeader(
    sectionBrandingHeaderItem: TripPlanResultItem.TripPlanSectionBrandingHeaderResultItem
) {
    // IntrinsicSize.Max gives the box the height of its tallest child. The backdrop's
    // fillMaxHeight then matches the text column, which is at least 77 dp tall.
    Box(
        modifier = Modifier
            .height(IntrinsicSize.Max)
            .background(remember(sectionBrandingHeaderItem.backgroundColorArgb) { Color(sectionBrandingHeaderItem.backgroundColorArgb) })
    ) {
        val backdropImagePair = sectionBrandingHeaderItem.backdropImagePair
        // With no backdrop pair, only the solid background sits behind the column.
        if (backdropImagePair != null) {
            // Pick the backdrop variant that matches the layout direction
            val backdropImage = when (LocalLayoutDirection.current) {
                LayoutDirection.Ltr -> backdropImagePair.ltrImage
                LayoutDirection.Rtl -> backdropImagePair.rtlImage
            }
            ImageContent(
                logoImageContent = backdropImage,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .fillMaxHeight()
            )
        }

        // The column is declared after the backdrop, so it draws on top of it inside the Box.
        Column(
            modifier = Modifier
                .fillMaxWidth(fraction = 1f)
                .heightIn(min = 77.dp)
                .padding(16.dp)
        ) {
            val logo = sectionBrandingHeaderItem.logo
            // Without a logo, the title rises to the top padding, and its own 4 dp top padding
            // still applies.
            if (logo != null) {
                ImageContent(
                    logoImageContent = logo,
                    modifier = Modifier.size(22.dp)
                )
            }

            // The title is capped at two lines. Its colour is remembered per nameColorArgb, in the
            // same way as the background.
            Text(
                text = sectionBrandingHeaderItem.title,
                modifier = Modifier
                    .fillMaxWidth(fraction = 1f)
                    .padding(top = 4.dp),
                color = remember(sectionBrandingHeaderItem.nameColorArgb) { Color(sectionBrandingHeaderItem.nameColorArgb) },
                maxLines = 2,
                style = LocalCytadexTypography.current.captionStyle
            )
        }
    }
}

@Composable
internal fun SectionHeader(
    sectionHeaderItem: TripPlanResultItem.TripPlanSectionHeaderResultItem,
    onUiEvent: (TripPlanAction) -> Unit
) {
    val itineraryList = sectionHeaderItem.oldItineraryList
    val sectionId = sectionHeaderItem.sectionId
    val compareOnMapFeatureGate = sectionHeaderItem.compareOnMapFeatureGate
    // Without a gate, or with a null or empty list, only the title row is drawn: no button and no
    // impression event.
    if (compareOnMapFeatureGate == null || itineraryList.isNullOrEmpty()) {
        TopBarIconAction(
            title = { Text(text = sectionHeaderItem.title) },
        )
        return
    }
    // The State object stays the same across recompositions while its value follows the newest
    // list. The remembered lambda therefore reads the current list at click time, not the one from
    // first composition.
    val itineraryListState = rememberUpdatedState(itineraryList)
    CompareOnMapImpression(
        title = sectionHeaderItem.title,
        onClick = remember(
            sectionId,
            onUiEvent,
            compareOnMapFeatureGate,
            itineraryListState
        ) {
            {
                onUiEvent(
                    TripPlanAction.CompareOnMapClicked(sectionId, compareOnMapFeatureGate, itineraryListState.value)
                )
            }
        },
        id = sectionId
    )
}

/**
 * A section's title row with an optional action at its end: the app's section header (the
 * widgets' TopBarIconAction over RowItemBase is not in the build) with the action beside it.
 */
@Composable
private fun TopBarIconAction(title: @Composable () -> Unit, action: (@Composable () -> Unit)? = null) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the title all the width the action leaves, which keeps the action at
        // the end. With no action, the title fills the row.
        TitleHeader(title = title, modifier = Modifier.weight(1f))
        // A null action draws nothing after the title.
        action?.invoke()
    }
}

/** The section's compare-on-map action. */
@Composable
private fun CompareOnMapButton(onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Text(stringResource(R.string.compare_on_map_view_routes))
    }
}
