/*
 * Reads the installed Google Play services package's version once, at construction, and exposes it
 * beside a fingerprint fetched on demand from the injected provider.
 */
package com.zalririx.sdk.internal.utils

import android.content.Context
import android.content.pm.PackageInfo

import androidx.core.content.pm.PackageInfoCompat

import com.zalririx.sdk.internal.services.fingerprint.FingerprintProvider

internal class PlayServicesInfo(private val fingerprintProvider: FingerprintProvider, context: Context) {
    val versionCode: Long
    val versionName: String

    init {
        // Any lookup failure, such as the package not being installed, falls back to -1 and "NA".
        val info: PackageInfo? = try {
            context.packageManager.getPackageInfo("com.google.android.gms", 0)
        } catch (ignored : Exception) {
            null
        }
        this.versionCode = if (info != null) PackageInfoCompat.getLongVersionCode(info) else -1L
        this.versionName = info?.versionName ?: "NA"
    }

    suspend fun getFingerprint(): String = fingerprintProvider.getFingerprint()
}
