package com.cytadex.core.common.util

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Hands each thread one reusable instance, as a property delegate: every read on a thread returns
 * the same instance, so a pooled buffer can be filled over several statements. When another owner
 * takes it on that thread, [reset] empties it first.
 */
class ObjectPool<T : Any>(
    private val factory: () -> T,
    private val reset: (T) -> Unit,
) : ReadOnlyProperty<Any?, T> {

    private class Slot<T>(val value: T, var owner: Any?)

    private val slots = ThreadLocal<Slot<T>>()

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val slot = slots.get()
        if (slot == null) {
            return factory().also { slots.set(Slot(it, thisRef)) }
        }
        if (slot.owner !== thisRef) {
            reset(slot.value)
            slot.owner = thisRef
        }
        return slot.value
    }
}
