/*
 * Stand-in for the Google Mobile Ads SDK API (play-services-ads-api), which no registry here serves.
 * No ad network is asked: the ad shows nothing and reports no paid event and no reward by itself;
 * show() keeps the reward listener it is given, so that a test can grant the reward itself. Only
 * the members the app calls are here.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;

public class RewardedAd {

    /** The reward listener of the ad shown last; nothing calls it but a test, which so grants the reward. */
    @Nullable
    public static OnUserEarnedRewardListener shownRewardListener;

    @NonNull
    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }

    public void setOnPaidEventListener(@Nullable OnPaidEventListener listener) {
    }

    public void show(@NonNull Activity activity, @NonNull OnUserEarnedRewardListener listener) {
        shownRewardListener = listener;
    }
}
