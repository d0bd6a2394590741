/*
 * Adapts two back-event callback APIs, the navigation-event handler and OnBackPressedCallback,
 * onto one set of hooks that a subclass overrides. Each instance holds one callback of each kind,
 * and whichever one is registered forwards start, progress, cancel and completion to the same
 * hooks, so a subclass behaves alike under either dispatcher.
 */
package app.backnav

import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedCallback
import androidx.navigationevent.NavigationEvent
import androidx.navigationevent.NavigationEventHandler
import androidx.navigationevent.NavigationEventInfo

/**
 * Implemented by components that want to handle back events.
 */
abstract class BackHandler(owner: NavigationEventInfo) {

    /**
     * Both callbacks are built disabled, so nothing is intercepted until each is enabled;
     * isEnabled reports true only when both are.
     */
    val onBackPressedCallback = BackCallback()
    val navigationCallback: NavigationCallback = NavigationCallback(owner)

    /**
     * True if both the back pressed callback and the navigation callback are enabled
     */
    val isEnabled: Boolean
        get() = onBackPressedCallback.isEnabled && navigationCallback.isBackEnabled

    /** Handle user's intention to go back */
    abstract fun onBackPressed()

    protected open fun onBackStarted() {}

    protected open fun onBackProgressed(backEvent: BackEventCompat) {}

    protected open fun onBackCancelled() {}

    inner class NavigationCallback(owner: NavigationEventInfo) :
        NavigationEventHandler<NavigationEventInfo>(owner, false) {

        override fun onBackCancelled() {
            this@BackHandler.onBackCancelled()
        }

        override fun onBackCompleted() {
            // Completing the gesture counts as a back press.
            this@BackHandler.onBackPressed()
        }

        override fun onBackProgressed(navigationEvent: NavigationEvent) {
            // The event is converted so that the progress hook sees BackEventCompat from both
            // APIs.
            this@BackHandler.onBackProgressed(BackEventCompat(navigationEvent))
        }

        override fun onBackStarted(navigationEvent: NavigationEvent) {
            // The start event is dropped, since onBackStarted takes no arguments.
            this@BackHandler.onBackStarted()
        }
    }

    inner class BackCallback : OnBackPressedCallback(false) {

        override fun handleOnBackCancelled() {
            this@BackHandler.onBackCancelled()
        }

        override fun handleOnBackPressed() {
            this@BackHandler.onBackPressed()
        }

        override fun handleOnBackProgressed(backEvent: BackEventCompat) {
            this@BackHandler.onBackProgressed(backEvent)
        }

        override fun handleOnBackStarted(backEvent: BackEventCompat) {
            this@BackHandler.onBackStarted()
        }
    }
}
