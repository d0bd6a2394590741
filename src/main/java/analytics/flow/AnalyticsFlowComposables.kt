/*
 * Wraps composable content in an analytics flow. A tracker chosen by flow key is asked to start a
 * record when the lifecycle reaches chosen states, and to end it when the lifecycle drops below
 * the maximum state or the content leaves composition. The tracker is also provided as the
 * analytics event listener, so TrackAnalyticsEventEffect calls inside the content reach it.
 * PopupFlowContent and ActivityFlowContent build their open and close event factories and delegate
 * to AnalyticsFlowContent. AnalyticsFlowContent turns the states into lifecycle events for an
 * EventTriggerObserver and removes it through ObserverDisposable.
 */
package analytics.flow

import analytics.AnalyticsFlowTracker
import android.net.Uri
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.core.analytics.model.AnalyticsFlowKey

object AnalyticsFlowComposables {

    // region Event Flow
    /**
     * Tracks events from the closest [AnalyticsFlowContent] parent composable using
     * [AnalyticsEventComposables.TrackAnalyticsEventEffect].
     * This is passed to the closest [AnalyticsEventComposables.listenerLocal] which is provided in
     * [content] using [CompositionLocalProvider].
     */
    @Composable
    fun AnalyticsFlowContent(
        flowKey: AnalyticsFlowKey,
        openEventFactory: () -> AnalyticsEvent,
        closeEventFactory: () -> AnalyticsEvent,
        minState: Lifecycle.State?,
        maxState: Lifecycle.State?,
        content: @Composable () -> Unit
    ) {
        val owner = LocalLifecycleOwner.current
        // Both states must be non-null, or this throws. With the defaults CREATED and STARTED,
        // startEvent is ON_CREATE, resumeEvent is ON_START and endEvent is downFrom(STARTED),
        // which is ON_STOP.
        val startEvent = Lifecycle.Event.upTo(minState!!)
        val resumeEvent = Lifecycle.Event.upTo(maxState!!)
        val endEvent = Lifecycle.Event.downFrom(maxState)

        // Only a maxState of CREATED leads here, because downFrom(CREATED) is ON_DESTROY.
        if (endEvent == Lifecycle.Event.ON_DESTROY) {
            throw IllegalArgumentException(
                "AnalyticsFlowContent cannot be used to listen for Lifecycle.Event.ON_DESTROY, " +
                        "since Compose disposes of the composition before ON_DESTROY observers are invoked."
            )
        }

        // The tracker's context provider captures the application context rather than the
        // composition's context.
        val context = LocalContext.current.applicationContext
        // A new tracker is built only when flowKey changes. Because the DisposableEffect below is
        // keyed on the tracker, that change also disposes the old observer and ends the old
        // record.
        val tracker = remember(flowKey) {
            AnalyticsFlowTracker(
                contextProvider = { context },
                flowKey = flowKey,
            )
        }
        // These lambdas are remembered on the factory instances. The popup and activity wrappers
        // remember their factories without keys, so those instances stay the same while the call
        // stays in composition.
        val startRecord = remember(tracker, openEventFactory) {
            { tracker.startRecord(openEventFactory) }
        }
        val endRecord = remember(tracker, closeEventFactory) {
            { tracker.endRecord(closeEventFactory) }
        }
        // Keyed on owner and tracker. The observer keeps the events and actions captured when it
        // was registered, until owner or tracker changes.
        DisposableEffect(owner, tracker) {
            // When a lifecycle observer is added, it is brought up to the owner's current state.
            // With the defaults and an owner already started, it receives ON_CREATE and then
            // ON_START, so startRecord runs twice.
            val eventTriggerObserver = EventTriggerObserver(
                startEvent = startEvent,
                resumeEvent = resumeEvent,
                startAction = startRecord,
                endEvent = endEvent,
                endAction = endRecord,
            )
            owner.lifecycle.addObserver(eventTriggerObserver)
            // On disposal, whether from leaving composition or a change of owner or tracker,
            // endRecord runs and the observer is detached. This holds even if ON_STOP never
            // arrived.
            ObserverDisposable(
                disposeAction = endRecord,
                owner = owner,
                observer = eventTriggerObserver,
            )
        }

        // Nested TrackAnalyticsEventEffect calls read this local and send their events to this
        // flow's tracker.
        CompositionLocalProvider(
            AnalyticsEventComposables.listenerLocal provides tracker,
            content = { content() },
        )
    }
    // endregion

