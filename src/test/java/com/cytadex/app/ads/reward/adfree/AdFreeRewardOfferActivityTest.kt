package com.cytadex.app.ads.reward.adfree

import android.os.Looper
import android.widget.Button
import app.ads.adfree.AdFreeReward
import app.ads.adfree.AdFreeRewardAd
import com.cytadex.app.R
import com.cytadex.app.ads.reward.RewardTimeUtils
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The ad-free offer: once its rewarded ad has loaded, watching it to the reward stores the reward,
 * which holds for the period the configuration's mode gives (one calendar day by default), and the
 * screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class AdFreeRewardOfferActivityTest {

    @Test
    fun watchingTheAdGrantsTheRewardPeriodAndCloses() {
        val activity = Robolectric.buildActivity(AdFreeRewardOfferActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val play = activity.findViewById<Button>(R.id.positive_button)!!
        assertEquals(activity.getString(R.string.remove_ads_rv_popup_cta1), play.text.toString())

        val before = System.currentTimeMillis()
        play.performClick()
        assertFalse(activity.isFinishing)
        // The stand-in ad grants no reward by itself: the test grants it.
        RewardedAd.shownRewardListener!!.onUserEarnedReward(object : RewardItem {})

        assertTrue(activity.isFinishing)
        val prefs = AdFreeRewardAd.getPreferences(activity)
        val reward = AdFreeRewardAd.prefStore.read(prefs)!!
        assertTrue(reward.timestamp >= before)
        assertTrue(RewardTimeUtils.isWithinRewardPeriod(reward, AdFreeRewardAd.modeKeys))
        assertTrue(AdFreeRewardAd.lastOfferTime.read(prefs)!! >= before)
        // A reward from the day before yesterday is over.
        val old = RewardTimeUtils.addDaysToStartOfDay(-2, before)
        assertFalse(RewardTimeUtils.isWithinRewardPeriod(AdFreeReward(old, reward.type), AdFreeRewardAd.modeKeys))
    }
}
