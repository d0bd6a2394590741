package com.cytadex.core.analytics.extension

import analytics.LifecycleAnalyticsTracker
import analytics.flow2.AnalyticsRecorderProvider
import analytics.flow2.FlowTracker
import androidx.fragment.app.Fragment
import app.util3.Preconditions2
import kotlin.LazyThreadSafetyMode

/**
 * Creates analytics recorder provider and listener for fragments lifecycle
 *
 * Note: The method must be called on the main thread!
 *
 * @param config analytics recorder factory configuration.
 * @return analytics recorder provider with a tracker with attached lifecycle.
 */
fun <F> F.createAnalyticsRecorder(config: FlowTracker): LifecycleAnalyticsTracker
    where F : Fragment,
          F : AnalyticsRecorderProvider {
    // Must run on the main thread, because it binds the tracker to the fragment's lifecycle.
    Preconditions2.assertOnMainThread(1)
    // requireContext is passed as a function, not called now, so the fragment need not be attached
    // when this runs.
    return LifecycleAnalyticsTracker(this::requireContext, config, lifecycle)
}

/**
 * The exception is thrown on first access to the lazy value, not when the delegate is created.
 */
@Throws(IllegalStateException::class)
fun Fragment.lazyAnalyticsRecorder(): Lazy<AnalyticsRecorderProvider> =
    lazy(LazyThreadSafetyMode.NONE) {
        // Resolves the provider from the parent fragment or the hosting activity.
        parentFragment as? AnalyticsRecorderProvider
            ?: requireActivity() as? AnalyticsRecorderProvider
            ?: throw IllegalStateException("No analytics recorder provider found for $this")
    }
