package app.backnav

import androidx.activity.OnBackPressedDispatcher
import androidx.navigationevent.NavigationEventDispatcher
import e.s_2

/**
 * A wrapper around a non-null [NavigationEventDispatcher] or a non-null [OnBackPressedDispatcher].
 * Allows adding and removing [BackHandler]s to the appropriate dispatcher.
 *
 */
class BackDispatcher(
    val navigationDispatcher: NavigationEventDispatcher?,
    private val backPressedDispatcher: OnBackPressedDispatcher?
) {
    /**
     * Construction fails with IllegalArgumentException when both dispatchers are null.
     */
    init {
        require(navigationDispatcher != null || backPressedDispatcher != null) {
            "At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null."
        }
    }

    /**
     * Adds a back handler to the dispatcher
     */
    fun addCallback(backHandler: BackHandler) {
        val navigationEventDispatcher = navigationDispatcher
        // When both dispatchers exist, the navigation dispatcher always wins and
        // backPressedDispatcher is never used.
        if (navigationEventDispatcher != null) {
            navigationEventDispatcher.addHandler(backHandler.navigationCallback)
        } else {
            // Cannot fail, because init guarantees one of the two is non-null.
            val dispatcher = checkNotNull(backPressedDispatcher) { "Unreachable" }

            val callback = backHandler.onBackPressedCallback
            val handler = callback.createNavigationEventHandler(
                s_2(null, callback)
            )
            dispatcher.b.addHandler(handler)
        }
    }

    /**
     * Removes a back handler from the dispatcher
     */
    fun removeCallback(backHandler: BackHandler) {
        // Must take the same branch as addCallback so the callback registered there is the one
        // removed.
        if (navigationDispatcher != null) {
            backHandler.navigationCallback.remove()
        } else {
            checkNotNull(backPressedDispatcher) { "Unreachable" }
            backHandler.onBackPressedCallback.remove()
        }
    }
}
