package analytics.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Registers an observer on the process lifecycle that keeps a flow of whether the app is started.
 */
class ForegroundStateObserver {

    init {
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        // Seeded with the current state so the value is right before any event arrives.
        val flow = MutableStateFlow(lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
        lifecycle.addObserver(PermissionLifecycleObserver(flow, this))
    }
}
