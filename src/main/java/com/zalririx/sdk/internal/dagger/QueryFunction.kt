/*
 * Implements a one-argument function whose body is picked by kind. Kind 0 returns
 * ItinerariesState.create called with the four captured values and the input. Kinds 1 and 2 pass a
 * SELECT with three placeholders, on metro_info or metro_migration, to the connection given as
 * input, and turn the columns of one row into an entity or return null. Any other kind forwards
 * all five values to a single call. The captured arguments are untyped and each branch casts them
 * itself, so whoever creates the function must pair kind with arguments of the matching types.
 */
package com.zalririx.sdk.internal.dagger

import androidx.room.util.h_2
import com.braze.storage.ICardStorageProvider
import com.zalririx.sdk.internal.stateMachine.domains.JourneyState
import com.zalririx.sdk.internal.telemetry.TelemetryService
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.commons.geo.Polylon
import com.cytadex.data.gtfs.MetroReportCategory
import com.cytadex.data.gtfs.migration.MetroMigrationDirtyIds
import com.cytadex.data.gtfs.migration.MetroMigrationInfoEntity
import app.util.flag.AtomicFlag
import gtfs.migration.MetroMigrationDaoImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.r_2
import app.metro.info.MetroInfoDaoImpl
import org.json.JSONArray
import r6.b_2
import serialization.BinarySerializer
import serialization.ListCoder
import transit.metro.MetroInfoEntity

