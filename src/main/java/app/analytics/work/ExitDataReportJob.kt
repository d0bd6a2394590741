/*
 * Reports this app's own process exits, as recorded by the platform, to logs and analytics, one
 * event per exit, through a periodic work request. doWork reads the timestamp of the last reported
 * exit from the "exit_data" preferences, asks ActivityManager for up to 20 recent exit records,
 * keeps only the new ones for the main process that were not user-requested, and sorts them oldest
 * first. reportExitInfos then handles each exit in turn: it logs a JSON description, sends an
 * analytics flow event and a Firebase event, and saves that exit's timestamp. Any failure makes
 * the work retry, and exits whose timestamps were already saved are filtered out on the next run.
 */
package app.analytics.work

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.PeriodicWorkRequest
import com.google.firebase.analytics.FirebaseAnalytics
import com.cytadex.CytadexApplication
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.analytics.AnalyticsFlowKey
import com.cytadex.app.AppContextWrapper
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsRecorder
import jobs.BackgroundJob
import logging.Logger
import app.prefs.Preference
import java.io.IOException
import org.json.JSONObject
import java.io.InputStream
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * A job that checks for new process exits using
 * [ActivityManager.getHistoricalProcessExitReasons] and reports them as analytics events.
 */
class ExitDataReportJob : BackgroundJob {
    /**
     * Timestamp of the most recently reported exit. The default of -1 lets every exit pass the
     * timestamp > lastTimestamp filter on the first run.
     */
    private val lastExitTimestamp =
        Preference.LongPreference(
            "last_exit_data_timestamp",
            -1L
        )

    /**
     * One-day repeat interval; the third argument is passed on to createPeriodic unchanged.
     */
    override fun getWorkRequest(): PeriodicWorkRequest =
        createPeriodic(1L, TimeUnit.DAYS, 12L)
            .build()

    override fun getWorkName(): String = "app_exit_data_report"

    override fun doWork(context: Context, inputData: Data): ListenableWorker.Result {
        // ApplicationExitInfo and getHistoricalProcessExitReasons exist only from Android 11 (R).
        // On older versions the job reports nothing but still returns success, so it is not
        // retried.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return ListenableWorker.Result.success()
        }

