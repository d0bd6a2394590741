/*
 * Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk): the newest version served here,
 * 6.13.0, lacks the ad revenue API the app calls. Nothing is sent anywhere: the data is only built.
 * Only the members the app calls are here.
 */
package com.appsflyer;

public final class AFAdRevenueData {

    public AFAdRevenueData(String monetizationNetwork, MediationNetwork mediationNetwork, String currencyIso4217Code, double revenue) {
    }
}
