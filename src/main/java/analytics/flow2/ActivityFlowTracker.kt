package analytics.flow2

import com.cytadex.core.components.CytadexComponentActivity
import java.lang.ref.WeakReference

/**
 * The [FlowTracker] of an activity: it keeps a weak reference to the activity, so subclasses can
 * add what the activity shows to its open and close events without keeping it alive.
 */
open class ActivityFlowTracker(activity: CytadexComponentActivity, flowKeyProducer: () -> Any?) :
    FlowTracker(flowKeyProducer) {
    val activityRef: WeakReference<CytadexComponentActivity> = WeakReference(activity)
}
