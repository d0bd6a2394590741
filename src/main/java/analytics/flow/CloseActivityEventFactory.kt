/*
 * Builds the activity close event each time it is invoked. GPS and dark mode attributes are read
 * from the context at that moment, URI and CUSTOMER_ID are added only when a URI was given, and
 * the optional configure action runs last on the builder.
 */
package analytics.flow

import android.content.Context
import android.net.Uri
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.core.common.extension.isDarkMode
import com.cytadex.core.common.util.isAnyProviderEnabled

class CloseActivityEventFactory(
    private val eventKey: AnalyticsEventKey,
    private val context: Context,
    private val uri: Uri?,
    private val configureAction: ((AnalyticsEvent.AnalyticsEventBuilder) -> Unit)?,
) : () -> AnalyticsEvent {
    override fun invoke(): AnalyticsEvent {
        return AnalyticsEvent.AnalyticsEventBuilder(eventKey)
            .apply {
                setAttribute(AnalyticsAttributeKey.GPS_STATUS, context.isAnyProviderEnabled("gps", "network"))
                setAttribute(AnalyticsAttributeKey.IS_DARK_MODE, context.isDarkMode())
                if (uri != null) {
                    setAttribute(AnalyticsAttributeKey.URI, uri.toString())
                    setAttribute(
                        AnalyticsAttributeKey.CUSTOMER_ID, runCatching {
                            if (uri.isOpaque) null else uri.getQueryParameter("partner_id")
                        }.getOrNull()
                    )
                }

                // Runs after the built-in attributes are set, and receives the same builder.
                configureAction?.invoke(this)
            }.build()
    }
}
