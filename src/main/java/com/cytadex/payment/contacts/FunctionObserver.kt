/*
 * Wraps a Kotlin function as a LiveData Observer. Equality and hash code follow the wrapped
 * function, so two wrappers of the same function compare equal.
 */
package com.cytadex.payment.contacts

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val observer: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        this.observer(value)
    }

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && observer == other.functionDelegate

    override fun hashCode(): Int = observer.hashCode()

    override fun getFunctionDelegate(): Function<*> = observer
}
