package app.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

abstract class SingleShotObserver<T>(
    val liveData: LiveData<T>,
) : Observer<T> {
    /**
     * Final, so subclasses cannot skip the removal; they override onValue instead.
     */
    final override fun onChanged(newValue: T) {
        // First remove this observer, then handle the value, so only one value is handled.
        liveData.removeObserver(this)
        onValue(newValue)
    }

    abstract fun onValue(newValue: T)
}
