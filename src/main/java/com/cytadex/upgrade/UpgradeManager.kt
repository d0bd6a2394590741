/*
 * Stores a minimum supported version whenever configuration loads, and answers from that stored
 * value whether the app must be blocked. onConfigurationLoaded writes or clears the preference on
 * a background scope, then on the main thread sends the current activity to UpgradeActivity if
 * isUpgradeRequired now holds. UpgradeActivity calls isUpgradeRequired on each resume, so both
 * paths share this one preference.
 */
package com.cytadex.upgrade

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.app.TaskStackBuilder
import com.cytadex.CytadexApplication
import com.cytadex.app.AppContextWrapper
import com.cytadex.extension.getSharedPreferences
import config.AppConfiguration
import app.converters.ConfigKeys
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.prefs.Preference
import app.util3.VersionInfo

object UpgradeManager {
    private const val TAG = "UpgradeManager"

    private const val UPGRADE_MANAGER_PREFS = "com.cytadex.upgrade_manager"
    private const val MINIMUM_SUPPORTED_VERSION_KEY = "minimal_supported_version"
    private val MINIMUM_SUPPORTED_VERSION_PREF = Preference.StringPreference(MINIMUM_SUPPORTED_VERSION_KEY, null)

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, and the handler logs the
     * exception so that it does not crash the process.
     */
    private val scope: CoroutineScope =
        CoroutineScope(Dispatchers.Default + SupervisorJob() + CoroutineExceptionHandler { _, exception ->
            Logger.error(TAG, exception, null)
        })

    fun onConfigurationLoaded(app: CytadexApplication<*, *, *>, conf: AppConfiguration) {
        scope.launch {
            val appVersionName =
                AppContextWrapper.fromContext(app, CytadexApplication::class.java).environmentManager.versionName
            val myAppVersionInfo = VersionInfo.parse(appVersionName)
            // The configuration is read only when the app's own version parses, so otherwise both
            // values stay null and minVersion ends up null.
            val minimumSupportedVersionString = myAppVersionInfo?.let { conf.get(ConfigKeys.MINIMUM_SUPPORTED_VERSION) }
            val minimumSupportedVersionInfo = minimumSupportedVersionString?.let { VersionInfo.parse(it) }
            // The raw configured string is stored only when the installed version compares below
            // it, and an equal or higher version clears the key.
            val minVersion = if (myAppVersionInfo != null && minimumSupportedVersionInfo != null && myAppVersionInfo < minimumSupportedVersionInfo) {
                minimumSupportedVersionString
            } else {
                null
            }

            val preferences = app.getSharedPreferences(UPGRADE_MANAGER_PREFS)
            if (minVersion != null) {
                MINIMUM_SUPPORTED_VERSION_PREF.save(preferences, minVersion)
            } else {
                val editor = preferences.edit()
                MINIMUM_SUPPORTED_VERSION_PREF.removeKey(editor)
                editor.apply()
            }
            Logger.debug(TAG, "onConfigurationLoaded: minVersion=$minVersion")

            // maybeShowBlockVersionIntent rereads the preference written or removed above instead
            // of using minVersion. With no current activity, nothing is shown.
            withContext(Dispatchers.Main) {
                app.requireActivityHolder.currentActivity?.let {
                    maybeShowBlockVersionIntent(it)
                }
            }
        }
    }

    fun isUpgradeRequired(context: Context): Boolean {
        val savedVersion = MINIMUM_SUPPORTED_VERSION_PREF.read(context.getSharedPreferences(UPGRADE_MANAGER_PREFS))
        val savedVersionInfo = savedVersion?.let { VersionInfo.parse(it) }

        // A missing or unparsable value on either side gives false, so absent data never blocks.
        // The saved minimum is compared with the current version on every call, so an updated
        // install is unblocked before configuration reloads.
        return if (savedVersionInfo != null) {
            val appVersion = AppContextWrapper.fromContext(context, CytadexApplication::class.java).environmentManager.versionName
            VersionInfo.parse(appVersion)?.let { it < savedVersionInfo }
        } else {
            null
        } ?: false
    }

    private fun getBlockVersionIntent(context: Context): Intent? {
        return if (isUpgradeRequired(context)) {
            Intent(context, UpgradeActivity::class.java)
        } else {
            null
        }
    }

    private fun maybeShowBlockVersionIntent(activity: Activity) {
        getBlockVersionIntent(activity)?.let { blockVersionIntent ->
            Logger.debug(TAG, "maybeShowBlockVersionIntent: restartApp=${activity.localClassName}")
            // startActivities clears the current task, so the upgrade screen becomes the only
            // activity and back cannot return past it.
            TaskStackBuilder.create(activity).apply {
                addNextIntent(blockVersionIntent)
                startActivities()
            }
        }
    }
}
