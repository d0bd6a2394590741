/*
 * Lets composables send fixed marketing events to a listener taken from a static composition
 * local. The default listener ignores every event. One helper fires on a lifecycle event and the
 * other after each composition.
 */
package analytics.flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.analytics.tap.MarketingEvent
import app.analytics.marketing.MarketingEventListener

/**
 * Composables for automatically tracking deterministic [MarketingEvent]s.
 */
object MarketingEventComposables {

    private val emptyListener = object : MarketingEventListener {
        override fun onEvent(event: MarketingEvent) {}
    }

    val listenerLocal = staticCompositionLocalOf<MarketingEventListener> { emptyListener }

    // region Marketing Events
    @Composable
    fun TrackMarketingEventOnLifecycle(
        marketingEvent: MarketingEvent,
        event: Lifecycle.Event = Lifecycle.Event.ON_START,
    ) {
        val marketingEventListener = listenerLocal.current
        // Fires every time the current lifecycle owner emits the given event, for example on each
        // ON_START after returning to the screen. Compose rejects ON_DESTROY here.
        LifecycleEventEffect(event) {
            marketingEventListener.onEvent(marketingEvent)
        }
    }

    @Composable
    fun TrackMarketingEventEffect(event: MarketingEvent) {
        val marketingEventListener = listenerLocal.current
        // Runs after every successful composition and recomposition, so repeated recompositions
        // send repeated events.
        SideEffect {
            marketingEventListener.onEvent(event)
        }
    }

    // endregion
}
