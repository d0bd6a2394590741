/*
 * Links each reward kind to the manager that handles it.
 */
package com.cytadex.app.ads.reward

import app.ads.adfree.AdFreeRewardAd

enum class RewardAd(val manager: RewardAdManager<*>) {
    AD_FREE_REWARD(
        AdFreeRewardAd,
    )
}
