/*
 * Draws one itinerary result row. ItineraryItem wraps a trip-time button whose content is
 * ConnectingRoutesSummary, a horizontally scrolling strip of LegHeader entries joined by arrows.
 * Each leg header shows the leg's icon, with an alert icon at its top end when the leg has a
 * service alert, followed by the duration in whole minutes. The strip's accessibility description
 * is joined from the legs' own content descriptions. SectionContent picks the composable for an
 * itinerary tag by its metadata type.
 */
package app.tripplan.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.cytadex.core.common.util.LocaleUtils
import com.cytadex.feature.tripplan.R
import com.cytadex.feature.tripplan.model.DocklessMetadata
import com.cytadex.feature.tripplan.model.ItineraryTagInfo
import com.cytadex.feature.tripplan.model.LegPreviewItem
import com.cytadex.feature.tripplan.model.TaxiFuturePickupMetadata
import com.cytadex.feature.tripplan.model.TripPlanAction
import com.cytadex.feature.tripplan.model.TripPlanResultItem.TripPlanItineraryResultItem as ItineraryResultItem
import com.cytadex.feature.tripplan.model.WalkMetadata
import com.cytadex.feature.tripplan.ui.content.misc.TripTimeSummaryButton
import imageui.ModelImage as LegIcon
import app.ui.compose3.drawPainterAtTopEnd
import app.ui.resources.resolve
import kotlinx.collections.immutable.ImmutableList
import app.tripplan.ui2.HeadlineRow
import app.tripplan.ui2.TaxiExposedCard
import app.tripplan.ui2.WalkCaption
import app.service.alerts.iconRes
import app.theme.LocalCytadexColors
import app.theme.LocalCytadexTypography
import app.theme.emphasisMediumColor
import app.theme.onSurfaceColor

@Composable
fun LegHeader(leg: LegPreviewItem) {
    // The icon resource is remembered per alert, so it is looked up again only when the alert
    // changes. With no alert the modifier is plain Modifier and nothing is drawn over the icon.
    val serviceAlertIconModifier = leg.serviceAlert?.let { serviceAlert ->
        remember(serviceAlert) { serviceAlert.iconRes }
    }?.let { iconResId ->
        drawPainterAtTopEnd(painterResource(iconResId))
    } ?: Modifier

    Row(verticalAlignment = Alignment.CenterVertically) {
        // The alert modifier comes after the 25dp size, so it draws at the top end of that sized
        // box.
        LegIcon(leg.imageRef, Modifier.size(25.dp).then(serviceAlertIconModifier))

        // The local val lets the null check smart-cast the property.
        val duration = leg.duration
        if (duration != null) {
            Spacer(modifier = Modifier.width(3.dp))

            // Minutes are formatted with the app's locale, and inWholeMinutes truncates, so a
            // 95-second leg shows "1".
            Text(
                text = String.format(
                    LocaleUtils.getLocale(LocalContext.current),
                    "%d",
                    duration.inWholeMinutes
                ),
                // On the card's surface, so in onSurface (the surface colour itself would not show).
                color = LocalCytadexColors.current.onSurfaceColor,
                style = LocalCytadexTypography.current.captionStrongStyle
            )
        }
    }
}

@Composable
fun ConnectingRoutesSummary(connectingRoutes: ImmutableList<LegPreviewItem>) {
    // Each leg's descriptions are appended, each followed by a comma. Every leg after position 0
    // is prefixed by the connecting-route phrase. A leg with null descriptions adds nothing, not
    // even the phrase. For example, legs [A] and [B] give "A,<phrase>,B,".
    val cdBuilder = buildString {
        connectingRoutes.forEachIndexed { index, leg ->
            leg.contentDescriptions?.let { descriptions ->
                if (index > 0) {
                    append(stringResource(R.string.voice_over_tripplan_connecting_route))
                    append(",")
                }
                descriptions.forEach { description ->
                    append(description.resolve())
                    append(",")
                }
            }
        }
    }

    // The joined text is set as the scrolling strip's content description.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(vertical = 10.dp)
            .semantics { contentDescription = cdBuilder },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The edge spacers sit inside the scrolled content, so the 12dp insets scroll together
        // with the legs.
        Spacer(Modifier.width(12.dp))

        // The painter is loaded once, outside the loop, and shared by every arrow.
        val arrowPainter = painterResource(R.drawable.ic_arrow_end_12)
        connectingRoutes.forEachIndexed { index, item ->
            LegHeader(item)

            // Arrows go only between legs, so n legs get n-1 arrows. An empty list draws just the
            // two spacers.
            if (index < connectingRoutes.lastIndex) {
                Icon(
                    painter = arrowPainter,
                    contentDescription = null,
                    modifier = Modifier.padding(horizontal = 2.dp),
                    tint = emphasisMediumColor(LocalCytadexColors.current.onSurfaceColor)
                )
            }
        }

        Spacer(Modifier.width(12.dp))
    }
}

@Composable
fun SectionContent(section: ItineraryTagInfo, modifier: Modifier) {
    // Each section type maps to its own composable, and the caller's modifier is passed through
    // unchanged. The trip times, taxi exposed, text, carpool, bicycle and bicycle details
    // metadata rows wait for their metadata types, which no file declares (the trip plan's rows
    // carry none of them); the taxi pickup is drawn by TaxiExposedCard.
    when (section) {
        is TaxiFuturePickupMetadata -> TaxiExposedCard(section, modifier)
        is WalkMetadata -> WalkCaption(section, modifier)
        is DocklessMetadata -> HeadlineRow(section, modifier)
    }
}

@Composable
fun ItineraryItem(onItineraryClick: (TripPlanAction) -> Unit, itinerary: ItineraryResultItem) {
    // A click forwards the itinerary's own action. The voice-over numbers routes from 1, so
    // itineraryIndex 0 is read as route 1 of its section.
    TripTimeSummaryButton(
        onClick = { onItineraryClick(itinerary.action) },
        durationUnits = itinerary.durationUnits,
        startTimeText = itinerary.startTimeText,
        endTimeText = itinerary.endTimeText,
        description = stringResource(
            R.string.voice_over_lineview_route_number_in_section,
            itinerary.itineraryIndex + 1,
            itinerary.sectionName
        )
    ) {
        ConnectingRoutesSummary(itinerary.legs)
    }
}
