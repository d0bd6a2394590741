/*
 * Reads the first locale of the app's resource configuration and tells whether a package is
 * installed, a null name counting as not installed.
 */
package com.cytadex.core.common.util

import android.content.Context
import android.content.pm.PackageManager
import java.util.Locale

/** The locale the app's resources use, and installed-app checks. */
object LocaleUtils {

    @JvmStatic
    fun getLocale(context: Context): Locale = context.resources.configuration.locales[0]

    @JvmStatic
    fun isAppInstalled(context: Context, packageName: String?): Boolean {
        if (packageName == null) return false
        return try {
            // Only whether this call throws NameNotFoundException decides the answer.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
