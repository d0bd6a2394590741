/*
 * Keeps one reward type's state: its ad source, a config-driven time for the next offer, and the
 * current reward. The reward is cached in memory after one lazy read from a private
 * SharedPreferences file. saveReward replaces the cache and writes through, so later loads return
 * the new reward without reading storage again.
 */
package com.cytadex.app.ads.reward

import app.ads.adfree.AdFreePreferences
import app.ads.adfree.AdFreeReward
import android.content.Context
import android.content.SharedPreferences
import com.cytadex.lib.ads.AdSource
import config.ConfigComponents
import app.prefs.Preference
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

@Suppress("UNCHECKED_CAST")
abstract class RewardAdManager<R : RewardRecord>(
    val adSource: AdSource,
    val modeKeys: Pair<String, String>,
    val prefStore: AdFreePreferences,
) {
    /**
     * Stored in the file returned by getPreferences. It reads as -1 until a time is saved by
     * accepting or declining an offer.
     */
    val lastOfferTime = Preference.LongPreference(
        "lastOfferTime",
        -1L,
    )

    val modeKey: String
        get() = ConfigComponents.getInstance().getString(modeKeys.first)

    /**
     * The mode comes from config key modeKeys.first and the amount from modeKeys.second. With
     * time_interval and 3600 the result is now + 3,600,000 ms. With calendar_days the amount is
     * passed to the helper as a day count. Any other or missing mode is handled as one day.
     */
    val nextOfferTime: Long
        get() {
            val config = ConfigComponents.getInstance()
            val mode = config.getString(modeKeys.first)
            val value = config.getLong(modeKeys.second)
            return when (mode) {
                "time_interval" -> {
                    val currentTime = System.currentTimeMillis()
                    val delayMillis = TimeUnit.SECONDS.toMillis(value)
                    currentTime + delayMillis
                }
                "calendar_days" -> {
                    RewardTimeUtils.addDaysToStartOfDay(value.toInt(), System.currentTimeMillis())
                }
                else -> RewardTimeUtils.addDaysToStartOfDay(1, System.currentTimeMillis())
            }
        }

    val initialized = AtomicBoolean()

    val reward = AtomicReference<R?>()

    fun loadReward(context: Context): R? {
        // The lock makes the check and the read from storage happen once, even when two threads
        // make the first call together.
        synchronized(this) {
            if (!initialized.get()) {
                reward.set(prefStore.read(getPreferences(context)) as R?)
                initialized.set(true)
            }
        }
        return reward.get()
    }

    abstract fun createReward(): AdFreeReward

    open fun saveReward(context: Context) {
        val newReward = createReward()
        // Setting initialized here stops a later loadReward from replacing the new reward with the
        // older stored one.
        synchronized(this) {
            initialized.set(true)
            reward.set(newReward as R)
        }
        // The write happens outside the lock. The in-memory value is already updated before
        // storage is.
        prefStore.save(getPreferences(context), newReward)
    }

    fun getPreferences(context: Context): SharedPreferences = context.getSharedPreferences(
        "com_cytadex_reward_ad_free",
        Context.MODE_PRIVATE,
    )
}
