package analytics

import android.content.Context
import analytics.sink.AnalyticsRecordSink
import app.factory.RecordFactoryInitializer
import app.lazy.ReporterInitializer
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsFlowKey
import com.cytadex.core.analytics.model.AnalyticsRecord
import com.cytadex.core.analytics.model.AnalyticsRecordFactory

/**
 * An [AnalyticsEventListener] which tracks an analytics flow using a record.
 *
 * @property contextProvider A provider for a context, so it can be used to generate analytics records to track flows.
 * @property flowKey The [AnalyticsFlowKey] which identifies the analytics flow.
 */
open class AnalyticsFlowTracker(
    protected val contextProvider: () -> Context,
    val flowKey: AnalyticsFlowKey
) : AnalyticsEventListener {

    /**
     * The [AnalyticsRecord] which tracks this flow.
     */
    @Volatile
    protected var record: AnalyticsRecord? = null

    // A lazy value for the [AnalyticsRecordFactory] which creates the flow's records.
    private val recordFactory: Lazy<AnalyticsRecordFactory> = lazy(RecordFactoryInitializer(this, 14))

    // A lazy value for the [AnalyticsRecordSink] to which finished records are submitted.
    protected val reporterLazy: Lazy<AnalyticsRecordSink> = lazy(ReporterInitializer(this, 20))

    /**
     * Events that arrive while no record is active are dropped, not queued.
     */
    override fun onEvent(event: AnalyticsEvent) {
        // If not recording, we should not add new events.
        record?.addEvent(event)
    }

    /** Records an event of this flow; the same as [onEvent]. */
    fun record(event: AnalyticsEvent) = onEvent(event)

    /**
     * Starts a new [AnalyticsRecord] to track this flow if one is not already active.
     */
    protected fun startRecord() {
        if (record != null) {
            // Already exists, don't recreate.
            return
        }
        // Passes the application context rather than the provided one, so a short-lived context is
        // not handed to the factory.
        val applicationContext = contextProvider().applicationContext
        // The record factory is created on first use here, not when the tracker is constructed.
        record  = recordFactory.value.createRecord(applicationContext, flowKey)
    }

    /**
     * Starts a record, as [startRecord] does, and adds the event that [openEvent] makes to it. An
     * active record is kept and gets no second open event.
     */
    fun startRecord(openEvent: () -> AnalyticsEvent) {
        if (record == null) {
            startRecord()
            onEvent(openEvent())
        }
    }

    /**
     * Adds the event that [closeEvent] makes to the active record, submits the record and clears
     * it, so the next start opens a fresh one. Does nothing while no record is active.
     */
    fun endRecord(closeEvent: () -> AnalyticsEvent) {
        val current = record ?: return
        current.addEvent(closeEvent())
        reporterLazy.value.submit(current)
        record = null
    }
}
