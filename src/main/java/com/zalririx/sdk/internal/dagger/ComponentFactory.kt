package com.zalririx.sdk.internal.dagger

import android.content.Context
import android.util.Log
import com.zalririx.sdk.internal.services.scheduling.SchedulingService
import com.zalririx.sdk.internal.services.scheduling.WorkManagerTimer
import com.zalririx.sdk.internal.utils.DiagnosticsLogger

/**
 * Holds the SDK's one [AppComponent]. [create] gives the component built for the application
 * context, building it on the first call; workers call it on every run.
 */
object ComponentFactory {

    @Volatile
    private var component: AppComponent? = null

    fun create(context: Context): AppComponent =
        component ?: synchronized(this) {
            component ?: SdkComponent(context.applicationContext, AndroidModule()).also { component = it }
        }

    /** Drops the component, so that the next [create] builds a fresh one. */
    fun reset() {
        component = null
    }

    private class SdkComponent(context: Context, androidModule: AndroidModule) : AppComponent {
        private val workManager = androidModule.provideWorkManager(context)

        override val diagnosticsLogger = DiagnosticsLogger()

        override val schedulingService: SchedulingService =
            WorkManagerTimer(workManager, "TIMER_WORK_TAG") { diagnosticsLogger.log(it) }

        // The idle timer logs only to logcat.
        override val trackingIdleSchedulingService: SchedulingService =
            WorkManagerTimer(workManager, "TRACKING_IDLE_TIMER_WORK_TAG") { Log.d(WorkManagerTimer.logTag, it) }
    }
}
