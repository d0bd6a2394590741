/*
 * Runs ComposableLambdaHolder2, a metro pick followed by change progress, inside
 * ActivityFlowContent keyed by CHANGE_METRO_ACTIVITY.
 */
package app.compose.analytics

import analytics.flow.AnalyticsFlowComposables
import androidx.compose.runtime.Composable
import com.cytadex.core.analytics.model.AnalyticsFlowKey

@Composable
fun ChangeMetroActivity() {
    AnalyticsFlowComposables.ActivityFlowContent(
        AnalyticsFlowKey.CHANGE_METRO_ACTIVITY,
    ) {
        ComposableLambdaHolder2()
    }
}
