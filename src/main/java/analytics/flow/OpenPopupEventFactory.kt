/*
 * Builds a popup open event each time it is invoked. It sets the popup type as the TYPE attribute
 * on a builder for the given key, then passes the builder to the optional configure action, the
 * same steps ClosePopupEventFactory follows.
 */
package analytics.flow

import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey

class OpenPopupEventFactory(
    private val eventKey: AnalyticsEventKey,
    private val eventType: String,
    private val configureAction: ((AnalyticsEvent.AnalyticsEventBuilder) -> Unit)?,
) : () -> AnalyticsEvent {
    override fun invoke(): AnalyticsEvent {
        return AnalyticsEvent.AnalyticsEventBuilder(eventKey)
            .apply {
                setAttribute(AnalyticsAttributeKey.TYPE, eventType)
                configureAction?.invoke(this)
            }.build()
    }
}
