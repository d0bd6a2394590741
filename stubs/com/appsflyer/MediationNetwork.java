/*
 * Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk): the newest version served here,
 * 6.13.0, lacks the ad revenue API the app calls. Nothing is sent anywhere: the network is only named.
 * Only the members the app calls are here.
 */
package com.appsflyer;

public enum MediationNetwork {
    GOOGLE_ADMOB
}
