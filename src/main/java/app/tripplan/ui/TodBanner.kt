/*
 * Renders a trip-plan banner result item as a TripTimeSummaryButton whose content holds text
 * details followed by a taxi provider badge. TodBanner is the entry point: it logs a view event
 * when the banner has an id and forwards clicks with the item's action data. TodBannerDetails
 * shows the banner message's title and subtitle when a message is present. Otherwise it builds
 * pickup and arrival sentences from string resources and bolds the day and time parts. Badge
 * colors and text come from the optional TaxiButtonSpec, with theme colors and a localized label
 * as fallbacks.
 */
package app.tripplan.ui

import analytics.flow.MarketingEventComposables.TrackMarketingEventEffect
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import app.analytics.tap.MarketingEvent
import app.theme.LocalCytadexColors
import app.theme.LocalCytadexTypography
import app.theme.onSurfaceColor
import app.theme.primaryColor
import com.cytadex.data.taxiconfig.model.TaxiButtonSpec
import com.cytadex.data.tripplan.full.TripPlanTodBanner.Message as TodBannerMessage
import com.cytadex.feature.tripplan.StringResourceIds
import com.cytadex.feature.tripplan.model.TripPlanAction
import com.cytadex.feature.tripplan.model.TripPlanResultItem
import com.cytadex.feature.tripplan.ui.content.misc.AnnotatedText
import com.cytadex.feature.tripplan.ui.content.misc.StyledText
import com.cytadex.feature.tripplan.ui.content.misc.TripPlanBadge
import com.cytadex.feature.tripplan.ui.content.misc.TripTimeSummaryButton

/**
 * Shows the taxi provider badge, falling back to the default "find ride" label and theme colors
 */
@Composable
private fun TaxiProviderLabel(
    taxiButtonSpec: TaxiButtonSpec?,
    modifier: Modifier = Modifier
) {
    // Each spec field falls back on its own, so a spec with only a text color still gets the theme
    // primary background.
    val backgroundColor = taxiButtonSpec?.backgroundColor?.let { Color(it) }
        ?: LocalCytadexColors.current.primaryColor
    val textColor = taxiButtonSpec?.textColor?.let { Color(it) }
        ?: MaterialTheme.colorScheme.onPrimary

    // The badge uses the spec's text when it is non-null and otherwise the localized find-ride
    // string.
    TripPlanBadge(
        containerColor = backgroundColor,
        contentColor = textColor,
        text = taxiButtonSpec?.text ?: stringResource(StringResourceIds.tod_suggested_routes_find_ride),
        modifier = modifier
    )
}

/**
 * Emits a badge only when the message has a non-empty action URL and a non-null action text; in
 * every other case nothing is drawn. Colors resolve the same way as in TaxiProviderLabel.
 */
@Composable
private fun TaxiProviderSubtitle(
    message: TodBannerMessage,
    taxiButtonSpec: TaxiButtonSpec?,
    modifier: Modifier = Modifier
) {
    if (!message.actionUrl.isNullOrEmpty()) {
        val backgroundColor = taxiButtonSpec?.backgroundColor?.let { Color(it) }
            ?: LocalCytadexColors.current.primaryColor
        val textColor = taxiButtonSpec?.textColor?.let { Color(it) }
            ?: MaterialTheme.colorScheme.onPrimary
        message.messageActionText?.let { messageActionTextValue -> TripPlanBadge(
            containerColor = backgroundColor,
            contentColor = textColor,
            text = messageActionTextValue,
            modifier = modifier
        )
        }
    }
}

@Composable
private fun TaxiTitleAndSubtitle(message: TodBannerMessage) {
    // Title and subtitle are each optional, so a message with neither adds nothing to the banner
    // content.
    message.title?.let { title ->
        Text(
            text = title,
            style = LocalCytadexTypography.current.captionStrongStyle,
            color = LocalCytadexColors.current.onSurfaceColor
        )
    }
    message.subtitle?.let {
        StyledText(it)
    }
}

@Composable
private fun TodBannerDetails(item: TripPlanResultItem.TripPlanTodBannerResultItem) {
    // A non-null message replaces the whole pickup and ETA block; the locally formatted text is
    // built only when the banner has no message.
    val message = item.todBanner.message
    if (message != null) {
        TaxiTitleAndSubtitle(message = message)
    } else {
        val pickupDayText = item.approximatePickupDayText
        val pickupTimeText = item.approximatePickupTimeText
        val pickupString =
            stringResource(
                StringResourceIds.tod_suggested_routes_approx_pickup,
                pickupDayText,
                pickupTimeText
            )
        // Highlight the day and time parts inside the formatted text
        val pickupDayStart = pickupString.indexOf(pickupDayText)
        // Offsets come from the first match of each piece in the formatted string; for example,
        // with "Pickup Mon at 10:05" and day "Mon", the day span is 7 to 10.
        val pickupDayEnd = pickupDayText.length + pickupDayStart
        val pickupTimeStart = pickupString.indexOf(pickupTimeText)
        val pickupTimeEnd = pickupTimeText.length + pickupTimeStart
        val pickupText = buildAnnotatedString {
            append(pickupString)
            addStyle(
                LocalCytadexTypography.current.captionStrongStyle.toSpanStyle(),
                pickupDayStart,
                pickupDayEnd
            )
            addStyle(
                LocalCytadexTypography.current.captionStrongStyle.toSpanStyle(),
                pickupTimeStart,
                pickupTimeEnd
            )
        }
        AnnotatedText(text = pickupText)
        // The ETA line uses the same first-match offset approach, with a single bold span around
        // the arrival text.
        val arrivalText = item.approximateArrivalDayAndTimeText
        val etaString = stringResource(
            StringResourceIds.tod_suggested_routes_eta,
            arrivalText,
        )
        val arrivalStart = etaString.indexOf(arrivalText)
        val arrivalEnd = arrivalText.length + arrivalStart
        val etaText = buildAnnotatedString {
            append(etaString)
            addStyle(
                LocalCytadexTypography.current.captionStrongStyle.toSpanStyle(),
                arrivalStart,
                arrivalEnd
            )
        }
        AnnotatedText(text = etaText)
    }
}

@Composable
internal fun TodBanner(
    onTodBannerClick: (action: TripPlanAction.TodBannerActionData) -> Unit,
    todBannerItem: TripPlanResultItem.TripPlanTodBannerResultItem
) {
    val todBanner = todBannerItem.todBanner
    // The view event is built only for banners with an id, which is stored under "item_id".
    // Remembering it keyed on name and attributes hands TrackMarketingEventEffect the same
    // instance while those stay equal.
    todBannerItem.todBanner.id?.let {
        val marketingEvent = MarketingEvent.Builder("tod_banner_view")
            .putAttribute(it, "item_id")
            .build()
        TrackMarketingEventEffect(
            remember(
                marketingEvent.name,
                marketingEvent.attributes
            ) { marketingEvent }
        )
    }
    // The click lambda is recreated only when the callback or the item changes. The start and end
    // times are the approximate pickup and arrival times, and the content stacks the details above
    // the provider badge.
    TripTimeSummaryButton(
        onClick = remember(onTodBannerClick, todBannerItem) {
            { onTodBannerClick(todBannerItem.actionData) }
        },
        durationUnits = todBannerItem.durationUnits,
        startTimeText = todBannerItem.approximatePickupTimeText,
        endTimeText = todBannerItem.approximateArrivalTimeText,
        content = {
            TodBannerDetails(todBannerItem)
            TaxiProviderLabel(todBanner.taxiProvider.tripPlanConfig.buttonSpec)
        }
    )
}
