/*
 * Turns process pause and resume callbacks into timestamped LifeCycleEvent objects and fans them
 * out to registered listeners. dispatch records each event as lastEvent and copies the listener
 * set under its lock, then calls the listeners outside the lock. addListener hands lastEvent to a
 * newly added listener, so late subscribers still learn the current state. lastEvent is cleared
 * when the last listener is removed, or after accept if the visitor does not retain events.
 * publish and publishState go through the same dispatch path.
 */
package com.zalririx.sdk.internal.services.device

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.zalririx.sdk.internal.ServerClock
import com.zalririx.sdk.internal.EventType
import com.zalririx.sdk.internal.EventVisitor
import com.zalririx.sdk.internal.EventListener
import com.zalririx.sdk.internal.EventPublisher
import com.zalririx.sdk.internal.domains.events.LifeCycleEvent

import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.Objects

/**
 * Fires events on lifecycle changes.
 */
internal class LifeCycleMonitorImpl(
    private val serverClock: ServerClock
) : EventPublisher<EventListener>, LifecycleObserver {

    /**
     * Holds the most recently dispatched event, which is replayed to new listeners. Null means
     * there is nothing to replay.
     */
    private var lastEvent: LifeCycleEvent? = null

    /**
     * The set is synchronized, but check-then-act sequences still lock on it explicitly so they
     * run as one step.
     */
    private val listeners: MutableSet<EventListener> =
        Collections.synchronizedSet(HashSet())

    /**
     * Starts false and stays false until the first ON_RESUME arrives.
     */
    private var resumed = false

    override val isResumed: Boolean
        get() = resumed

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        resumed = false
        dispatch(LifeCycleEvent(LifeCycleEvent.LifeCycleState.PASSIVATED, serverClock.now()))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        resumed = true
        Objects.toString(lastEvent?.lifeCycleState)
        dispatch(LifeCycleEvent(LifeCycleEvent.LifeCycleState.ACTIVATED, serverClock.now()))
    }

    override val type: EventType = EventType.LIFECYCLE

    /**
     * The visitor sees this monitor first. Afterwards lastEvent is dropped unless the visitor
     * retains events, so later listeners get no replay.
     */
    override fun accept(visitor: EventVisitor) {
        visitor.visit(this)
        if (!visitor.retainsEvent()) {
            lastEvent = null
        }
    }

    override fun removeListener(listener: EventListener) {
        listener.hashCode()
        listeners.size
        synchronized(listeners) {
            // Returning early here leaves lastEvent untouched when the listener was never
            // registered.
            if (listeners.isEmpty() || !listeners.contains(listener)) {
                return
            }

            listeners.remove(listener)

            if (listeners.isEmpty()) {
                // If no other listeners are registered, reset the lastEvent
                lastEvent = null
            }
        }
    }

    override fun addListener(listener: EventListener) {
        synchronized(listeners) {
            listener.hashCode()
            val state = lastEvent?.lifeCycleState
            listeners.size
            Objects.toString(state)

            // add returns false for a duplicate, so a listener that is already registered gets no
            // second replay.
            if (listeners.add(listener)) {
                val event = lastEvent
                if (event != null) {
                    listener.onEvent(event)
                }
            }
        }
    }

    private fun dispatch(lifeCycleEvent: LifeCycleEvent) {
        val listenersCopy = synchronized(listeners) {
            // Stored together with the copy, so a listener added later is handed
            // this event as a replay in addListener.
            lastEvent = lifeCycleEvent
            ArrayList(listeners) // Copy to prevent ConcurrentModificationExceptions
        }
        listenersCopy.size
        // Callbacks run outside the lock. A listener added during this loop misses this event here
        // but gets it through replay, because lastEvent is already set.
        for (listener in listenersCopy) {
            listener.onEvent(lifeCycleEvent)
        }
        Objects.toString(lifeCycleEvent.lifeCycleState)
    }

    override fun publishState(state: LifeCycleEvent.LifeCycleState) {
        publish(LifeCycleEvent(state, serverClock.now()))
    }

    override fun publish(lifeCycleEvent: LifeCycleEvent) {
        dispatch(lifeCycleEvent)
    }

    override fun dispose() {
        // Only listeners are cleared here, and lastEvent is kept.
        listeners.clear()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }

    companion object {

        private val TAG = "LifeCycleMonitorImpl"
    }
}
