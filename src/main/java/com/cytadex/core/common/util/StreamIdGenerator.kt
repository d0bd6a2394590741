package com.cytadex.core.common.util

import android.content.Context
import androidx.core.content.edit

/**
 * Generates sequential stream ids, kept in shared preferences.
 */
class StreamIdGenerator(private val context: Context) {
    /**
     * Returns the current stream id and stores the next one on disk, so the sequence goes on across launches.
     */
    @Synchronized
    fun nextId(): Int {
        // Get from disk so we create the next one in the sequence.
        val streamId = preferences.value.getInt("AnalyticsStream", 0)

        // After Int.MAX_VALUE, we roll back to zero.
        val newStreamId = if (streamId == Int.MAX_VALUE) {
            // The id wraps to 0, so a stored id is never negative.
            0
        } else {
            streamId + 1
        }

        preferences.value.edit { putInt("AnalyticsStream", newStreamId) }

        // The first call returns 0 and stores 1.
        return streamId
    }

    /**
     * Lazy, so the preferences file is only opened on the first nextId call.
     */
    private val preferences =
        lazy { context.getSharedPreferences("com.cytadex.core.common.util.StreamIdGenerator", Context.MODE_PRIVATE) }

    /**
     * The application context is kept, so the singleton does not hold on to the caller's context.
     */
    companion object : SingletonHolder<StreamIdGenerator, Context>({ StreamIdGenerator(it.applicationContext) })
}
