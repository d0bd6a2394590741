package com.google.firebase.sessions

import android.os.Build

/**
 * Contains details required only for Android apps.
 *
 * @property packageName Package name for this application.
 * @property versionName Version name of this application's [packageName].
 * @property appBuildVersion Version code of this application's [packageName].
 * @property deviceManufacturer Manufacturer of the device.
 * @property currentProcessDetails Details of the process where this application is running.
 * @property appProcessDetails Details of all processes that belong to this application.
 */
internal data class AndroidApplicationInfo(
    val packageName: String,
    val versionName: String,
    val appBuildVersion: String,
    val deviceManufacturer: String = Build.MANUFACTURER,
    val currentProcessDetails: ProcessDetails,
    val appProcessDetails: List<ProcessDetails>,
)