    // region Popup Flow
    @Composable
    fun PopupFlowContent(
        popupType: String,
        configure: ((AnalyticsEvent.AnalyticsEventBuilder) -> Unit)? = null,
        configureOpen: ((AnalyticsEvent.AnalyticsEventBuilder) -> Unit)? = configure,
        configureClose: ((AnalyticsEvent.AnalyticsEventBuilder) -> Unit)? = configure,
        minState: Lifecycle.State? = Lifecycle.State.CREATED,
        maxState: Lifecycle.State? = Lifecycle.State.STARTED,
        content: @Composable () -> Unit
    ) {
        // Remembered without keys, so the popupType and configureOpen from the first composition
        // are kept. Later changes are ignored while this call stays in composition.
        val openEventFactory = remember {
            OpenPopupEventFactory(
                eventKey = AnalyticsEventKey.OPEN_POPUP,
                eventType = popupType,
                configureAction = configureOpen,
            )
        }

        val closeEventFactory = remember {
            ClosePopupEventFactory(
                eventKey = AnalyticsEventKey.CLOSE_POPUP,
                eventType = popupType,
                configureAction = configureClose,
            )
        }

        // Every popup uses the POPUP flow key. Different popups are told apart only by the TYPE
        // attribute the factories set.
        AnalyticsFlowContent(
            flowKey = AnalyticsFlowKey.POPUP,
            openEventFactory = openEventFactory,
            closeEventFactory = closeEventFactory,
            minState = minState,
            maxState = maxState,
            content = content,
        )
    }
    // endregion

    // region Activity Flow
    /**
     * Sends [AnalyticsEventKey.OPEN_ACTIVITY] and [AnalyticsEventKey.CLOSE_ACTIVITY] events
     *
     * Additionally attaches and captures the following analytics attributes:
     *
     * - [AnalyticsAttributeKey.URI] - uri intent of the activity, parsed using [Uri.toString]
     * - [AnalyticsAttributeKey.CUSTOMER_ID] - using [Uri.getQueryParameter] with `partner_id`
     */
    @Composable
    fun ActivityFlowContent(
        flowKey: AnalyticsFlowKey,
        configure: ((AnalyticsEvent.AnalyticsEventBuilder) -> Unit)? = null,
        minState: Lifecycle.State? = Lifecycle.State.CREATED,
        maxState: Lifecycle.State? = Lifecycle.State.STARTED,
        content: @Composable () -> Unit
    ) {
        // The factories keep this context, not the application context.
        val context = LocalContext.current
        val openEventFactory = remember {
            OpenActivityEventFactory(
                eventKey = AnalyticsEventKey.OPEN_ACTIVITY,
                context = context,
            )
        }

        // Try to grab the closest activity for the [Uri] attribute.
        val activity = LocalActivity.current
        // This is null when there is no activity or its intent carries no data. It is read on each
        // composition, but only the first value reaches the remembered factory.
        val uri = activity?.intent?.data
        // Only the close event gets the URI attributes and the configure action. The open factory
        // adds just the GPS status.
        val closeEventFactory = remember {
            CloseActivityEventFactory(
                eventKey = AnalyticsEventKey.CLOSE_ACTIVITY,
                context = context,
                uri = uri,
                configureAction = configure,
            )
        }

        AnalyticsFlowContent(
            flowKey = flowKey,
            openEventFactory = openEventFactory,
            closeEventFactory = closeEventFactory,
            minState = minState,
            maxState = maxState,
            content = content,
        )
    }
    // endregion
}
