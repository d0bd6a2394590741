package com.zalririx.sdk.internal.domains

import android.content.Context
import android.os.Build

/**
 * A value of a User-Agent HTTP header.
 */
internal class UserAgent private constructor(
    /**
     * A raw [String] value which should be set to User-Agent HTTP header.
     */
    val value: String,

    /**
     * A client app name scrubbed by [UserAgentProductScrubber], if you need it separately.
     */
    val appName: String,
) {
    companion object {
        /**
         * Builds a [UserAgent] instance based on an app package version, OS, device.
         */
        fun of(context: Context, appName: String): UserAgent {
            val packageManager = context.packageManager
            // Any failure reading package info gives version "0.0.0" and build "0".
            val (version, build) = try {
                val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
                @Suppress("DEPRECATION") val build = packageInfo.versionCode
                val version = packageInfo.versionName?.let { UserAgentProductScrubber.scrub(it) } ?: "0.0.0"
                version to "$build"
            } catch (ignored: Throwable) {
                "0.0.0" to "0"
            }
            val scrubbedAppName = UserAgentProductScrubber.scrub(appName)
            val model = run {
                val manufacturer = Build.MANUFACTURER
                val model = Build.MODEL
                // Adds the manufacturer unless the model already starts with it, so "Maker Phone"
                // is not doubled. A null model becomes "Maker null".
                if (model == null) {
                    "$manufacturer $model"
                } else if (!model.startsWith(manufacturer)) {
                    "$manufacturer $model"
                } else {
                    model
                }
            }
            val osName = "android"
            val product = "$scrubbedAppName/$version"
            val osVer = Build.VERSION.RELEASE
            val dev = UserAgentCommentScrubber.scrub(model)
            val productSDK = "ZalririxSDK/33.1.6"
            val buildSDK = "1"
            // Example: MyApp/1.2 (os=android/14;dev=Maker Phone;build=42) ZalririxSDK/33.1.6
            // (build=1).
            val value = StringBuilder().append(product, " (os=$osName/", osVer, ";dev=", dev, ";build=", build, ") $productSDK (build=$buildSDK)").toString()
            return UserAgent(value = value, appName = scrubbedAppName)
        }
    }
}
