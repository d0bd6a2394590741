/*
 * Renders a taxi future-pickup card as a caption line and reports a TAXI_EXPOSED analytics event
 * while it is shown. Both composables build the event from the provider's analytics name and
 * whether the provider app is installed. Each keeps one copy of that event, passes it to the
 * tracking effect, and then formats the pickup time and address with the device locale. They
 * differ only in that the annotated variant lays the strong caption span over the whole text.
 */
package app.tripplan.ui2

import analytics.flow.AnalyticsEventComposables
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.buildAnnotatedString
import app.theme.LocalCytadexTypography
import app.theme.LocalCytadexColors
import app.theme.emphasisMediumColor
import app.theme.onSurfaceColor
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.core.common.util.LocaleUtils
import com.cytadex.feature.tripplan.model.TaxiFuturePickupMetadata

/**
 * The event is rebuilt on every recomposition, and the remembered copy below gives the tracking
 * effect one stable instance.
 */
@Composable
fun TaxiExposedCard(metaData: TaxiFuturePickupMetadata, modifier: Modifier) {
    val context = LocalContext.current
    // This is checked against the provider's application id on each recomposition, so installing
    // or removing the app changes the attribute and yields a new event.
    val isTaxiAppInstalled = LocaleUtils.isAppInstalled(context, metaData.providerApplicationId)
    val eventBuilder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.TAXI_EXPOSED)
    eventBuilder.setAttribute(AnalyticsAttributeKey.PROVIDER, metaData.providerAnalytic)
    eventBuilder.setAttribute(AnalyticsAttributeKey.TAXI_APP_INSTALLED, isTaxiAppInstalled)
    val event = eventBuilder.build()
    // Reuse the same event instance while its key and attributes stay the same
    val rememberedEvent = remember(event.eventKey, event.attributes) { event }
    // This receives the remembered instance, so recompositions with an equal key and equal
    // attributes pass the same object.
    AnalyticsEventComposables.TrackAnalyticsEventEffect(event = rememberedEvent)
    val locale = LocaleUtils.getLocale(context)
    // The format takes the locale first, then the time text, then the address.
    val formatted = metaData.format.format(locale, metaData.pickupTimeText, metaData.pickupAddress)

    Text(
        text = formatted,
        modifier = modifier,
        color =
            emphasisMediumColor(LocalCytadexColors.current.onSurfaceColor),
        style = LocalCytadexTypography.current.captionStyle)
}

/**
 * Sends the same TAXI_EXPOSED event as TaxiExposedCard from the same TaxiFuturePickupMetadata, and
 * draws the text with the strong caption span.
 */
@Composable
fun TaxiExposedAnnotatedCard(metaData: TaxiFuturePickupMetadata, modifier: Modifier) {
    val context = LocalContext.current
    val isTaxiAppInstalled = LocaleUtils.isAppInstalled(context, metaData.providerApplicationId)

    val eventBuilder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.TAXI_EXPOSED)
    eventBuilder.setAttribute(AnalyticsAttributeKey.PROVIDER, metaData.providerAnalytic)
    eventBuilder.setAttribute(AnalyticsAttributeKey.TAXI_APP_INSTALLED, isTaxiAppInstalled)
    val event = eventBuilder.build()
    // Reuse the same event instance while its key and attributes stay the same
    val rememberedEvent = remember(event.eventKey, event.attributes) { event }
    AnalyticsEventComposables.TrackAnalyticsEventEffect(event = rememberedEvent)

    val locale = LocaleUtils.getLocale(context)
    val formatted = metaData.format.format(locale, metaData.pickupTimeText, metaData.pickupAddress)

    // Apply the strong caption span over the range of the formatted text
    val startIndex = formatted.indexOf(formatted)
    // A string's indexOf of itself is always 0, so for a 23-character text the span runs from 0 to
    // 23.
    val endIndex = startIndex + formatted.length
    val annotatedText =
        buildAnnotatedString {
            append(formatted)
            // The strong caption style becomes a SpanStyle layered over the base captionStyle
            // given to Text, and span attributes win wherever both set one.
            addStyle(
                style =
                    LocalCytadexTypography.current
                        .captionStrongStyle
                        .toSpanStyle(),
                start = startIndex,
                end = endIndex)
        }

    Text(
        text = annotatedText,
        modifier = modifier,
        color =
            emphasisMediumColor(LocalCytadexColors.current.onSurfaceColor),
        style = LocalCytadexTypography.current.captionStyle)
}
