/*
 * Wraps an optional Flasher and guards its flag and listener with one lock. enable records the
 * listener and forwards to the delegate, which reports completion through notifyCompleted. With no
 * delegate, enable only logs a warning and completes at once. notifyCompleted calls the stored
 * listener, then drops it, so a repeated completion finds nothing to call.
 */
package app.camera.stream

import app.camera.surface.CameraLog
import app.camera.surface.ScreenFlash

class ScreenFlashWrapper(private val delegate: ScreenFlash.Flasher?) : ScreenFlash.Flasher
{
    private val lock = Object()
    private var flashActive = false
    private var listener: ScreenFlash.FlashListener? = null

    override fun clear() {
        disableFlash()
    }

    override fun enable(timeout: Long, completion: ScreenFlash.FlashListener) {
        synchronized(lock) {
            flashActive = true
            listener = completion
        }
        if (delegate != null) delegate.enable(timeout) {
            notifyCompleted()
        }
        else
        {
            CameraLog.warn("ScreenFlashWrapper")
            notifyCompleted()
        }
    }

    private fun disableFlash() {
        synchronized(lock) {
            // The delegate is cleared only while a flash is active; otherwise only a warning is
            // logged, and the flag is reset either way.
            if (flashActive) if (delegate != null) delegate.clear() else CameraLog.warn("ScreenFlashWrapper")
            else
                CameraLog.warn("ScreenFlashWrapper")
            flashActive = false
        }
    }

    private fun notifyCompleted() {
        synchronized(lock) {
            if (listener != null) listener!!.onCompleted()
            listener = null
        }
    }
}
