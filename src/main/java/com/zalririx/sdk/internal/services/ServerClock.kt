package com.zalririx.sdk.internal.services

import android.util.Log
import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.internal.domains.ClockSource
import com.zalririx.sdk.internal.services.clock.ClockTimestamp
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.abs

/**
 * The server's time as seen from this device: the device clock plus the offset last measured from
 * a server response's Date header.
 */
class ServerClock {

    /** Milliseconds to add to the device clock to get the server's time. */
    private val offsetMillis = AtomicLong(0L)

    /** Set once a server time has been received, from then on [now] is corrected to it. */
    private val corrected = AtomicBoolean(false)

    /**
     * The server's time now: the device clock plus the measured offset, marked CLIENT_SERVER, or
     * the device clock alone, marked CLIENT, while no server time has been received.
     */
    internal fun now(): ClockTimestamp = ClockTimestamp(
        Instant.ofEpochMilli(System.currentTimeMillis() + offsetMillis.get()),
        if (corrected.get()) ClockSource.CLIENT_SERVER else ClockSource.CLIENT,
    )

    /**
     * Measures the offset against the server time just received. The Date header counts whole
     * seconds, so a new offset that differs from the stored one by less than a second is no change:
     * the offset is kept and false is returned. Otherwise it is stored and true is returned.
     */
    fun updateServerTime(serverTime: Instant): Boolean {
        corrected.set(true)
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
