/*
 * Builds the carpool metadata caption. CarpoolMetadataRow hands off to IconPrefixedText when there
 * is no specific driver. Otherwise it builds one line from the optional driver name and the pickup
 * location and timing. IconPrefixedText splits a formatted string at a suffix, puts an inline
 * carpool icon just before that suffix, and restyles the suffix in the strong caption style with
 * the live color.
 */
package app.tripplan.ui2

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.res.stringResource
import com.google.android.play.core.appupdate.e_2
import com.cytadex.feature.tripplan.StringResourceIds
import com.cytadex.feature.tripplan.TripPlanDrawableIds
import com.cytadex.feature.tripplan.model.CarpoolInfo
import app.theme.ContentColors
import theme.LocalMoovitTypography

@Composable
internal fun CarpoolMetadataRow(metaData: CarpoolInfo, modifier: Modifier = Modifier) {
    // With this early return, the driver and pickup fields are never read.
    if (metaData.noSpecificDriver) {
        IconPrefixedText(modifier)
        return
    }

    val where = metaData.pickupLocation
    val text = buildAnnotatedString {
        val driver = metaData.driverName
        // With no driver name, neither the ride-with text nor the bullet separator is added, so
        // the caption starts with the pickup part.
        if (driver != null) {
            append(stringResource(StringResourceIds.carpool_ride_with, driver))
            append(" • ")
        }
        // The soon wording replaces the pickup time; the location is passed in both branches.
        if (metaData.pickupSoon) {
            append(stringResource(StringResourceIds.carpool_pickup_soon_from, where))
        } else {
            append(stringResource(StringResourceIds.carpool_booking_pickup_when_from, metaData.pickupTime, where))
        }
    }

    val color = ContentColors.emphasisMediumColor(ContentColors.onSurfaceColor(ContentColors.emphasisHigh))
    Text(text = text, modifier = modifier, color = color, style = LocalMoovitTypography.current.captionStyle)
}

@Composable
private fun IconPrefixedText(modifier: Modifier) {
    // This key must match the id passed to appendInlineContent below, or the icon is not drawn in
    // the placeholder.
    val inlineContent = mapOf(
            "metadataIcon" to InlineTextContent(
                    placeholder = Placeholder(
                            width = e_2.q(),
                            height = e_2.q(),
                            placeholderVerticalAlign = PlaceholderVerticalAlign.Center,
                    ),
                    content = { // lambda for the icon
                        Icon(
                                painter = painterResource(TripPlanDrawableIds.ic_carpool_24),
                                contentDescription = null,
                                tint = ContentColors.onSurfaceColor(ContentColors.emphasisHigh),
                        )
                    },
            )
    )

    val suffix = stringResource(StringResourceIds.minutes_span_active_zero)
    val text = stringResource(StringResourceIds.carpool_booking_no_specific_driver, suffix)
    // Relies on the suffix appearing inside the formatted text; everything before it keeps the
    // base caption style.
    val styleStart = text.indexOf(suffix)
    val annotatedText = buildAnnotatedString {
        append(text.substring(startIndex = 0, endIndex = styleStart))
        appendInlineContent("metadataIcon") // placeholder for the inline icon
        // start is read after the placeholder, which by default adds one replacement character. If
        // the suffix begins at 14 in text, the prefix fills 0 to 13 and the placeholder takes 14.
        // The strong style then spans from 15 to 15 plus the suffix length, and any text after the
        // suffix stays unstyled.
        val start = length
        append(text.substring(startIndex = styleStart))
        addStyle(
                LocalMoovitTypography.current.captionStrongStyle.toSpanStyle().copy(color = ContentColors.emphasisHigh.live),
                start = start,
                end = start + suffix.length,
        )
    }

    Text(
            text = annotatedText,
            modifier = modifier,
            color = ContentColors.emphasisMediumColor(ContentColors.onSurfaceColor(ContentColors.emphasisHigh)),
            style = LocalMoovitTypography.current.captionStyle,
            inlineContent = inlineContent,
    )
}
