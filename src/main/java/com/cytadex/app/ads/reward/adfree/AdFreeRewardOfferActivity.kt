/*
 * Reward offer screen for the ad-free reward. It binds the AdFreeRewardAd model and picks its text
 * and image from config values.
 */
package com.cytadex.app.ads.reward.adfree

import app.ads.adfree.AdFreeReward
import app.ads.adfree.AdFreeRewardAd
import com.cytadex.app.DrawableResources2
import com.cytadex.app.StringResourceIds
import com.cytadex.app.ads.reward.AbstractRewardOfferActivity
import config.ConfigComponents
import java.util.concurrent.TimeUnit

class AdFreeRewardOfferActivity : AbstractRewardOfferActivity<AdFreeReward, AdFreeRewardAd>() {

    override val rewardModel: AdFreeRewardAd = AdFreeRewardAd

    /**
     * In time_interval mode the text shows the whole hours left until the next offer, truncated,
     * so 90 minutes left shows 1. Modes other than the two handled here give no description.
     */
    override val description: String?
        get() = when (rewardModel.modeKey) {
            "time_interval" -> {
                val remainingTime = rewardModel.nextOfferTime - System.currentTimeMillis()
                getString(StringResourceIds.remove_ads_hourly_rv_popup_title_30sec_2, TimeUnit.MILLISECONDS.toHours(remainingTime))
            }
            "calendar_days" -> {
                getString(StringResourceIds.remove_ads_rv_popup_title_30sec_2)
            }
            else -> null
        }

    /**
     * Chooses the image from the configured reward type, and an unrecognised type yields 0.
     */
    override val imageResId: Int
        get() = when (ConfigComponents.getInstance().getString("ads_rewarded_ad_reward_type")) {
            "full_screen_ad_free" -> DrawableResources2.img_free_ads_big
            "ad_free" -> DrawableResources2.img_free_ads_small
            else -> 0
        }
}
