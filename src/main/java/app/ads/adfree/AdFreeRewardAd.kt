/*
 * Rewarded-ad manager for the ad-free source that persists rewards through AdFreePreferences. A
 * new reward takes the current time and a type from remote config, and saving it broadcasts a
 * local update only for ad-free rewards.
 */
package app.ads.adfree

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.cytadex.lib.ads.AdSource
import com.cytadex.app.ads.reward.RewardAdManager
import config.ConfigComponents

object AdFreeRewardAd : RewardAdManager<AdFreeReward>(
    AdSource.AD_FREE_REWARDED_AD,
    "ads_rewarded_ad_mode" to "ads_rewarded_ad_mode_value",
    AdFreePreferences()
) {

    override fun createReward(): AdFreeReward {
        val currentTimeMillis = System.currentTimeMillis()
        val rewardType = ConfigComponents.getInstance().getString("ads_rewarded_ad_reward_type")
        return AdFreeReward(currentTimeMillis, rewardType)
    }

    override fun saveReward(context: Context) {
        super.saveReward(context)
        // Reads back what the base class stored, so the broadcast follows the saved reward, not
        // the freshly created one.
        val reward = loadReward(context)
        if (reward != null && reward.isAdFree) {
            // The intent goes through LocalBroadcastManager, so only receivers in this process see
            // it.
            val intent = Intent("com.cytadex.ads.action.updated")
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }
}
