/*
 * Builds the caption under a suggested route that lists its upcoming trip times. With no times it
 * falls back to a plain formatted string. Otherwise it picks a status icon from the first time,
 * joins all the times into one AnnotatedString, and inserts that into a localized template chosen
 * by the first time's kind. It then copies the styles, annotations and links back onto the
 * formatted result. The icon travels as inline content under a fixed id, which is passed to
 * AnnotatedText together with the text.
 */
package app.tripplan.ui2

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.sp
import app.drawables.DrawableIds
import app.drawables.TripTimeIconContent
import app.drawables.appendTripTime
import app.theme.ContentColors
import app.theme.TypographyLocals
import app.ui.compose2.InlinePlaceholder
import com.cytadex.domain.arrivals.AbsoluteTripTime
import com.cytadex.domain.arrivals.RelativeTripTime
import com.cytadex.domain.arrivals.TripTime
import com.cytadex.feature.tripplan.StringResourceIds
import com.cytadex.feature.tripplan.model.TripTimesMetadata
import com.cytadex.feature.tripplan.ui.content.misc.AnnotatedText
import kotlinx.collections.immutable.persistentOrderedMapOf

@Composable
fun TripTimesSection(metaData: TripTimesMetadata, modifier: Modifier) {
    val tripTimes = metaData.tripTimes
    val text = metaData.text

    // An empty list skips all icon and template work and shows only the metadata text.
    if (tripTimes.isEmpty()) {
        SuggestRoutesMetadataText(modifier, text)
        return
    }

    // Special case - trip times
    val textWithIcon = tripTimes.firstOrNull()?.let { time ->
        val iconId = if (time.isTrafficDelay()) {
            // A traffic delay overrides the state, so a delayed real-time entry gets the car icon.
            DrawableIds.ic_traffic_car_16
        } else {
            when (time.state) {
                TripTime.State.REAL_TIME_DROPPED -> DrawableIds.ic_real_time_off_16
                TripTime.State.REAL_TIME_LOW,
                TripTime.State.REAL_TIME_MEDIUM,
                TripTime.State.REAL_TIME_HIGH,
                TripTime.State.REAL_TIME -> DrawableIds.ic_real_time_16

                TripTime.State.OUT_OF_SHAPE -> DrawableIds.ic_alerts_warning_16
                TripTime.State.STATIC -> DrawableIds.ic_clock_16
                TripTime.State.STATISTICAL -> DrawableIds.ic_stars_16
                // Frequency and canceled times get no icon, so no inline placeholder is added.
                TripTime.State.FREQUENCY -> null
                TripTime.State.CANCELED -> null
            }
        }
        val icon = iconId?.let { id ->
            InlineTextContent(InlinePlaceholder(16.sp, 16.sp)) {
                TripTimeIconContent(id, time)
            }
        }?.let { "tripTimeIconContent" to it }

        // The icon placeholder is appended first, so it sits before the times in the final text.
        val builder = AnnotatedString.Builder()
        if (icon != null) {
            with(builder) { appendInlineContent(icon.first) }
        }

        val lastIndex = tripTimes.lastIndex
        tripTimes.forEachIndexed { index, tripTime ->
            if (index > 0) builder.append(", ")
            // isLast is true only for the final entry, for example index 2 of three times.
            appendTripTime(builder, tripTime, isLast = index == lastIndex)
        }

        val tripTimesText = builder.toAnnotatedString()

        val stringId = when (time) {
            is RelativeTripTime -> if (time.isImmediate) {
                StringResourceIds.suggest_routes_real_time_metadata_leaves
            } else {
                StringResourceIds.suggest_routes_real_time_metadata
            }

            is AbsoluteTripTime -> StringResourceIds.suggest_routes_static_time_metadata
        }

        val inputString = arrayOf<Any>(tripTimesText, text)
        // stringResource formats its arguments as plain strings, so tripTimesText arrives without
        // its spans or icon annotation, and the block below restores them.
        val annotatedString = stringResource(stringId, *inputString)
        val metaDataText = buildAnnotatedString {
            append(annotatedString)

            inputString.asSequence().filterIsInstance<AnnotatedString>().forEach { annotated ->
                val text = annotated.text
                // Only the first occurrence is used, and spans shift by its offset, so with the
                // times at index 7 a span over 0..2 lands on 7..9.
                val index = annotatedString.indexOf(text)

                // If the template does not contain the text verbatim, nothing is copied for it.
                if (index < 0) return@forEach

                annotated.spanStyles.forEach {
                    addStyle(it.item, it.start + index, it.end + index)
                }

                annotated.paragraphStyles.forEach {
                    addStyle(it.item, it.start + index, it.end + index)
                }

                // appendInlineContent stores the icon as a string annotation, so this step keeps
                // the icon in the final text.
                annotated.getStringAnnotations(0, text.length).forEach {
                    addStringAnnotation(it.tag, it.item, it.start + index, it.end + index)
                }

                annotated.getTtsAnnotations(0, text.length).forEach {
                    addTtsAnnotation(it.item, it.start + index, it.end + index)
                }

                annotated.getLinkAnnotations(0, text.length).forEach {
                    when (val link = it.item) {
                        is LinkAnnotation.Url -> addLink(link, it.start + index, it.end + index)
                        is LinkAnnotation.Clickable -> addLink(link, it.start + index, it.end + index)
                    }
                }
            }
        }
        // The map is empty when there is no icon, which leaves AnnotatedText no inline content to
        // resolve.
        metaDataText to persistentOrderedMapOf(*listOfNotNull(icon).toTypedArray())
    }

    textWithIcon?.let {
        AnnotatedText(it.first, modifier, it.second)
    }
}

/**
 * This fallback caption is used when there are no trip times, and it shows the metadata text
 * through one template in the medium-emphasis caption style.
 */
@Composable
fun SuggestRoutesMetadataText(
    modifier: Modifier,
    text: String
) {
    val textToShow = stringResource(StringResourceIds.suggest_routes_metadata, text)
    Text(
        text = textToShow,
        modifier = modifier,
        color =
            ContentColors.emphasisMediumColor(
                ContentColors.onSurfaceColor(ContentColors.LocalContentColors.current)),
        style = TypographyLocals.LocalTypography.current.captionStyle)
}
