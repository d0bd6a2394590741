package com.cytadex.app.braze

import android.content.Context
import app.analytics2.AnalyticsEvent
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import brazeresources.R
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.analytics.AnalyticsFlowKey
import com.cytadex.app.AppContextWrapper
import com.cytadex.app.CytadexAppApplication
import com.cytadex.braze.BrazeManager
import com.cytadex.domain.core.installation.GetBrazeUniqueIdSyncUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.Logger
import app.prefs.Preference
import push.PushHistory

object BrazeRecoveryManager {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope; the handler only logs the
     * error.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob() + CoroutineExceptionHandler { _, e ->
        Logger.error(TAG, e, "BrazeRecoveryManager failure.")
    })

    private const val TAG = "BrazeRecoveryManager"

    private val isCompletedPreference = Preference.BooleanPreference("is_completed", false)

    internal fun checkForRecovery(context: CytadexAppApplication) {
        scope.launch {
            val sharedPreferences = context.getSharedPreferences("braze_user_recovery", Context.MODE_PRIVATE)
            // Once marked completed, recovery never runs again for these preferences.
            if (isCompletedPreference.get(sharedPreferences)) return@launch
            // The update worker passes the old unique id on to the attributes request worker
            val inputData = workDataOf("oldBrazeUniqueId" to GetBrazeUniqueIdSyncUseCase.getBrazeUniqueId(context))
            // then() runs the attributes request only after the update worker succeeds. Each call
            // made before completion enqueues another chain, since no unique work name is used.
            WorkManager.getInstance(context)
                .beginWith(OneTimeWorkRequestBuilder<BrazeUpdateUserWorker>().setInputData(inputData).build())
                .then(OneTimeWorkRequestBuilder<BrazeUpdateUserAttributesRequestWorker>().build())
                .enqueue()
        }
    }

    internal fun markRecoveryCompleted(context: Context, shouldSendEvent: Boolean = true, isRecovered: Boolean = false) {
        val sharedPreferences = context.getSharedPreferences("braze_user_recovery", Context.MODE_PRIVATE)
        // Set before enabling Braze so later checkForRecovery calls return early.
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
            // Initialization happens only when Braze is off and the resource marks it supported;
            // the refresh calls below run either way.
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
