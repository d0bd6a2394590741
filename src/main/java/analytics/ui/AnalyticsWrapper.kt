package analytics.ui

import analytics.LifecycleAnalyticsTracker
import analytics.flow.AnalyticsEventComposables
import analytics.flow.MarketingEventComposables
import analytics.flow2.AnalyticsRecorderProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.analytics.marketing.MarketingEventListener
import com.cytadex.core.components.CytadexComponentActivity

/*
 * Activity context
 */

@Composable
fun ActivityAnalyticsContent(
    activity: CytadexComponentActivity,
    content: @Composable () -> Unit,
) {
    // An activity that is not an AnalyticsRecorderProvider gets a null recorder, so only the
    // marketing manager is provided to its content.
    ProvideAnalytics(
        analyticsMarketingManager = activity.analyticsMarketingManager,
        analyticsRecorder = (activity as? AnalyticsRecorderProvider)?.analyticsRecorder,
        content = content
    )
}

/*
 * Fragment context
 */

@Composable
fun FragmentAnalyticsContent(
    fragment: BaseFragment,
    content: @Composable () -> Unit,
) {
    // A fragment that is not an AnalyticsRecorderProvider passes a null recorder, so
    // the event listener local is left unprovided here.
    ProvideAnalytics(
        analyticsMarketingManager = fragment.analyticsMarketingManager,
        analyticsRecorder = (fragment as? AnalyticsRecorderProvider)?.analyticsRecorder,
        content = content
    )
}

/*
 * Fragment field context
 */

@Composable
fun FragmentFieldAnalyticsContent(
    fragment: BaseComposeFragment,
    content: @Composable () -> Unit,
) {
    ProvideAnalytics(
        analyticsMarketingManager = fragment.analyticsMarketingManager,
        analyticsRecorder = (fragment as? AnalyticsRecorderProvider)?.analyticsRecorder,
        content = content
    )
}

/*
 * Analytics logic
 */

@Composable
fun ProvideAnalytics(
    analyticsMarketingManager: MarketingEventListener,
    analyticsRecorder: LifecycleAnalyticsTracker?,
    content: @Composable () -> Unit,
) {
    // With a null recorder, the event listener local is not overridden, so content reads whatever an
    // outer provider or the local's default supplies.
    val analyticsProviders = if (analyticsRecorder != null) {
        arrayOf(
            MarketingEventComposables.listenerLocal provides
                    analyticsMarketingManager,
            AnalyticsEventComposables.listenerLocal provides
                    analyticsRecorder
        )
    } else {
        arrayOf(
            MarketingEventComposables.listenerLocal provides
                    analyticsMarketingManager
        )
    }
    // The array is spread so both branches share one provider call.
    CompositionLocalProvider(*analyticsProviders, content = content)
}
