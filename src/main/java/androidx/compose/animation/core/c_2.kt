/*
 * Runs one of thirteen actions picked by kind. Each branch casts first and second to the types
 * that action needs and then forwards them to one call or a short sequence. Blocks that only cause
 * side effects yield Unit, and one-expression branches return whatever the delegated call returns.
 * The instance keeps no mutable state of its own, and kind is fixed at construction, so repeated
 * invocations always take the same branch.
 */
package androidx.compose.animation.core

import androidx.window.layout.WindowInfoTrackerImpl
import app.dispatch.TaskRunnable
import com.braze.storage.DataStoreProvider
import com.braze.enums.DataStoreKey
import com.braze.ui.actions.brazeactions.BrazeActionParser
import com.braze.ui.actions.brazeactions.steps.StepData
import com.zalririx.sdk.api.services.beout.BeOutNotificationPayload
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.feature.tripplan.model.TripPlanResultItem
import com.cytadex.feature.tripplan.preferences.TripPlanPreferencesUiEvent
import com.cytadex.feature.tripplan.preferences.logButtonClick
import analytics.AnalyticsEventListener
import analytics.AnalyticsFlowTracker
import reporting.AnalyticsRecordSink
import java.util.UUID

// Runs one of several small actions, selected by [kind], on the two captured values.
class c_2(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : () -> Any? {
    /**
     * Any kind outside 0..11, negatives included, runs the else branch. If first or second has the
     * wrong runtime type, the cast throws ClassCastException before any work is done.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val t = first as kotlinx.coroutines.channels.b_2
            t.e(second)
            Unit
        }
        1 -> {
            val applier = first as androidx.compose.runtime.n_2
            val c = second as androidx.compose.runtime.f1_2
            applier.g0(c.a, c.g, c.b)
            Unit
        }
        2 -> {
            val wit = first as WindowInfoTrackerImpl
            wit.b.a(second as androidx.window.layout.g_2)
            Unit
        }
        3 -> {
            val p = first as androidx.work.impl.o0_2
            val id = second as UUID
            val db = p.c
            // The TaskRunnable is handed to db.r before w_2.b runs on p's b, c and e fields, so
            // that call follows the submission.
            db.r(TaskRunnable(3, p, id))
            androidx.work.impl.w_2.b(p.b, p.c, p.e)
            Unit
        }
        4 -> com.braze.models.outgoing.event.a_2.b(first as String, second as com.braze.enums.f_2)
        5 -> com.zalririx.sdk.internal.services.beout.f_2.f(
            first as com.zalririx.sdk.internal.services.beout.f_2,
            second as BeOutNotificationPayload
        )
        6 -> {
            val analytics = first as AnalyticsEventListener
            val onEvent = second as Function1<Any?, Any?>
            // The click is logged before onEvent runs, so the analytics call is already made even
            // if the handler throws.
            logButtonClick(analytics, "trip_plan_reset_preferences_clicked")
            onEvent.invoke(TripPlanPreferencesUiEvent.OnResetAllPreferencesClicked)
            Unit
        }
        7 -> DataStoreProvider.a(first as DataStoreKey, second)
        8 -> com.braze.storage.b1_2.b(first as String, second)
        9 -> {
            val flowTracker = first as AnalyticsFlowTracker
            val eventProvider = second as () -> AnalyticsEvent
            // Nothing happens unless a record is pending. In that case eventProvider is never
            // called, so the event is not built at all.
            if (flowTracker.pendingRecord != null) {
                val event = eventProvider()
                flowTracker.appendEvent(event)
                // pendingRecord is read again after appendEvent and submitted only if still
                // non-null. Clearing it next turns any further invocation into a no-op until a new
                // record is set.
                flowTracker.pendingRecord?.also { (flowTracker.recordSink.value as AnalyticsRecordSink).submit(it) }
                flowTracker.pendingRecord = null
            }
            Unit
        }
        10 -> {
            val func = first as Function1<Any?, Any?>
            val item = second as TripPlanResultItem.FlexTimeBannerResultItem
            // Only the banner's actionData reaches func, not the item itself.
            func.invoke(item.actionData)
            Unit
        }
        11 -> BrazeActionParser.b(first as BrazeActionParser.ActionType, second as StepData)
        else -> com.braze.managers.f_2.a(first as com.braze.managers.c_2, second as String)
    }
}
