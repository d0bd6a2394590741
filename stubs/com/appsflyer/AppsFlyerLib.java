/*
 * Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk): the newest version served here,
 * 6.13.0, lacks the ad revenue API the app calls. Nothing is sent anywhere: ad revenue is dropped.
 * Only the members the app calls are here.
 */
package com.appsflyer;

import androidx.annotation.NonNull;

import java.util.Map;

public final class AppsFlyerLib {

    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    @NonNull
    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void logAdRevenue(@NonNull AFAdRevenueData data, Map<String, Object> additionalParameters) {
    }
}
