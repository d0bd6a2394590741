/*
 * Sends each marketing event to every dispatcher that the injected factories build lazily. An
 * event named "purchase" is passed to unregister, and any other event is passed to register.
 */
package app.analytics.marketing

import android.app.Application
import app.analytics.tap.MarketingEvent
import app.module.FeatureModule
import com.google.common.collect.ImmutableSet
import logging.logd
import kotlin.LazyThreadSafetyMode

/**
 * Forwards the logged events to the analytics dispatchers created by the given factories.
 */
class DefaultMarketingManager(
    private val application: Application,
    private val dispatcherFactories: ImmutableSet<@JvmSuppressWildcards FeatureModule.FeatureFactory<out FeatureModule>>
) : MarketingEventListener {
    // The dispatchers are created on first use.
    private val dispatchers: List<FeatureModule> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        // In PUBLICATION mode, threads that race here may each run the factories, but only the
        // first list to finish is stored, and every caller sees that list.
        dispatcherFactories.map { it.create(application) }
    }

    override fun onEvent(event: MarketingEvent) {
        logd(TAG, "logEvent: %s", event)

        dispatchers.forEach {
            if (event.name == "purchase") {
                it.unregister(event)
            } else {
                it.register(event)
            }
        }
    }

    private companion object {
        private const val TAG = "DefaultAnalyticsMarketingManager"
    }
}
