/*
 * Maps lifecycle events to two actions. Either of two start events runs the start action, the end
 * event runs the end action, and every other event is ignored.
 */
package analytics.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class EventTriggerObserver(
    private val startEvent: Lifecycle.Event?,
    private val resumeEvent: Lifecycle.Event?,
    private val startAction: () -> Unit,
    private val endEvent: Lifecycle.Event?,
    private val endAction: () -> Unit,
) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        // A null field never matches, because delivered events are never null.
        if (event == startEvent || event == resumeEvent) {
            startAction()
        } else if (event == endEvent) {
            endAction()
        }
    }
}