        // Everything below runs inside this try, so any Throwable leads to retry. That includes a
        // null ActivityManager hitting the !! operator.
        return try {
            // Exits the user requested are expected and are not reported.
            val nonReportableExitReasons = setOf(ApplicationExitInfo.REASON_USER_REQUESTED)
            val exits = mutableListOf<ApplicationExitInfo>()
            // This is the same preferences file that reportExitInfos writes to, so this read sees
            // the timestamp saved by the previous run.
            val sharedPreferences = context.getSharedPreferences("exit_data", Context.MODE_PRIVATE)
            val lastTimestamp = lastExitTimestamp.read(sharedPreferences)

            // Query recent historical exit reasons (limit to 20 entries).
            val historicalExits =
                context
                    .getSystemService(ActivityManager::class.java)!!
                    .getHistoricalProcessExitReasons(context.packageName, 0, 20)

            // Filter to only include new exits for this process.
            exits.addAll(
                historicalExits.filter {
                    // Exit records for the package can also belong to its other processes, such as
                    // those named "package:suffix"; only the main process, named exactly like the
                    // package, is kept. The strict > drops the exit saved last time: with 1000
                    // stored, exits at 1000 and 1500 leave only 1500.
                    it.processName == context.packageName && it.timestamp > lastTimestamp
                }
            )

            // Filter out reasons that are not reported.
            exits.removeIf { nonReportableExitReasons.contains(it.reason) }

            // Sort by ascending timestamp so the oldest event is reported first.
            exits.sortWith(compareBy { it.timestamp })

            // When nothing is new, the stored timestamp is left unchanged.
            if (exits.isEmpty()) {
                return ListenableWorker.Result.success()
            }

            // The oldest-first order matters because each exit's timestamp is saved in turn. The
            // stored value therefore ends at the newest exit, and if reporting stops partway it
            // holds the last exit actually sent.
            reportExitInfos(context, exits)

            return ListenableWorker.Result.success()
        } catch (throwable: Throwable) {
            Logger.error(LOG_TAG, throwable, "AppExitDataReportJob failed")

            // Result.retry asks WorkManager to run the work again later. The next run starts from
            // whatever timestamp was saved before the failure.
            return ListenableWorker.Result.retry()
        }
    }

    /**
     * Handles exits in the order given. The caller must pass them in ascending timestamp order,
     * because the timestamp saved last is what doWork compares against. For exits at 1000 and
     * 2000, the stored value is 2000 after the loop.
     */
    fun reportExitInfos(context: Context, exitInfos: List<ApplicationExitInfo>) {
        for (exitInfo in exitInfos) {
            val reason = exitInfo.reason
            val importance = exitInfo.importance
            val traceInputStream: InputStream? = exitInfo.traceInputStream

            // Read the trace text if available.
            var traceContent: String =
                try {
                    // use closes the reader even when readText throws. A SecurityException or
                    // IOException becomes placeholder text, so one unreadable trace does not stop
                    // the report. Any other exception propagates to doWork and causes a retry.
                    traceInputStream?.bufferedReader()?.use { it.readText() } ?: "<none>"
                } catch (e: SecurityException) {
                    "<permission denied: ${e.message}>"
                } catch (e: IOException) {
                    "<error reading trace: ${e.message}>"
                }

            // Build a structured JSON representation of the exit event.
            val exitJson = JSONObject()
            // This JSON is only logged. It is the sole place where the trace, pid and uids appear;
            // the analytics and Firebase events omit them.
            exitJson.put("timestampMs", exitInfo.timestamp)

            val reasonJson = JSONObject()
            reasonJson.put("code", reason)
            reasonJson.put("name", reasonName(reason))
            exitJson.put("reason", reasonJson)

            exitJson.put("status", exitInfo.status)
            // Using JSONObject.NULL keeps the "description" key present with a JSON null, whereas
            // putting a Kotlin null would leave the key out.
            exitJson.put("description", exitInfo.description ?: JSONObject.NULL)

            val importanceJson = JSONObject()
            importanceJson.put("code", importance)
            importanceJson.put("name", importanceName(importance))
            exitJson.put("importance", importanceJson)

            exitJson.put("processName", exitInfo.processName)
            exitJson.put("pid", exitInfo.pid)
            exitJson.put("packageUid", exitInfo.packageUid)
            exitJson.put("definingUid", exitInfo.definingUid)
            exitJson.put("realUid", exitInfo.realUid)

            val memoryJson = JSONObject()
            // The platform reports PSS and RSS in kilobytes, which the key names reflect.
            memoryJson.put("pssKb", exitInfo.pss)
            memoryJson.put("rssKb", exitInfo.rss)
            exitJson.put("memory", memoryJson)

            exitJson.put("trace", traceContent)

            // Log the structured exit event.
            Logger.info(LOG_TAG, exitJson.toString(2))

            // Collect details for the analytics event.
            val osVersionNumber = Build.VERSION.SDK_INT
            // Locale.US keeps the lowercasing independent of the device language; for example, a
            // Turkish locale would map "I" to a dotless "ı". orEmpty turns a null manufacturer
            // into "".
            val lowcaseManufacturer: String = Build.MANUFACTURER.orEmpty().lowercase(Locale.US)
            val reasonCode = exitInfo.reason
            val reasonName = reasonName(reasonCode)
            val importanceCode = exitInfo.importance
            val importanceName = importanceName(importanceCode)
            val time = exitInfo.timestamp
            val status = exitInfo.status
            val description = exitInfo.description
            val processName: String = exitInfo.processName
            val pssKb = exitInfo.pss
            val rssKb = exitInfo.rss

            val manager = AppContextWrapper.fromContext(context, CytadexApplication::class.java).networkManager

            // The flow event carries the same fields as the logged JSON, apart from pid, uids and
            // trace, plus the OS version and manufacturer.
            AnalyticsRecorder.sendFlowEvents(
                context,
                AnalyticsFlowKey.APP,
                false,
                AnalyticsEvent.Builder(AnalyticsEventKey.EXIT_INFO)
                    .add(AnalyticsAttributeKey.OS_VERSION_NUMBER, osVersionNumber)
                    .add(AnalyticsAttributeKey.MANUFACTURER, lowcaseManufacturer)
                    .add(AnalyticsAttributeKey.REASON, reasonCode)
                    .add(AnalyticsAttributeKey.REASON_NAME, reasonName)
                    .add(AnalyticsAttributeKey.IMPORTANCE_CODE, importanceCode)
                    .add(AnalyticsAttributeKey.IMPORTANCE_NAME, importanceName)
                    .add(AnalyticsAttributeKey.TIME, time)
                    .add(AnalyticsAttributeKey.STATUS, status)
                    .add(AnalyticsAttributeKey.DESCRIPTION, description)
                    .add(AnalyticsAttributeKey.PROCESS_NAME, processName)
                    .add(AnalyticsAttributeKey.MEMORY_PSS_KB, pssKb)
                    .add(AnalyticsAttributeKey.MEMORY_RSS_KB, rssKb)
                    .build()
            )

            // The capacity of 2 matches the two values put below. Firebase receives only the
            // reason code and the manufacturer.
            val firebaseEvent = Bundle(2)
            firebaseEvent.putInt("reasonCode", reasonCode)
            firebaseEvent.putString("manufacturer", lowcaseManufacturer)
            FirebaseAnalytics.getInstance(context).logEvent("exit_info", firebaseEvent)

            // Persist the timestamp of the last reported exit info.
            val sharedPreferences = context.getSharedPreferences("exit_data", Context.MODE_PRIVATE)
            // The timestamp is saved only after both events are sent. If either send throws, this
            // exit stays unsaved and is picked up again next run, while earlier exits in the list
            // are not.
            val timestamp = exitInfo.timestamp
            lastExitTimestamp.save(sharedPreferences, timestamp)
        }
    }

    companion object {
        private const val LOG_TAG = "AppExitDataReportJob"

        /**
         * Maps an exit reason code to its constant name. A code not listed becomes
         * "REASON_UNKNOWN_" followed by the number: 99 gives "REASON_UNKNOWN_99". This keeps it
         * distinct from the plain "REASON_UNKNOWN" of the REASON_UNKNOWN constant.
         */
        fun reasonName(reason: Int): String =
            when (reason) {
                ApplicationExitInfo.REASON_UNKNOWN -> {
                    "REASON_UNKNOWN"
                }
                ApplicationExitInfo.REASON_ANR -> {
                    "REASON_ANR"
                }
                ApplicationExitInfo.REASON_CRASH -> {
                    "REASON_CRASH"
                }
                ApplicationExitInfo.REASON_CRASH_NATIVE -> {
                    "REASON_CRASH_NATIVE"
                }
                ApplicationExitInfo.REASON_DEPENDENCY_DIED -> {
                    "REASON_DEPENDENCY_DIED"
                }
                ApplicationExitInfo.REASON_EXCESSIVE_RESOURCE_USAGE -> {
                    "REASON_EXCESSIVE_RESOURCE_USAGE"
                }
                ApplicationExitInfo.REASON_EXIT_SELF -> {
                    "REASON_EXIT_SELF"
                }
                ApplicationExitInfo.REASON_FREEZER -> {
                    "REASON_FREEZER"
                }
                ApplicationExitInfo.REASON_INITIALIZATION_FAILURE -> {
                    "REASON_INITIALIZATION_FAILURE"
                }
                ApplicationExitInfo.REASON_LOW_MEMORY -> {
                    "REASON_LOW_MEMORY"
                }
                ApplicationExitInfo.REASON_OTHER -> {
                    "REASON_OTHER"
                }
                ApplicationExitInfo.REASON_PACKAGE_STATE_CHANGE -> {
                    "REASON_PACKAGE_STATE_CHANGE"
                }
                ApplicationExitInfo.REASON_PACKAGE_UPDATED -> {
                    "REASON_PACKAGE_UPDATED"
                }
                ApplicationExitInfo.REASON_PERMISSION_CHANGE -> {
                    "REASON_PERMISSION_CHANGE"
                }
                ApplicationExitInfo.REASON_SIGNALED -> {
                    "REASON_SIGNALED"
                }
                // doWork filters this reason out, so this name only appears when reportExitInfos
                // is called with such an exit directly.
                ApplicationExitInfo.REASON_USER_REQUESTED -> {
                    "REASON_USER_REQUESTED"
                }
                ApplicationExitInfo.REASON_USER_STOPPED -> {
                    "REASON_USER_STOPPED"
                }
                else -> {
                    "REASON_UNKNOWN_${reason}"
                }
            }

        /**
         * Maps a process importance code to its constant name. An unlisted code becomes
         * "IMPORTANCE_" followed by the number, with no "UNKNOWN" in it: 50 gives "IMPORTANCE_50".
         * The importance is the one recorded for the process when it exited.
         */
        fun importanceName(importance: Int): String =
            when (importance) {
                ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED -> {
                    "IMPORTANCE_CACHED"
                }
                ActivityManager.RunningAppProcessInfo.IMPORTANCE_CANT_SAVE_STATE -> {
                    "IMPORTANCE_CANT_SAVE_STATE"
                }
                ActivityManager.RunningAppProcessInfo.IMPORTANCE_EMPTY -> {
                    "IMPORTANCE_EMPTY"
                }
                ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND -> {
                    "IMPORTANCE_FOREGROUND"
                }
                ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE -> {
                    "IMPORTANCE_FOREGROUND_SERVICE"
                }
                ActivityManager.RunningAppProcessInfo.IMPORTANCE_GONE -> {
                    "IMPORTANCE_GONE"
                }
                ActivityManager.RunningAppProcessInfo.IMPORTANCE_PERCEPTIBLE -> {
                    "IMPORTANCE_PERCEPTIBLE"
                }
                ActivityManager.RunningAppProcessInfo.IMPORTANCE_PERCEPTIBLE_PRE_26 -> {
                    "IMPORTANCE_PERCEPTIBLE_PRE_26"
                }
                ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE -> {
                    "IMPORTANCE_SERVICE"
                }
                ActivityManager.RunningAppProcessInfo.IMPORTANCE_TOP_SLEEPING -> {
                    "IMPORTANCE_TOP_SLEEPING"
                }
                ActivityManager.RunningAppProcessInfo.IMPORTANCE_TOP_SLEEPING_PRE_28 -> {
                    "IMPORTANCE_TOP_SLEEPING_PRE_28"
                }
                ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE -> {
                    "IMPORTANCE_VISIBLE"
                }
                else -> {
                    "IMPORTANCE_$importance"
                }
            }
    }
}
