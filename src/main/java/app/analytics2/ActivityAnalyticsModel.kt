package app.analytics2

import analytics.AnalyticsModel
import android.app.Activity
import android.content.Context
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsFlowKey
import java.lang.ref.WeakReference

/**
 * The [AnalyticsModel] of an activity. The activity is held weakly. [function] is asked each time a
 * flow opens; when it yields an [AnalyticsFlowKey] that is the flow recorded, otherwise none is.
 * Open and close events carry the activity's name.
 */
open class ActivityAnalyticsModel(activity: Activity, private val function: () -> Any?) : AnalyticsModel() {

    protected val activityRef: WeakReference<Activity> = WeakReference(activity)

    override fun getFlowKey(): AnalyticsFlowKey? = function() as? AnalyticsFlowKey

    override fun createEventBuilder(context: Context): AnalyticsEvent.Builder {
        val builder = super.createEventBuilder(context)
        activityRef.get()?.let { builder.put(AnalyticsAttributeKey.ACTIVITY_NAME, it.javaClass.simpleName) }
        return builder
    }
}
