/*
 * Keeps the restarter's started flag in step with the observed lifecycle: true on ON_START and
 * false on ON_STOP, while other events leave it as it is.
 */
package app.savedstate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class RestarterObserver(val restarter: SavedStateRestarter) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            restarter.started = true
        } else if (event == Lifecycle.Event.ON_STOP) {
            restarter.started = false
        }
    }
}
