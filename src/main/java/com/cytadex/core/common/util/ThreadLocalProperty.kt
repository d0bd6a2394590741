package com.cytadex.core.common.util

import ae0.l_2
import wd0.c_2

/**
 * Property delegate keeping its value per thread, created by [initialValue] on first access.
 * Reading throws an exception when the value is null; every read also passes the value to [onSet].
 */
class ThreadLocalProperty<V : Any>(initialValue: () -> V, private val onSet: ((V) -> Unit)?) :
    c_2<Any?, V> {
    private val threadLocal =
        object : ThreadLocal<V>() {
            // Runs once per thread, on that thread's first read.
            override fun initialValue(): V {
                val value = initialValue.invoke()
                return value
            }
        }

    override fun getValue(thisRef: Any?, property: l_2<*>): V {
        val value =
            threadLocal.get()
                ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")
        // onSet receives the current value on every read, not only when the value is set.
        value.let { onSet?.invoke(it) }
        return value
    }
}
