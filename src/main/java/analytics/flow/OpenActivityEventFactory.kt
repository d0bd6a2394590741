/*
 * Builds the activity open event each time it is invoked. It carries only the GPS status
 * attribute, read from the context at that moment, and takes no URI or configure action.
 */
package analytics.flow

import android.content.Context
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.core.common.util.isAnyProviderEnabled

class OpenActivityEventFactory(
    private val eventKey: AnalyticsEventKey,
    private val context: Context,
) : () -> AnalyticsEvent {
    override fun invoke(): AnalyticsEvent {
        return AnalyticsEvent.AnalyticsEventBuilder(eventKey)
            .apply {
                setAttribute(AnalyticsAttributeKey.GPS_STATUS, context.isAnyProviderEnabled("gps", "network"))
            }.build()
    }
}
