package analytics

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import analytics.flow2.FlowTracker

/**
 * A [AnalyticsFlowTracker] that follows a [Lifecycle]
 * This class starts a record when the [Lifecycle.State] reaches [FlowTracker.openState],
 * appends all future events, and finalizes the record when the [Lifecycle.State] is about to fall below [FlowTracker.reopenState].
 * Note that this tracker keeps it's own reference to the provided lifecycle.
 *
 * @param contextProvider A provider for a context, so it can be used to generate analytics records to track flows.
 * @param config [FlowTracker] handles the creation of events and hold high level flow information.
 * @param lifecycle [Lifecycle] to bind this [AnalyticsFlowTracker] to. This tracker will start a new [AnalyticsRecord]
 * when the lifecycle is in(or after) [FlowTracker.openState], any  events triggered after will be added to this record,
 * stopping the record right before the lifecycle DOWN events
 */
class LifecycleAnalyticsTracker(contextProvider: () -> Context,
                                         private val config: FlowTracker, private val lifecycle: Lifecycle) : AnalyticsFlowTracker(contextProvider, config.flowKey) {

    init {
        // Adding the observer replays events up to the current state, so a record may start during
        // construction.
        lifecycle.addObserver(LifecycleObserver())
    }

    /**
     * A [LifecycleEventObserver] implementation to whom we register to follow the provided [lifecycle].
     * This observer stops the tracking when the tracked lifecycle is about to fall below [FlowTracker.reopenState],
     * then resumes when it's back up at this [FlowTracker.reopenState].
     */
    private inner class LifecycleObserver : LifecycleEventObserver {

        /**
         * For STARTED, upFrom gives ON_RESUME and downFrom gives ON_STOP. Either can be null, as
         * with upFrom(RESUMED).
         */
        private val initialEvent: Lifecycle.Event? = Lifecycle.Event.upFrom(config.openState)

        private val startEvent: Lifecycle.Event? = Lifecycle.Event.upFrom(config.reopenState)

        private val stopEvent: Lifecycle.Event? = Lifecycle.Event.downFrom(config.reopenState)

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            val firstEvent = event == initialEvent
            // The initial and restart events both open a record. The null check keeps a repeated
            // event from starting a second one.
            if (firstEvent || event == startEvent) {
                if (record == null) {
                    // This is a new start.
                    startRecord()
                    // The open event is added after startRecord so it lands in the new record.
                    // Before that, onEvent would drop it.
                    onEvent(config.createOpenEvent(contextProvider().applicationContext).build())
                }
            } else if (event == stopEvent) {
                if (record != null) {
                    // The close event goes in before submit so it is part of the submitted record.
                    // Clearing record lets the next start event open a fresh one.
                    val closeEvent = config.createCloseEvent(contextProvider().applicationContext).build()
                    onEvent(closeEvent)
                    record?.let { reporterLazy.value.submit(it) }
                    record = null
                }
            }

            // This runs after the stop handling, so a record closed by ON_DESTROY is still
            // submitted before the observer is removed.
            if (event == Lifecycle.Event.ON_DESTROY) {
                lifecycle.removeObserver(this)
            }
        }

    }
}
