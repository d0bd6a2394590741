package com.cytadex.extension

import androidx.fragment.app.Fragment
import com.cytadex.analytics.AnalyticsFlowKey
import analytics.AnalyticsModel
import app.analytics2.AnalyticsRecordable
import app.analytics2.AnalyticsReporter
import app.analytics2.AnalyticsSession
import analytics.FlowKeyModel
import app.util3.Preconditions2
import kotlin.LazyThreadSafetyMode

fun <F> F.createAnalyticsRecorder(
        flowKeyProducer: () -> AnalyticsFlowKey
): AnalyticsReporter where F : Fragment, F : AnalyticsRecordable = createAnalyticsRecorder(FlowKeyModel(flowKeyProducer))

fun <F> F.createAnalyticsRecorder(
        analyticsModel: AnalyticsModel
) : AnalyticsReporter where F : Fragment, F : AnalyticsRecordable {
    // Reporter creation is only allowed on the main thread.
    Preconditions2.assertOnMainThread(1)
    // The context is read through requireContext only when needed, which throws if the fragment is
    // detached by then.
    return AnalyticsReporter(this::requireContext, lifecycle, analyticsModel)
}

/**
 * The session is the analytics recorder of the parent fragment, which records the flow the
 * fragment belongs to; the cast runs on first access and throws if the parent records none. There
 * is no locking, so access is single-threaded.
 */
fun Fragment.lazyAnalyticsTarget(): Lazy<AnalyticsSession> = lazy(LazyThreadSafetyMode.NONE) {
    (parentFragment as AnalyticsRecordable).analyticsRecorder
}
