/*
 * Wraps several unrelated one-argument operations in a function object whose branch is fixed by
 * the selector given at construction, so every call on one instance runs the same branch. Each
 * branch first casts the argument, and that cast throws on null or on the wrong type. The branch
 * then returns a constant, reads a property, runs an SQL query on the workspec table through an
 * r6.b_2 argument, or passes a String to TickerWorker.d. Callers must pair each selector with the
 * argument type its branch expects, since nothing is checked before the cast.
 */
package app.tripplan.protocol

import android.view.View
import androidx.compose.ui.layout.Placeable
import androidx.datastore.core.CorruptionException
import androidx.room.util.h_2
import androidx.work.BackoffPolicy
import androidx.work.NetworkType
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.e_2
import androidx.work.impl.utils.l_2
import com.zalririx.sdk.internal.services.scheduling.TickerWorker
import com.cytadex.transit.TransitStop
import s1.e2_2
import s7.f0_2
import s7.t_2
import java.util.ArrayList

class ConnectionDispatcher(
    private val selector: Int
) : (Any?) -> Any? {

    /**
     * Selectors 0 to 6 have their own branches. Any other Int, including a negative one, falls to
     * the else branch, which needs a String argument.
     */
    override fun invoke(value: Any?): Any? {
        when (selector) {
            // This branch only casts the argument. The exception is never read and the result is
            // always null.
            0 -> {
                (value as CorruptionException)
                return null
            }
            1 -> {
                value as Placeable.PlacementScope
                return Unit
            }
            // Returns property c of the e2_2 argument as it is.
            2 -> {
                value as e2_2
                return value.c
            }
            // Builds one t_2 for each workspec row whose state column equals 1, adding them in the
            // order the rows are read. No matching rows gives an empty list.
            3 -> {
                value as r6.b_2
                val statement: r6.d_2 = value.f2("SELECT * FROM workspec WHERE state=1")
                val list: ArrayList<t_2>
                // The try/finally closes the statement even when a column lookup, a row read or a
                // conversion throws. In that case the exception propagates and no list is
                // returned.
                try {
                    // Each Int from h_2.c is computed once before the loop and reused as the
                    // column argument on every row.
                    val idIndex: Int = h_2.c(statement, "id")
                    val stateIndex: Int = h_2.c(statement, "state")
                    val workerClassNameIndex: Int = h_2.c(statement, "worker_class_name")
                    val inputMergerClassNameIndex: Int = h_2.c(statement, "input_merger_class_name")
                    val inputIndex: Int = h_2.c(statement, "input")
                    val outputIndex: Int = h_2.c(statement, "output")
                    val initialDelayIndex: Int = h_2.c(statement, "initial_delay")
                    val intervalDurationIndex: Int = h_2.c(statement, "interval_duration")
                    val flexDurationIndex: Int = h_2.c(statement, "flex_duration")
                    val runAttemptCountIndex: Int = h_2.c(statement, "run_attempt_count")
                    val backoffPolicyIndex: Int = h_2.c(statement, "backoff_policy")
                    val backoffDelayDurationIndex: Int = h_2.c(statement, "backoff_delay_duration")
                    val lastEnqueueTimeIndex: Int = h_2.c(statement, "last_enqueue_time")
                    val minimumRetentionDurationIndex: Int = h_2.c(statement, "minimum_retention_duration")
                    val scheduleRequestedAtIndex: Int = h_2.c(statement, "schedule_requested_at")
                    val runInForegroundIndex: Int = h_2.c(statement, "run_in_foreground")
                    val outOfQuotaPolicyIndex: Int = h_2.c(statement, "out_of_quota_policy")
                    val periodCountIndex: Int = h_2.c(statement, "period_count")
                    val generationIndex: Int = h_2.c(statement, "generation")
                    val nextScheduleTimeOverrideIndex: Int = h_2.c(statement, "next_schedule_time_override")
                    val nextScheduleTimeOverrideGenerationIndex: Int = h_2.c(statement, "next_schedule_time_override_generation")
                    val stopReasonIndex: Int = h_2.c(statement, "stop_reason")
                    val traceTagIndex: Int = h_2.c(statement, "trace_tag")
                    val backoffOnSystemInterruptionsIndex: Int = h_2.c(statement, "backoff_on_system_interruptions")
                    val requiredNetworkTypeIndex: Int = h_2.c(statement, "required_network_type")
                    val requiredNetworkRequestIndex: Int = h_2.c(statement, "required_network_request")
                    val requiresChargingIndex: Int = h_2.c(statement, "requires_charging")
                    val requiresDeviceIdleIndex: Int = h_2.c(statement, "requires_device_idle")
                    val requiresBatteryNotLowIndex: Int = h_2.c(statement, "requires_battery_not_low")
                    val requiresStorageNotLowIndex: Int = h_2.c(statement, "requires_storage_not_low")
                    val triggerContentUpdateDelayIndex: Int = h_2.c(statement, "trigger_content_update_delay")
                    val triggerMaxContentDelayIndex: Int = h_2.c(statement, "trigger_max_content_delay")
                    val contentUriTriggersIndex: Int = h_2.c(statement, "content_uri_triggers")
                    list = ArrayList<t_2>()
                    // Loops while Z1 returns true. The body reads every value from the current row
                    // through the indices above.
                    while (statement.Z1()) {
                        val id: String = statement.F1(idIndex)
                        // Integer columns are read with getLong and narrowed with toInt, which
                        // keeps only the low 32 bits. Enum-like columns are then handed to f0_2
                        // helpers.
                        val state: WorkInfo.State = f0_2.f(statement.getLong(stateIndex).toInt())
                        val workerClassName: String = statement.F1(workerClassNameIndex)
                        val inputMergerClassName: String = statement.F1(inputMergerClassNameIndex)
                        val blob: ByteArray = statement.getBlob(inputIndex)
                        val defaultData: e_2 = e_2.b
                        val input: e_2 = e_2.b_2.a(blob)
                        val output: e_2 = e_2.b_2.a(statement.getBlob(outputIndex))
                        val initialDelay: Long = statement.getLong(initialDelayIndex)
                        val intervalDuration: Long = statement.getLong(intervalDurationIndex)
                        val flexDuration: Long = statement.getLong(flexDurationIndex)
                        val runAttemptCount: Int = statement.getLong(runAttemptCountIndex).toInt()
                        val backoffPolicy: BackoffPolicy = f0_2.c(statement.getLong(backoffPolicyIndex).toInt())
                        val backoffDelayDuration: Long = statement.getLong(backoffDelayDurationIndex)
                        val lastEnqueueTime: Long = statement.getLong(lastEnqueueTimeIndex)
                        val minimumRetentionDuration: Long = statement.getLong(minimumRetentionDurationIndex)
                        val scheduleRequestedAt: Long = statement.getLong(scheduleRequestedAtIndex)
                        // Flag columns become true for any non-zero value, so 1 and 2 both give
                        // true and only 0 gives false.
                        val runInForeground = statement.getLong(runInForegroundIndex).toInt() != 0
                        val outOfQuotaPolicy: OutOfQuotaPolicy = f0_2.e(statement.getLong(outOfQuotaPolicyIndex).toInt())
                        val periodCount: Int = statement.getLong(periodCountIndex).toInt()
                        val generation: Int = statement.getLong(generationIndex).toInt()
                        val nextScheduleTimeOverride: Long = statement.getLong(nextScheduleTimeOverrideIndex)
                        val nextScheduleTimeOverrideGeneration: Int = statement.getLong(nextScheduleTimeOverrideGenerationIndex).toInt()
                        val stopReason: Int = statement.getLong(stopReasonIndex).toInt()
                        // trace_tag and backoff_on_system_interruptions are the only columns
                        // checked with isNull; every other column is read directly.
                        val traceTag: String? = if (statement.isNull(traceTagIndex)) null else statement.F1(traceTagIndex)
                        val backoffOnSystemInterruptionsValue: Int? = if (statement.isNull(backoffOnSystemInterruptionsIndex)) null else statement.getLong(backoffOnSystemInterruptionsIndex).toInt()
                        // This is a three-way result: a null column stays null, 0 gives false and
                        // any other number gives true.
                        val backoffOnSystemInterruptions: Boolean? = if (backoffOnSystemInterruptionsValue == null) null else backoffOnSystemInterruptionsValue != 0
                        val requiredNetworkType: NetworkType = f0_2.d(statement.getLong(requiredNetworkTypeIndex).toInt())
                        val requiredNetworkRequest: l_2 = f0_2.j(statement.getBlob(requiredNetworkRequestIndex))
                        val requiresCharging = statement.getLong(requiresChargingIndex).toInt() != 0
                        val requiresDeviceIdle = statement.getLong(requiresDeviceIdleIndex).toInt() != 0
                        val requiresBatteryNotLow = statement.getLong(requiresBatteryNotLowIndex).toInt() != 0
                        val requiresStorageNotLow = statement.getLong(requiresStorageNotLowIndex).toInt() != 0
                        val triggerContentUpdateDelay: Long = statement.getLong(triggerContentUpdateDelayIndex)
                        val triggerMaxContentDelay: Long = statement.getLong(triggerMaxContentDelayIndex)
                        val contentUriTriggers = f0_2.a(statement.getBlob(contentUriTriggersIndex))
                        // The nine constraint values are bundled into androidx.work.d_2. That
                        // object goes to t_2 as a single argument between flexDuration and
                        // runAttemptCount.
                        val constraints = androidx.work.d_2(
                            requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle,
                            requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay,
                            contentUriTriggers
                        )
                        list.add(
                            t_2(
                                id, state, workerClassName, inputMergerClassName, input, output, initialDelay,
                                intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy,
                                backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt,
                                runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride,
                                nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions
                            )
                        )
                    }
                } finally {
                    statement.close()
                }
                return list
            }
            // Answers whether at least one workspec row has a state value outside 2, 3 and 5.
            4 -> {
                value as r6.b_2
                val statement: r6.d_2 = value.f2(
                    "SELECT COUNT(*) > 0 FROM workspec WHERE state NOT IN (2, 3, 5) LIMIT 1"
                )
                val hasUnfinishedWork: Boolean
                try {
                    // COUNT(*) > 0 yields one row holding 0 or 1, read from column 0. If Z1
                    // returns false, the result falls back to false.
                    hasUnfinishedWork = if (statement.Z1()) statement.getLong(0).toInt() != 0 else false
                } finally {
                    statement.close()
                }
                return hasUnfinishedWork
            }
            5 -> {
                value as TransitStop
                return value.name
            }
            // Like selector 1, this branch only casts and returns Unit.
            6 -> {
                value as View
                return Unit
            }
            else -> {
                // Every selector not matched above lands here. A null or non-String argument makes
                // the cast throw before TickerWorker.d is reached.
                return TickerWorker.d(value as String)
            }
        }
    }
}
