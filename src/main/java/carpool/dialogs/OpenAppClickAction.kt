/*
 * Click handler for the open-app button. It logs a BUTTON_CLICK event of type open_app, carrying
 * the provider's source name and the URI, then runs onActionClick.
 */
package carpool.dialogs

import android.net.Uri
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.data.tripplan.itinerary.ItineraryConverters
import com.cytadex.data.tripplan.model.leg.CarpoolProvider
import analytics.AnalyticsEventListener

internal class OpenAppClickAction(
    private val uri: Uri?,
    private val provider: CarpoolProvider,
    private val onActionClick: () -> Unit,
    private val analytics: AnalyticsEventListener
) : () -> Unit {

    override fun invoke() {
            // The event is built and sent before onActionClick is called, so the click is logged
            // before the action runs. A null URI is still put as an attribute.
            AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).apply {
                put(AnalyticsAttributeKey.TYPE, "open_app")
                put(AnalyticsAttributeKey.SOURCE, ItineraryConverters.toSource(provider).name)
                put(AnalyticsAttributeKey.URI, uri)
            }.build().let(analytics::onEvent)
        onActionClick()
    }
}
