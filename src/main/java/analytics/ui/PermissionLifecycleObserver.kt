package analytics.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Class that observes lifecycle changes of app, and updates it's flow accordingly.
 * The stored flow has a false value if and only if the app is in background.
 */
class PermissionLifecycleObserver(private val stateFlow: MutableStateFlow<Boolean>, useless: ForegroundStateObserver) :
    LifecycleEventObserver {

    override fun onStateChanged(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
        // ON_START targets STARTED and ON_STOP targets CREATED, so the value is true between start
        // and stop.
        val isForeground = event.targetState.isAtLeast(Lifecycle.State.STARTED)
        stateFlow.value = isForeground
    }
}
