/*
 * Supplies camera descriptors as a ListenableFuture and owns the availability callback registered
 * with the CameraManager. a() builds each future through CallbackToFutureAdapter with a
 * TaskCallbackHandler bound to this source. d() unregisters the stored callback and clears the
 * field.
 */
package app.camera

import androidx.camera.core.impl.b_2
import androidx.concurrent.futures.CallbackToFutureAdapter

import app.dispatch.CameraManagerWrapper
import app.payment.input.TaskCallbackHandler

import camera.surface.CameraDescriptor

import com.google.common.util.concurrent.ListenableFuture

import java.util.concurrent.Executor

public class CameraIdsSource(
    initialCameraIds: List<String>,
    public val cameraManager: CameraManagerWrapper,
    public val systemCallbackExecutor: Executor,
) : b_2(initialCameraIds) {
    /**
     * Null when no callback is held; d() always resets it to null after trying to unregister.
     */
    public var availabilityCallback: CameraAvailabilityCallback? = null

    public override fun d() {
        val callback: CameraAvailabilityCallback? = this@CameraIdsSource.availabilityCallback
        if (callback != null) {
            try {
                // The finally block clears the field even when unregistering throws, so a later
                // d() does not retry with the same callback.
                this@CameraIdsSource.cameraManager.manager.unregisterAvailabilityCallback(callback)
            } catch (ignored: Exception) {
                // The exception is swallowed; the finally block still runs before this return.
                return
            } finally {
                this@CameraIdsSource.availabilityCallback = null
            }
        }
    }

    public override fun a(): ListenableFuture<List<CameraDescriptor>> =
            CallbackToFutureAdapter.getFuture(TaskCallbackHandler(this@CameraIdsSource, 14))
}
