/*
 * Checks each entry of a fixed name-to-package map for an installed package and returns the names
 * that match.
 */
package app.util3

import android.content.Context

object InstalledAppsFinder {

    private val knownAppPackages = mapOf(
        "ZUZU" to "il.idf.zuzu"
    )

    fun getInstalledApps(context: Context) : Set<String>? {
        val installedApps = mutableMapOf<String, String>()
        knownAppPackages.forEach { (appName, packageName) ->
            if (CommonUtils2.isPackageInstalled(context, packageName))
                installedApps[appName] = packageName
        }
        // Returns null rather than an empty set when nothing matched.
        return if (installedApps.keys.isNotEmpty()) installedApps.keys else null
    }

}
