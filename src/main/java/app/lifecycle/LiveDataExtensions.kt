/*
 * Delivers only the first value to block, because SingleShotObserver unregisters itself before
 * calling onValue.
 */
package app.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, block: (T) -> Unit) {
    observe(owner, object : SingleShotObserver<T>(this) {
        override fun onValue(newValue: T) {
            block(newValue)
        }
    })
}
