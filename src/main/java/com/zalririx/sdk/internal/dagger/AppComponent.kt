package com.zalririx.sdk.internal.dagger

import com.zalririx.sdk.internal.services.scheduling.SchedulingService
import com.zalririx.sdk.internal.utils.DiagnosticsLogger

/**
 * The SDK's component: what its workers take from it. One instance serves the whole process
 * (see [ComponentFactory]), so a worker reaches the same services that the SDK listens to.
 */
interface AppComponent {
    /** The timer of the journey's scheduled checks ("TIMER_WORK_TAG"); it logs to [diagnosticsLogger]. */
    val schedulingService: SchedulingService

    /** The timer that ends an idle tracking ("TRACKING_IDLE_TIMER_WORK_TAG"). */
    val trackingIdleSchedulingService: SchedulingService

    val diagnosticsLogger: DiagnosticsLogger
}
