package com.zalririx.sdk.internal.services

import android.util.Log
import com.zalririx.sdk.api.domains.Instant
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.abs

/**
 * The server's time as seen from this device: the device clock plus the offset last measured from
 * a server response's Date header.
 */
class ServerClock {

    /** Milliseconds to add to the device clock to get the server's time. */
    private val offsetMillis = AtomicLong(0L)

    /**
     * Measures the offset against the server time just received. The Date header counts whole
     * seconds, so a new offset that differs from the stored one by less than a second is no change:
     * the offset is kept and false is returned. Otherwise it is stored and true is returned.
     */
    fun updateServerTime(serverTime: Instant): Boolean {
        val newOffset = serverTime.toEpochMilli() - System.currentTimeMillis()
        val oldOffset = offsetMillis.get()
        if (abs(newOffset - oldOffset) < DATE_RESOLUTION_MILLIS) {
            return false
        }
        return offsetMillis.compareAndSet(oldOffset, newOffset)
    }

    /** Called after updateServerTime reported a change. */
    fun onServerTimeChanged() {
        Log.i(TAG, "server time offset is now ${offsetMillis.get()} ms")
    }

    private companion object {
        const val TAG = "ServerClock"
        const val DATE_RESOLUTION_MILLIS = 1000L
    }
}
