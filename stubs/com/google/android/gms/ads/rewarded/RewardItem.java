/*
 * Stand-in for the Google Mobile Ads SDK API (play-services-ads-api), which no registry here serves.
 * No ad network is asked: the app reads nothing of a reward. Only the members the app calls are
 * here.
 */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
