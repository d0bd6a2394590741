/*
 * Bundles several one-argument functions behind one class and chooses the behaviour from the kind
 * fixed at construction. Kinds 0 to 4 are small conversions and lookups. Kinds 5 and 6 run queries
 * on the database connection given as the argument and return fully built lists. Any other kind
 * maps a journey-tracking idle reason to a ticketing reason. Each branch casts its argument, so an
 * argument of the wrong type for the kind throws a ClassCastException. Both query branches close
 * their statement in a finally block, so the statement is released even when a read fails.
 */
package util.time

import androidx.compose.animation.core.p1_2
import androidx.room.util.h_2
import androidx.work.Constraints
import androidx.work.Data
import com.zalririx.sdk.api.services.http.UrlQueryParam
import com.zalririx.sdk.api.services.http.UrlQueryParams
import com.zalririx.sdk.api.services.tracking.JourneyTracking
import com.cytadex.ticketing.zalririx.model.ZalririxReason
import com.cytadex.tripplanner.TripPlannerIntermediateLocation
import database.DatabaseConnection
import transit.metro.TransitStopPlatform2
import work.model.WorkInfoMapper
import work.model.WorkTypeConverters

public class DispatchFunction(@JvmField public val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // True only for a hyphen; any other character gives false.
            0 -> (value as Char) == '-'
            1 -> (value as TripPlannerIntermediateLocation).location
            2 -> {
                val platform = value as TransitStopPlatform2
                // The line ids are wrapped as a lazy sequence, so no list copy is made here. The
                // sequence and a value built from the platform both go to the helper, and its
                // result is returned.
                kotlin.sequences.a_2.v(platform.lineIds.asSequence(), p1_2(platform, 18))
            }
            3 -> UrlQueryParams.b(value as UrlQueryParam)
            4 -> Unit
            5 -> {
                val connection = value as DatabaseConnection
                // DISTINCT makes each work spec id appear once even when several SystemIdInfo rows
                // share it. The id is read from column 0, the only column selected, and an empty
                // table gives an empty list.
                val _statement = connection.prepare("SELECT DISTINCT work_spec_id FROM SystemIdInfo")
                try {
                    val _arrayList = ArrayList<String>()
                    while (_statement.step()) {
                        val _tmpDatabaseId: String = _statement.getText(0)
                        _arrayList.add(_tmpDatabaseId)
                    }
                    _arrayList
                } finally {
                    _statement.close()
                }
            }
            6 -> {
                val connection = value as DatabaseConnection
                // Selects the work specs whose state is stored as 0 and whose
                // schedule_requested_at is not -1, returning every column. Each row becomes a
                // WorkInfoMapper carrying its own Constraints.
                val query = connection.prepare("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at<>-1")
                try {
                    // Column indexes are resolved once by name before the loop, so the loop reads
                    // by position and does not depend on the column order in the table.
                    val _stmtId0SystemId: Int = h_2.c(query, "id")
                    val _stmtId0State: Int = h_2.c(query, "state")
                    val _stmtId0WorkerClassName: Int = h_2.c(query, "worker_class_name")
                    val _stmtId0InputMergerClassName: Int = h_2.c(query, "input_merger_class_name")
                    val _stmtId0Input: Int = h_2.c(query, "input")
                    val _stmtId0Output: Int = h_2.c(query, "output")
                    val _stmtId0InitialDelay: Int = h_2.c(query, "initial_delay")
                    val _stmtId0IntervalDuration: Int = h_2.c(query, "interval_duration")
                    val _stmtId0FlexDuration: Int = h_2.c(query, "flex_duration")
                    val _stmtId0RunAttemptCount: Int = h_2.c(query, "run_attempt_count")
                    val _stmtId0BackoffPolicy: Int = h_2.c(query, "backoff_policy")
                    val _stmtId0BackoffDelayDuration: Int = h_2.c(query, "backoff_delay_duration")
                    val _stmtId0LastEnqueueTime: Int = h_2.c(query, "last_enqueue_time")
                    val _stmtId0MinimumRetentionDuration: Int = h_2.c(query, "minimum_retention_duration")
                    val _stmtId0ScheduleRequestedAt: Int = h_2.c(query, "schedule_requested_at")
                    val _stmtId0RunInForeground: Int = h_2.c(query, "run_in_foreground")
                    val _stmtId0OutOfQuotaPolicy: Int = h_2.c(query, "out_of_quota_policy")
                    val _stmtId0PeriodCount: Int = h_2.c(query, "period_count")
                    val _stmtId0Generation: Int = h_2.c(query, "generation")
                    val _stmtId0NextScheduleTimeOverride: Int = h_2.c(query, "next_schedule_time_override")
                    val _stmtId0NextScheduleTimeOverrideGeneration: Int = h_2.c(query, "next_schedule_time_override_generation")
                    val _stmtId0StopReason: Int = h_2.c(query, "stop_reason")
                    val _stmtId0TraceTag: Int = h_2.c(query, "trace_tag")
                    val _stmtId0BackoffOnSystemInterruptions: Int = h_2.c(query, "backoff_on_system_interruptions")
                    val _stmtId0RequiredNetworkType: Int = h_2.c(query, "required_network_type")
                    val _stmtId0RequiredNetworkRequest: Int = h_2.c(query, "required_network_request")
                    val _stmtId0RequiresCharging: Int = h_2.c(query, "requires_charging")
                    val _stmtId0RequiresDeviceIdle: Int = h_2.c(query, "requires_device_idle")
                    val _stmtId0RequiresBatteryNotLow: Int = h_2.c(query, "requires_battery_not_low")
                    val _stmtId0RequiresStorageNotLow: Int = h_2.c(query, "requires_storage_not_low")
                    val _stmtId0ContentTriggerUpdateDelay: Int = h_2.c(query, "trigger_content_update_delay")
                    val _stmtId0ContentTriggerMaxDelay: Int = h_2.c(query, "trigger_max_content_delay")
                    val _stmtId0ContentUriTriggers: Int = h_2.c(query, "content_uri_triggers")
                    val _result: MutableList<WorkInfoMapper> = ArrayList()
                    while (query.step()) {
                        val _tmpId: String = query.getText(_stmtId0SystemId)
                        // Enumerated columns such as state, backoff policy, out-of-quota policy
                        // and network type are stored as integers. Each is read as a Long,
                        // narrowed to Int, and turned back into its type through
                        // WorkTypeConverters.
                        val _tmpState = WorkTypeConverters.intToState(query.getLong(_stmtId0State).toInt())
                        val _tmpWorkerClassName: String = query.getText(_stmtId0WorkerClassName)
                        val _tmpInputMergerClassName: String = query.getText(_stmtId0InputMergerClassName)
                        // Input and output are stored as blobs and rebuilt with
                        // Data.fromByteArray.
                        val _tmpInput = Data.fromByteArray(query.getBlob(_stmtId0Input))
                        val _tmpOutput = Data.fromByteArray(query.getBlob(_stmtId0Output))
                        val _tmpInitialDelay: Long = query.getLong(_stmtId0InitialDelay)
                        val _tmpIntervalDuration: Long = query.getLong(_stmtId0IntervalDuration)
                        val _tmpFlexDuration: Long = query.getLong(_stmtId0FlexDuration)
                        // Counts such as run attempts, period count, generation and stop reason
                        // are read as Long and narrowed with toInt, which keeps only the low 32
                        // bits if a stored value exceeds the Int range.
                        val _tmpRunAttemptCount: Int = query.getLong(_stmtId0RunAttemptCount).toInt()
                        val _tmpBackoffPolicy = WorkTypeConverters.intToBackoffPolicy(query.getLong(_stmtId0BackoffPolicy).toInt())
                        val _tmpBackoffDelayDuration: Long = query.getLong(_stmtId0BackoffDelayDuration)
                        val _tmpLastEnqueueTime: Long = query.getLong(_stmtId0LastEnqueueTime)
                        val _tmpMinimumRetentionDuration: Long = query.getLong(_stmtId0MinimumRetentionDuration)
                        val _tmpScheduleRequestedAt: Long = query.getLong(_stmtId0ScheduleRequestedAt)
                        // Boolean columns are stored as integers, and any non-zero value means
                        // true: 1 gives true and 0 gives false.
                        val _tmpIsRunInForeground: Boolean = query.getLong(_stmtId0RunInForeground).toInt() != 0
                        val _tmpOutOfQuotaPolicy = WorkTypeConverters.intToOutOfQuotaPolicy(query.getLong(_stmtId0OutOfQuotaPolicy).toInt())
                        val _tmpPeriodCount: Int = query.getLong(_stmtId0PeriodCount).toInt()
                        val _tmpGeneration: Int = query.getLong(_stmtId0Generation).toInt()
                        val _tmpNextScheduleTimeOverride: Long = query.getLong(_stmtId0NextScheduleTimeOverride)
                        val _tmpNextScheduleTimeOverrideGeneration: Int =
                            query.getLong(_stmtId0NextScheduleTimeOverrideGeneration).toInt()
                        val _tmpStopReason: Int = query.getLong(_stmtId0StopReason).toInt()
                        // trace_tag may be NULL in the row, in which case it stays null instead of
                        // being read as text.
                        val _tmpTraceTag: String? =
                            if (query.isNull(_stmtId0TraceTag)) null else query.getText(_stmtId0TraceTag)
                        // This flag has three states: NULL stays null, 0 becomes false and any
                        // other number becomes true, so callers can tell an unset value from
                        // false.
                        val _tmpBackoffOnSystemInterruptionsValue: Int? =
                            if (query.isNull(_stmtId0BackoffOnSystemInterruptions)) {
                                null
                            } else {
                                query.getLong(_stmtId0BackoffOnSystemInterruptions).toInt()
                            }
                        val _tmpBackoffOnSystemInterruptions: Boolean? = _tmpBackoffOnSystemInterruptionsValue?.let {
                            (it) != 0
                        }
                        val _tmpRequiredNetworkType =
                            WorkTypeConverters.intToNetworkType(query.getLong(_stmtId0RequiredNetworkType).toInt())
                        // The network request and the content URI triggers are stored as blobs and
                        // decoded by WorkTypeConverters.
                        val _tmpRequiredNetworkRequestCompat =
                            WorkTypeConverters.toNetworkRequest(query.getBlob(_stmtId0RequiredNetworkRequest))
                        val _tmpRequiresCharging: Boolean = query.getLong(_stmtId0RequiresCharging).toInt() != 0
                        val _tmpRequiresDeviceIdle: Boolean = query.getLong(_stmtId0RequiresDeviceIdle).toInt() != 0
                        val _tmpRequiresBatteryNotLow: Boolean = query.getLong(_stmtId0RequiresBatteryNotLow).toInt() != 0
                        val _tmpRequiresStorageNotLow: Boolean = query.getLong(_stmtId0RequiresStorageNotLow).toInt() != 0
                        val _tmpContentTriggerUpdateDelayMillis: Long = query.getLong(_stmtId0ContentTriggerUpdateDelay)
                        val _tmpContentTriggerMaxDelayMillis: Long = query.getLong(_stmtId0ContentTriggerMaxDelay)
                        val _tmpContentUriTriggers =
                            WorkTypeConverters.toContentUriTriggers(query.getBlob(_stmtId0ContentUriTriggers))
                        // Constraints takes the network request before the network type. The
                        // argument order must match its constructor, because neighbouring
                        // parameters share the types Boolean and Long, so a swap would still
                        // compile.
                        val _tmpConstraints = Constraints(
                            _tmpRequiredNetworkRequestCompat, _tmpRequiredNetworkType,
                            _tmpRequiresCharging,
                            _tmpRequiresDeviceIdle,
                            _tmpRequiresBatteryNotLow,
                            _tmpRequiresStorageNotLow,
                            _tmpContentTriggerUpdateDelayMillis, _tmpContentTriggerMaxDelayMillis,
                            _tmpContentUriTriggers
                        )
                        // Values are passed in column order, except that the constraints come
                        // right after flex duration. Because many adjacent parameters are Long or
                        // Int, a reordering here would also compile without error.
                        val _item1 = WorkInfoMapper(
                            _tmpId, _tmpState, _tmpWorkerClassName, _tmpInputMergerClassName, _tmpInput,
                            _tmpOutput, _tmpInitialDelay, _tmpIntervalDuration, _tmpFlexDuration,
                            _tmpConstraints, _tmpRunAttemptCount, _tmpBackoffPolicy,
                            _tmpBackoffDelayDuration, _tmpLastEnqueueTime, _tmpMinimumRetentionDuration,
                            _tmpScheduleRequestedAt, _tmpIsRunInForeground, _tmpOutOfQuotaPolicy,
                            _tmpPeriodCount, _tmpGeneration, _tmpNextScheduleTimeOverride,
                            _tmpNextScheduleTimeOverrideGeneration, _tmpStopReason, _tmpTraceTag,
                            _tmpBackoffOnSystemInterruptions
                        )
                        _result.add(_item1)
                    }
                    _result
                } finally {
                    query.close()
                }
            }
            else -> {
                val reason = value as JourneyTracking.TrackingIdleReason
                // This when is used as the returned value over an enum with no else, so it must
                // cover every constant. A constant added to the enum stops this from compiling
                // until it is mapped.
                when (reason) {
                    // A missing location service maps to the matching not-available reason.
                    JourneyTracking.TrackingIdleReason.LOCATION_SERVICE_NOT_AVAILABLE ->
                        ZalririxReason.LocationServiceNotAvailable
                    JourneyTracking.TrackingIdleReason.LOCATION_SERVICES_INSUFFICIENT_ACCURACY_PERMISSION ->
                        ZalririxReason.LocationServiceInsufficientAccuracyPermission
                    JourneyTracking.TrackingIdleReason.LOCATION_SERVICES_WRONG_ACCURACY ->
                        ZalririxReason.LocationServiceInsufficientAccuracyPermission
                }
            }
        }
    }
}
