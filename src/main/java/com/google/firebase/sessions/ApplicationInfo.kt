package com.google.firebase.sessions

import android.os.Build

/**
 * Represents details about an app and its running environment.
 *
 * @property appId Application ID of this app.
 * @property deviceModel Device model for this app.
 * @property sessionSdkVersion Session SDK version for this app.
 * @property osVersion OS version for this app's device.
 * @property logEnvironment Environment that this app is running within.
 * @property androidAppInfo Details about this app that are exclusive to Android.
 */
internal data class ApplicationInfo(
    val appId: String,
    val deviceModel: String = Build.MODEL,
    val sessionSdkVersion: String = "3.0.3",
    val osVersion: String = Build.VERSION.RELEASE,
    val logEnvironment: LogEnvironment,
    val androidAppInfo: AndroidApplicationInfo,
)
