/*
 * Lets composables report analytics events to whatever listener an enclosing provider puts in a
 * static composition local. If no provider is present, a listener that drops every event is used.
 */
package analytics.flow

import analytics.AnalyticsEventListener
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.staticCompositionLocalOf
import com.cytadex.core.analytics.model.AnalyticsEvent

/**
 * Composables for automatically tracking deterministic [AnalyticsEvent]s.
 */
object AnalyticsEventComposables {

    private val emptyListener = object : AnalyticsEventListener {
        override fun onEvent(event: AnalyticsEvent) {}
    }

    val listenerLocal = staticCompositionLocalOf<AnalyticsEventListener> { emptyListener }

    // region Analytics Events
    @Composable
    fun TrackAnalyticsEventEffect(event: AnalyticsEvent) {
        val analyticsEventListener = listenerLocal.current
        // Runs after every successful composition and recomposition of the caller, so the same
        // event may be sent more than once.
        SideEffect {
            analyticsEventListener.onEvent(event)
        }
    }

    // endregion
}
