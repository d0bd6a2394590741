/*
 * Ties location updates to a lifecycle: the observer adds itself to the provider when the owner
 * rises to the given state and removes itself when the owner falls below it, so locations reach
 * the callback only in between.
 */
package com.cytadex.extension

import android.location.Location
import androidx.compose.animation.core.p1_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import location.LocationCallback
import location.LocationProvider

internal class LifecycleLocationObserver(
    state: Lifecycle.State, private val registry: LocationProvider, private val callback: p1_2
) :
    LifecycleEventObserver, LocationCallback {

    /**
     * Adds on upFrom(state) and removes on downTo(state); for CREATED these are ON_START and
     * ON_STOP.
     */
    private val startEvent = Lifecycle.Event.upFrom(state)
    private val stopEvent = Lifecycle.Event.downTo(state)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        registry.run {
            // Any other event is ignored, so registration changes only on these two transitions.
            if (event == startEvent) add(this@LifecycleLocationObserver)
            else if (event == stopEvent) remove(this@LifecycleLocationObserver)
        }
    }

    override fun onLocationChanged(location: Location?) {
        // Null locations are dropped rather than passed on.
        if (location != null) callback.invoke(location)
    }
}
