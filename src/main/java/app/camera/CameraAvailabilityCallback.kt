/*
 * Reacts to camera availability changes from the CameraManager by asking the owning
 * CameraIdsSource for a new camera-descriptor future through a(). That future goes into a
 * SwitchingCallback with the constant 1, which runs through CallbackToFutureAdapter. All three
 * overridden events take this same path, ignore the camera id and discard the returned future.
 */
package app.camera

import android.hardware.camera2.CameraManager

import androidx.concurrent.futures.CallbackToFutureAdapter

import app.callbacks6.SwitchingCallback

public class CameraAvailabilityCallback(
    public val owner: CameraIdsSource,
) : CameraManager.AvailabilityCallback() {
    public override fun onCameraAccessPrioritiesChanged() {
        CallbackToFutureAdapter.getFuture(SwitchingCallback(this@CameraAvailabilityCallback.owner.a(),1))
    }

    public override fun onCameraAvailable(cameraId: String) {
        CallbackToFutureAdapter.getFuture(SwitchingCallback(this@CameraAvailabilityCallback.owner.a(),1))
    }

    public override fun onCameraUnavailable(cameraId: String) {
        CallbackToFutureAdapter.getFuture(SwitchingCallback(this@CameraAvailabilityCallback.owner.a(),1))
    }
}
