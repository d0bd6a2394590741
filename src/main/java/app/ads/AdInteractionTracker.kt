/*
 * Measures how long the app stays in the background while an ad session is being tracked. The
 * singleton registers itself with the process lifecycle the first time the object is accessed.
 * onStop stamps the time the app was left. The next onStart turns that gap into whole seconds,
 * adds it to the running total and stores it as the last leave. Nothing is measured while
 * adInteraction is null, so a session must be set before the app is left.
 */
package app.ads

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import java.util.concurrent.TimeUnit

object AdInteractionTracker : DefaultLifecycleObserver {
    /**
     * Shared with AdPaidEventListener, which adds paid revenue into the same session object.
     */
    var adInteraction: AdSessionState? = null

    init {
        // Register AdInteractionTracker as a lifecycle observer
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // No-op
    }

    override fun onStart(owner: LifecycleOwner) {
        adInteraction?.let { session ->
            if (session.leaveStartMillis > 0) {
                val leaveDurationInSeconds =
                    TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - session.leaveStartMillis)
                session.totalLeaveDurationInSeconds += leaveDurationInSeconds
                session.lastLeaveDurationInSeconds = leaveDurationInSeconds
                // Resetting to zero stops a later onStart without a matching onStop from counting
                // the same leave twice.
                session.leaveStartMillis = 0
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        adInteraction?.let { session ->
            session.leaveStartMillis = System.currentTimeMillis()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        // No-op
    }

    override fun onResume(owner: LifecycleOwner) {
        // No-op
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // No-op
    }

    /**
     * Mutable per-session counters. leaveStartMillis holds wall-clock milliseconds, with 0 meaning
     * the app is not currently away, and the duration fields hold seconds.
     */
    class AdSessionState {
        var displayStartMillis: Long = 0L
        var totalLeaveDurationInSeconds: Long = 0L
        var leaveStartMillis: Long = 0L
        var lastLeaveDurationInSeconds: Long? = null
        var adClickedDurationInSeconds: Long? = null
        var adClicks: Int = 0
        var adValue: Double = 0.0
        var adValueCurrencyCode: String? = null
    }
}
