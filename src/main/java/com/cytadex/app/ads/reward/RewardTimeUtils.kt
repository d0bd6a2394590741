/*
 * Calendar helpers that decide whether a stored reward is still in force. The reward mode and its
 * numeric limit are read from remote config.
 */
package com.cytadex.app.ads.reward

import com.cytadex.util.time.TimeFormats
import config.ConfigComponents
import java.util.Calendar
import java.util.concurrent.TimeUnit

object RewardTimeUtils {

    /**
     * Shifts the timestamp by the given number of days in the default time zone and then truncates
     * it to local midnight. For example, 15:30 today with days 1 gives 00:00 tomorrow, and
     * negative days move backwards.
     */
    @JvmStatic
    fun addDaysToStartOfDay(days: Int, timestamp: Long): Long {
        return Calendar.getInstance().apply {
            this@apply.timeInMillis = timestamp
            add(Calendar.DAY_OF_MONTH, days)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            this@apply.set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }

    /**
     * A null record always counts as outside the period. The first key of the pair names the
     * config mode string, and the second names its numeric limit.
     */
    @JvmStatic
    fun isWithinRewardPeriod(record: RewardRecord?, modeKeys: Pair<String, String>): Boolean {
        if (record == null) return false

        val timestamp = record.timestamp
        val config = ConfigComponents.getInstance()
        val modeKey = config.getString(modeKeys.first)
        val modeValue = config.getLong(modeKeys.second)

        val hasReward = when (modeKey) {
            "calendar_days" -> {
                val now = System.currentTimeMillis()
                TimeFormats.daysBetween(timestamp, now) < modeValue
            }
            "time_interval" -> {
                val now = System.currentTimeMillis()
                now - timestamp <= TimeUnit.SECONDS.toMillis(modeValue.toLong())
            }
            else -> {
                // An unknown or missing mode ignores the configured limit and allows less than one
                // day.
                val anotherReward = TimeFormats.daysBetween(timestamp, System.currentTimeMillis()) < 1
                anotherReward
            }
        }

        return hasReward
    }
}
