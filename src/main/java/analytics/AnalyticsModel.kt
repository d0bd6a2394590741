package analytics

import android.content.Context
import app.analytics2.AnalyticsEvent
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.analytics.AnalyticsFlowKey

/**
 * What an [app.analytics2.AnalyticsReporter] records: the flow key of the screen and the events that
 * open and close it. A null flow key means no flow is recorded.
 */
abstract class AnalyticsModel {

    abstract fun getFlowKey(): AnalyticsFlowKey?

    /** The builder both the open and the close event start from; subclasses add attributes. */
    open fun createEventBuilder(context: Context): AnalyticsEvent.Builder =
        AnalyticsEvent.Builder(AnalyticsEventKey.OPEN_ACTIVITY)

    open fun createOpenEvent(context: Context): AnalyticsEvent = createEventBuilder(context).build()

    open fun createCloseEvent(context: Context): AnalyticsEvent {
        val builder = AnalyticsEvent.Builder(AnalyticsEventKey.CLOSE_ACTIVITY)
        createEventBuilder(context).build().attributes.forEach { (key, value) -> builder.put(key, value) }
        return builder.build()
    }
}
