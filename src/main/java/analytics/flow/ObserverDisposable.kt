/*
 * Ends the flow and then detaches its observer when Compose disposes the effect. This way a record
 * is closed even if the lifecycle never reaches the end event.
 */
package analytics.flow

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class ObserverDisposable(
    private val disposeAction: () -> Unit,
    private val owner: LifecycleOwner,
    private val observer: EventTriggerObserver,
) : DisposableEffectResult {
    override fun dispose() {
        disposeAction()
        owner.lifecycle.removeObserver(observer)
    }
}
