/*
 * Stand-in for the Google Mobile Ads SDK API (play-services-ads-api), which no registry here serves.
 * No ad network is asked: an ad shows nothing, so it grants no reward by itself. Only the members
 * the app calls are here.
 */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {

    void onUserEarnedReward(RewardItem item);
}
