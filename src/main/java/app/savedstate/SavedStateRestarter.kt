/*
 * Holds restore bookkeeping for a ProfileFragment and attaches once, and only while the fragment's
 * lifecycle is still INITIALIZED. attach runs the onAttach callback and then registers a
 * RestarterObserver, which from then on switches started with ON_START and ON_STOP.
 */
package app.savedstate

import android.os.Bundle
import androidx.compose.foundation.lazy.layout.d0_2
import androidx.lifecycle.Lifecycle
import app.profile.ProfileFragment

class SavedStateRestarter(val owner: ProfileFragment, val onAttach: () -> Unit) {
    var attached: Boolean = false
    var savedState: Bundle? = null
    var pendingRestore: Boolean = false
    val registry: d0_2 = d0_2()
    val providers: LinkedHashMap<Any?, Any?> = LinkedHashMap()
    /**
     * started begins as true and stays so until the observer first sees ON_STOP.
     */
    var started: Boolean = true

    fun attach() {
        val lifecycle = owner.lifecycle
        val state = lifecycle.currentState
        if (state != Lifecycle.State.INITIALIZED) {
            throw IllegalStateException("Restarter must be created only during owner's initialization stage")
        }
        if (attached) {
            throw IllegalStateException("SavedStateRegistry was already attached.")
        }
        // onAttach runs before attached is set, so if it throws, attached stays false.
        onAttach.invoke()
        owner.lifecycle.addObserver(RestarterObserver(this))
        attached = true
    }
}
