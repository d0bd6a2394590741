/*
 * Adapts a lambda into a LiveData Observer and exposes it as the function delegate. A new wrapper
 * around the same lambda then matches an existing one wherever observers are compared by equals or
 * hash.
 */
package com.cytadex.app.home.dashboard.suggestions

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer backed by a function; observers wrapping the same function are equal.
class FunctionObserver<T>(val function: (T?) -> Unit) :
    Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        // Any observer exposing a function delegate can be equal, not only this class.
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
