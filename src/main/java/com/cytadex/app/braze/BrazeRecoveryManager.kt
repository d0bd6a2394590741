/*
 * Decides, at most once per install, whether Braze user recovery must run, and records the outcome
 * as a flag in a private SharedPreferences file. checkForRecovery runs a series of gates in order:
 * feature flag, the completed flag, a stored user context, the first install build and a server
 * config value. Only when all of them pass does it send a start event and enqueue the delete,
 * update and update-attributes workers as one unique chain. enableBraze2 and both
 * markRecoveryCompleted overloads set the same flag. Only the Boolean overload also enables and
 * refreshes Braze.
 */
package com.cytadex.app.braze

import app.analytics2.AnalyticsEvent
import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.analytics.AnalyticsFlowKey
import com.cytadex.app.AppContextWrapper
import com.cytadex.app.ApplicationUtils
import com.cytadex.app.CytadexAppApplication
import com.cytadex.braze.BrazeManager
import com.cytadex.commons.appdata.loadCatching
import com.cytadex.extension.appDataManager2
import config.AppConfiguration
import app.resources4.FeatureFlagResources
import brazeresources.R
import core.UserContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.Logger
import app.prefs.Preference
import app.util3.VersionInfo
import push.PushHistory

private const val TAG = "BrazeRecoveryManager"

object BrazeRecoveryManager {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, and the handler logs
     * uncaught errors instead of crashing the process.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineExceptionHandler { _, e ->
        Logger.error(TAG, e, "BrazeRecoveryManager failure.")
    })

    /**
     * Defaults to false, so recovery is considered pending until one of the paths below sets it.
     */
    private val isCompletedPreference = Preference.BooleanPreference("is_completed", false)

    internal fun checkForRecovery(context: Context) {
        scope.launch {
            // This path leaves the flag unset, so the check runs again on the next call.
            if (!context.resources.getBoolean(FeatureFlagResources.is_braze_supported)) {
                Logger.log(TAG, "Braze is not supported.")
                return@launch
            }

            if (isCompletedPreference.get(context.getSharedPreferences("braze_user_recovery", Context.MODE_PRIVATE))) {
                Logger.log(TAG, "Recovery is already completed.")
                return@launch
            }

            // A load error becomes null and is handled exactly like a missing user context.
            val firstAppInstallVersionInfo: VersionInfo? = context.appDataManager2
                .loadCatching<UserContext>("USER_CONTEXT")
                .getOrNull()?.userInfo?.firstInstallVersionInfo
            if (firstAppInstallVersionInfo == null) {
                Logger.log(TAG, "User not created yet.")
                // Sets the completed flag only; no event is sent and BrazeManager is not touched.
                enableBraze2(context)
                return@launch
            }

            if (firstAppInstallVersionInfo.build >= 1665) { // versionName >= 5.157
                Logger.log(TAG, "The install version is >= 5.157, skipping recovery.")
                // Reason 4 is only logged, and no completion event is sent.
                markRecoveryCompleted(context, 4, false)
                return@launch
            }

            val sysConfig = context.appDataManager2.loadCatching<AppConfiguration>("CONFIGURATION").getOrNull()
            val shouldRecoverBrazeProblematicUsers: Boolean? =
                sysConfig?.get(BrazeRecoveryConstants.shouldRecoverBrazeProblematicUsers)

            // A missing config, a missing key and an explicit false are all treated the same and
            // skip recovery.
            if (shouldRecoverBrazeProblematicUsers != true) {
                Logger.log(TAG, "The sys config is closed, skipping recovery.")
                enableBraze2(context)
                return@launch
            }

            Logger.log(TAG, "Starts braze user recovery.")

            AnalyticsEvent
                .Builder(AnalyticsEventKey.BRAZE_RECOVERY_STARTED)
                .build()
                .let {
                    ApplicationUtils.get(context, CytadexAppApplication::class.java).analyticsRecorder
                        .sendFlowEvents(context, AnalyticsFlowKey.APP, true, it)
                }

            // Each worker waits for a connected network before it runs.
            val deleteUserRequest = OneTimeWorkRequest.Builder(BrazeDeleteUserRequestWorker::class.java)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .addTag("brazeDeleteUserWorker")
                .build()

            val updateUserRequest = OneTimeWorkRequest.Builder(BrazeUpdateUserWorker::class.java)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .addTag("brazeUpdateUserWorker")
                .build()

            val updateUserAttributesRequest =
                OneTimeWorkRequest.Builder(BrazeUpdateUserAttributesRequestWorker::class.java)
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .addTag("brazeUpdateAttributesWorker")
                    .build()

            // With KEEP, if work named braze_user_recovery_work already exists and is unfinished,
            // this enqueue is ignored, so repeated checks never start a second chain.
            WorkManager.getInstance(context)
                .beginUniqueWork("braze_user_recovery_work", ExistingWorkPolicy.KEEP, deleteUserRequest)
                .then(updateUserRequest)
                .then(updateUserAttributesRequest)
                .enqueue()
        }
    }

    /**
     * Writes the same flag as markRecoveryCompleted but sends no event and does not enable Braze.
     */
    internal fun enableBraze2(context: Context) {
        isCompletedPreference.set(context.getSharedPreferences("braze_user_recovery", Context.MODE_PRIVATE), true)
    }

    /**
     * The worker's call with an Int reason resolves to this overload. The reason is only logged.
     */
    fun markRecoveryCompleted(
        context: Context,
        reason: Int,
        sendEndEvent: Boolean,
    ) {
        Logger.log(TAG, "Recovery marked completed, reason=$reason")

        isCompletedPreference.set(context.getSharedPreferences("braze_user_recovery", Context.MODE_PRIVATE), true)

        if (sendEndEvent) {
            AnalyticsEvent
                .Builder(AnalyticsEventKey.BRAZE_RECOVERY_COMPLETED)
                .build()
                .let {
                    ApplicationUtils.get(context, CytadexAppApplication::class.java).analyticsRecorder
                        .sendFlowEvents(context, AnalyticsFlowKey.APP, true, it)
                }
        }
    }

    /**
     * A call passing only a context, or Booleans, resolves here. This overload also enables Braze
     * and reports whether the user was recovered in the completion event.
     */
    internal fun markRecoveryCompleted(context: Context, shouldSendEvent: Boolean = true, isRecovered: Boolean = false) {
        val sharedPreferences = context.getSharedPreferences("braze_user_recovery", Context.MODE_PRIVATE)
        isCompletedPreference.set(sharedPreferences, true)
        enableBraze(context)
        if (shouldSendEvent) {
            val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BRAZE_RECOVERY_COMPLETED)
            builder.put(AnalyticsAttributeKey.IS_RECOVERED, isRecovered)
            val events = arrayOf(builder.build())
            val analyticsRecorder = AppContextWrapper.get(context, CytadexAppApplication::class.java).analyticsRecorder
            analyticsRecorder.logEvents(context, AnalyticsFlowKey.APP, true, *events)
        }
    }

    private fun enableBraze(context: Context) {
        Logger.log(TAG, "enableBraze()")
        with(BrazeManager.getInstance()) {
            // Braze is only initialized on the first enabling, and only if the resource allows it;
            // the refreshes below run on every call.
            if (!brazeEnabled) {
                brazeEnabled = application.resources.getBoolean(R.bool.is_braze_supported)
                if (brazeEnabled) initialize()
            }
            contentCards.refresh()
            setPushToken(PushHistory.getPushToken(context))
            refresh()
        }
    }
}
