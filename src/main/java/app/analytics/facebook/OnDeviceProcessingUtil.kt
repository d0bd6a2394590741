/*
 * Decides whether on-device event processing can be used, and holds a fixed set of
 * purchase-related event names. The answer is false when CrashGuard blocks this object or
 * RemoteServiceWrapper, when the context is restricted, or when e0_2.x() is true. Otherwise it
 * comes from a flag cached on RemoteServiceWrapper.
 */
package app.analytics.facebook

import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.internal.e0_2
import crashguard.CrashGuard
import sdk.AppContextHolder

object OnDeviceProcessingUtil {
    @JvmField
    val purchaseEventNames: Set<String> = setOf("fb_mobile_purchase", "StartTrial", "Subscribe")

    @JvmStatic
    fun isOnDeviceProcessingAvailable(): Boolean {
        if (CrashGuard.isBlocked(OnDeviceProcessingUtil::class.java)) return false
        return try {
            if (AppContextHolder.isRestricted(AppContextHolder.getContext()) || e0_2.x()) return false
            // Whether the remote service can be reached is probed once and then cached
            if (CrashGuard.isBlocked(RemoteServiceWrapper::class.java)) return false
            try {
                if (RemoteServiceWrapper.b == null) {
                    // The flag is filled only while it is null, so the probe a.a(context) runs
                    // once and later calls reuse its non-null test.
                    RemoteServiceWrapper.b = RemoteServiceWrapper.a.a(AppContextHolder.getContext()) != null
                }
                RemoteServiceWrapper.b ?: false
            } catch (throwable: Throwable) {
                CrashGuard.handle(RemoteServiceWrapper::class.java, throwable)
                false
            }
        } catch (throwable: Throwable) {
            CrashGuard.handle(OnDeviceProcessingUtil::class.java, throwable)
            false
        }
    }
}
