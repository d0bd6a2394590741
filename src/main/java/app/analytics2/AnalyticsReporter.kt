package app.analytics2

import analytics.AnalyticsDispatcher
import analytics.AnalyticsModel
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Records a screen's analytics flow along its [Lifecycle]: a [FlowRecord] opens with the model's open
 * event when the lifecycle reaches STARTED, gathers every event added while open, and on ON_STOP
 * takes the close event and goes to the [dispatcher]. Events added while no record is open are
 * dropped.
 */
class AnalyticsReporter @JvmOverloads constructor(
    private val contextProvider: () -> Context,
    private val lifecycle: Lifecycle,
    private val model: AnalyticsModel,
    private val dispatcher: AnalyticsDispatcher = defaultDispatcher,
) : AnalyticsSession {

    @Volatile
    private var record: FlowRecord? = null

    init {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_START -> open()
                    Lifecycle.Event.ON_STOP -> close()
                    Lifecycle.Event.ON_DESTROY -> lifecycle.removeObserver(this)
                    else -> Unit
                }
            }
        })
    }

    override fun addEvent(event: AnalyticsEvent) {
        record?.addEvent(event)
    }

    private fun open() {
        if (record != null) return
        val flowKey = model.getFlowKey() ?: return
        val context = contextProvider().applicationContext
        record = FlowRecord(context, flowKey).also { it.addEvent(model.createOpenEvent(context)) }
    }

    private fun close() {
        val current = record ?: return
        current.addEvent(model.createCloseEvent(contextProvider().applicationContext))
        record = null
        dispatcher.submit(current, false)
    }

    companion object {
        /** Where reporters hand their finished records unless given another dispatcher. */
        @JvmField
        val defaultDispatcher = AnalyticsDispatcher()
    }
}