// Runs one of several function bodies, selected by [kind], on the captured arguments.
class QueryFunction(
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * The type the input needs depends on kind: a JourneyState for 0, the connection for 1 and 2,
     * and for any other kind it is passed on without a cast. Each cast throws if a value has
     * another type, so a wrong pairing of kind and arguments fails only when the function is
     * invoked, not when it is constructed.
     */
    override fun invoke(input: Any?): Any? =
        when (kind) {
            // Kind 0 runs no query: it casts the captured values in order to the flow, the flag,
            // the scope and the telemetry service, and returns whatever ItinerariesState.create
            // gives back for them plus the journey state.
            0 -> ItinerariesState.create(
                arg1 as r_2<*>,
                arg2 as AtomicFlag,
                arg3 as CoroutineScope,
                arg4 as TelemetryService,
                input as JourneyState
            )

            1 -> {
                // The three strings are the lookup key; they are cast in the same order as the
                // three placeholders in the query text, and arg4 must be a MetroInfoDaoImpl.
                val metroId = arg1 as String
                val metroRevision = arg2 as String
                val metroLanguage = arg3 as String
                val receiver = arg4 as MetroInfoDaoImpl
                val connection = input as b_2
                val statement = connection.f2(
                    "SELECT * FROM metro_info WHERE metro_id = ? AND metro_revision = ? " +
                        "AND metro_language = ?"
                )
                // The try begins right after the statement is obtained, so the finally block
                // closes it on every exit: the null result, the entity, or an exception thrown
                // while binding, reading or decoding.
                try {
                    // Positions 1, 2 and 3 go with id, revision and language, matching the
                    // left-to-right order of the ? placeholders in the WHERE clause.
                    statement.L(1, metroId)
                    statement.L(2, metroRevision)
                    statement.L(3, metroLanguage)
                    // All fourteen column indices are looked up by name once, before any row value
                    // is read, and each is converted with toInt(). The same names appear in the
                    // SELECT's table, so renaming a column means changing it here too.
                    val metroIdColIndex =
                        h_2.c(statement, "metro_id").toInt()
                    val metroRevisionColIndex =
                        h_2.c(statement, "metro_revision").toInt()
                    val metroLanguageColIndex =
                        h_2.c(statement, "metro_language").toInt()
                    val metroNameColIndex =
                        h_2.c(statement, "metro_name").toInt()
                    val metroClassColIndex =
                        h_2.c(statement, "metro_class").toInt()
                    val timeZoneColIndex =
                        h_2.c(statement, "time_zone").toInt()
                    val boundsColIndex =
                        h_2.c(statement, "bounds").toInt()
                    val defaultLocationColIndex =
                        h_2.c(statement, "default_location").toInt()
                    val countryIdColIndex =
                        h_2.c(statement, "country_id").toInt()
                    val countryNameColIndex =
                        h_2.c(statement, "country_name").toInt()
                    val countryCodeColIndex =
                        h_2.c(statement, "country_code").toInt()
                    val localDayChangeTimeColIndex =
                        h_2.c(statement, "local_day_change_time").toInt()
                    val lineReportCategoriesColIndex =
                        h_2.c(statement, "line_report_categories").toInt()
                    val stopReportCategoriesColIndex =
                        h_2.c(statement, "stop_report_categories").toInt()
                    // A MetroInfoEntity is built only when statement.Z1() returns true; otherwise
                    // the function returns null. Z1() is called once, so at most one entity comes
                    // back.
                    val _result = if (statement.Z1()) {
                        val _tmpMetroId: String
                        // Text columns are read with F1 into non-null String locals, and all four
                        // blob columns below are decoded with no isNull check, unlike the nullable
                        // dirty-id columns in kind 2.
                        _tmpMetroId = statement.F1(metroIdColIndex)
                        val _tmpMetroRevision: String
                        _tmpMetroRevision = statement.F1(metroRevisionColIndex)
                        val _tmpMetroLanguage: String
                        _tmpMetroLanguage = statement.F1(metroLanguageColIndex)
                        val _tmpMetroName: String
                        _tmpMetroName = statement.F1(metroNameColIndex)
                        val _tmpMetroClass: String
                        _tmpMetroClass = statement.F1(metroClassColIndex)
                        val _tmpTimeZone: String
                        _tmpTimeZone = statement.F1(timeZoneColIndex)
                        val _tmp: ByteArray
                        // Bounds are stored as a serialized blob and decoded with Polylon.READER,
                        // whose reader builds a Polylon.
                        _tmp = statement.getBlob(boundsColIndex)
                        val _tmpBounds: Polylon
                        receiver.converter
                        // The decoded value is cast to Polylon; a result of another type throws
                        // here, still inside the try, so the statement is closed anyway.
                        _tmpBounds = BinarySerializer.fromBytes(_tmp, Polylon.READER) as Polylon
                        val _tmp_1: ByteArray
                        _tmp_1 = statement.getBlob(defaultLocationColIndex)
                        val _tmpDefaultLocation: LatLonE6
                        receiver.converter
                        // The default location is decoded from its own blob with LatLonE6.READER
                        // and assigned without an explicit cast.
                        _tmpDefaultLocation = BinarySerializer.fromBytes(_tmp_1, LatLonE6.READER)
                        val _tmpCountryId: String
                        _tmpCountryId = statement.F1(countryIdColIndex)
                        val _tmpCountryName: String
                        _tmpCountryName = statement.F1(countryNameColIndex)
                        val _tmpCountryCode: String
                        _tmpCountryCode = statement.F1(countryCodeColIndex)
                        val _tmpLocalDayChangeTime: Long
                        _tmpLocalDayChangeTime = statement.getLong(localDayChangeTimeColIndex)
                        val _tmp_2: ByteArray
                        _tmp_2 = statement.getBlob(lineReportCategoriesColIndex)
                        val _tmpLineReportCategories: List<MetroReportCategory>
                        receiver.converter
                        // Line and stop report categories use the same decoding, a list read with
                        // ListCoder.of(MetroReportCategory.CODER), each from its own blob column.
                        _tmpLineReportCategories =
                            BinarySerializer.fromBytes(_tmp_2, ListCoder.of(MetroReportCategory.CODER))
                        val _tmp_3: ByteArray
                        _tmp_3 = statement.getBlob(stopReportCategoriesColIndex)
                        val _tmpStopReportCategories: List<MetroReportCategory>
                        receiver.converter
                        _tmpStopReportCategories =
                            BinarySerializer.fromBytes(_tmp_3, ListCoder.of(MetroReportCategory.CODER))
                        // Values are passed by position, so this order must match the
                        // MetroInfoEntity constructor: the three key strings first and the two
                        // category lists last.
                        MetroInfoEntity(_tmpMetroId,
                            _tmpMetroRevision,
                            _tmpMetroLanguage,
                            _tmpMetroName,
                            _tmpMetroClass,
                            _tmpTimeZone,
                            _tmpBounds,
                            _tmpDefaultLocation,
                            _tmpCountryId,
                            _tmpCountryName,
                            _tmpCountryCode,
                            _tmpLocalDayChangeTime,
                            _tmpLineReportCategories,
                            _tmpStopReportCategories)
                    } else {
                        null
                    }
                    // _result is the value of the try expression; the finally block runs after it
                    // is computed and does not change it.
                    _result
                } finally {
                    statement.close()
                }
            }

            2 -> {
                // Kind 2 follows the kind 1 pattern for metro_migration, keyed by the metro id
                // plus the from and to revisions; arg4 must be a MetroMigrationDaoImpl and the
                // input is again the connection.
                val metroId = arg1 as String
                val fromMetroRevision = arg2 as String
                val toMetroRevision = arg3 as String
                val receiver = arg4 as MetroMigrationDaoImpl
                val connection = input as b_2
                val statement = connection.f2(
                    "SELECT * FROM metro_migration WHERE metro_id = ? AND from_Metro_Revision " +
                        "= ? AND to_metro_revision = ?"
                )
                try {
                    statement.L(1, metroId)
                    statement.L(2, fromMetroRevision)
                    statement.L(3, toMetroRevision)
                    val metroIdColIndex =
                        h_2.c(statement, "metro_id").toInt()
                    val fromMetroRevisionColIndex =
                        h_2.c(statement, "from_Metro_Revision").toInt()
                    val toMetroRevisionColIndex =
                        h_2.c(statement, "to_metro_revision").toInt()
                    val dirtyStopIdsColIndex =
                        h_2.c(statement, "dirty_stop_ids").toInt()
                    val dirtyLineGroupIdsColIndex =
                        h_2.c(statement, "dirty_line_group_ids").toInt()
                    val dirtyPatternIdsColIndex =
                        h_2.c(statement, "dirty_pattern_ids").toInt()
                    val dirtyShapeSegmentIdsColIndex =
                        h_2.c(statement, "dirty_shape_segment_ids").toInt()
                    val _result = if (statement.Z1()) {
                        val _tmpMetroId: String
                        _tmpMetroId = statement.F1(metroIdColIndex)
                        val _tmpFromMetroRevision: String
                        _tmpFromMetroRevision = statement.F1(fromMetroRevisionColIndex)
                        val _tmpToMetroRevision: String
                        _tmpToMetroRevision = statement.F1(toMetroRevisionColIndex)
                        val _tmp: ByteArray?
                        if (statement.isNull(dirtyStopIdsColIndex)) {
                            _tmp = null
                        } else {
                            _tmp = statement.getBlob(dirtyStopIdsColIndex)
                        }
                        val _tmpDirtyStopIds: MetroMigrationDirtyIds?
                        receiver.converters
                        _tmpDirtyStopIds = _tmp?.let {
                            BinarySerializer.fromBytes(it, MetroMigrationDirtyIds.serializer)
                        }
                        val _tmp_1: ByteArray?
                        if (statement.isNull(dirtyLineGroupIdsColIndex)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = statement.getBlob(dirtyLineGroupIdsColIndex)
                        }
                        val _tmpDirtyLineGroupIds: MetroMigrationDirtyIds?
                        receiver.converters
                        _tmpDirtyLineGroupIds = _tmp_1?.let {
                            BinarySerializer.fromBytes(it, MetroMigrationDirtyIds.serializer)
                        }
                        val _tmp_2: ByteArray?
                        if (statement.isNull(dirtyPatternIdsColIndex)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = statement.getBlob(dirtyPatternIdsColIndex)
                        }
                        val _tmpDirtyPatternIds: MetroMigrationDirtyIds?
                        receiver.converters
                        _tmpDirtyPatternIds = _tmp_2?.let {
                            BinarySerializer.fromBytes(it, MetroMigrationDirtyIds.serializer)
                        }
                        val _tmp_3: ByteArray?
                        if (statement.isNull(dirtyShapeSegmentIdsColIndex)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = statement.getBlob(dirtyShapeSegmentIdsColIndex)
                        }
                        val _tmpDirtyShapeSegmentIds: MetroMigrationDirtyIds?
                        receiver.converters
                        _tmpDirtyShapeSegmentIds = _tmp_3?.let {
                            BinarySerializer.fromBytes(it, MetroMigrationDirtyIds.serializer)
                        }
                        // These are seven values in constructor order: the three key strings, then
                        // the dirty ids for stops, line groups, patterns and shape segments.
                        MetroMigrationInfoEntity(_tmpMetroId,
                            _tmpFromMetroRevision,
                            _tmpToMetroRevision,
                            _tmpDirtyStopIds,
                            _tmpDirtyLineGroupIds,
                            _tmpDirtyPatternIds,
                            _tmpDirtyShapeSegmentIds)
                    } else {
                        null
                    }
                    _result
                } finally {
                    statement.close()
                }
            }

            else -> com.braze.models.h_2.a(arg1 as com.braze.managers.g0_2, arg2 as ICardStorageProvider,
                    arg3 as com.braze.analytics.b_2, arg4 as JSONArray, input)
        }
}
