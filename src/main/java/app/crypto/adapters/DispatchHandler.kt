/*
 * Bundles several single-method callbacks into one class whose constructor value kind picks the
 * branch in serializeKey, convert and onFailure, while the other methods ignore it. apply turns
 * stored work-spec rows into WorkInfo values, computing a next run time only for enqueued work.
 * The key serializers build Tink protobuf messages from key objects and wrap them with a type URL,
 * material type, output prefix and ID requirement; parseParameters goes the other way for
 * AES-GCM-SIV templates. convert maps between app and wire models, including a shuttle zone
 * assembled from stops, patterns and per-stop restrictions. No state exists beyond kind.
 */
package app.crypto.adapters

import aead.AesCtrHmacAeadKeyParams
import aead.AesGcmSivParams
import aead.KmsEnvelopeKeyFormat
import aead.KmsEnvelopeKeyParams
import aeadconvert.AesGcmSivVariantMapper
import aeadconvert.KeyParamsMapper
import android.net.Uri
import android.util.SparseArray
import androidx.recyclerview.widget.RecyclerView
import androidx.room.h_2
import androidx.work.Data
import androidx.work.WorkInfo
import app.itinerary.legs2.ItineraryBinder
import com.cytadex.core.common.util.Converter
import binding.IndexedCallback
import bytes.ByteArrayHolder
import callbacks.BoundCallback
import app.util3.Preconditions2
import collections.CollectionUtils
import collectionutils.ItemConverter
import collectionutils.ItemMapper
import app.util3.ItemPredicate
import collections.ListTransformer
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.crypto.tink.proto.KeyData
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.cytadex.CytadexExecutors
import com.cytadex.app.help.feedback.CategoryType
import com.cytadex.app.search.locations.SearchLocationItem
import com.cytadex.app.tod.shuttle.model.TodShuttlePattern
import com.cytadex.app.tod.shuttle.model.TodShuttlePatternStopRestriction
import com.cytadex.app.tod.shuttle.model.TodShuttleStop
import com.cytadex.app.tod.shuttle.model.TodZone
import com.cytadex.auth.firebase.FirebaseAuthUtils.FirebaseAuthException
import com.cytadex.commons.geo.Polylon
import com.cytadex.gallery.EmbeddedGalleryAdapter
import com.cytadex.gallery.EmbeddedGalleryImage
import com.cytadex.network.model.ServerId
import com.cytadex.payment.confirmation.summary.discounts.Discount
import com.cytadex.ticketing.wallet.TicketWalletResult
import com.telmezo.cytadex.protocol.common.MVDayOfWeek
import com.telmezo.cytadex.protocol.metrics.MVNetworkMetrics
import com.telmezo.cytadex.protocol.tod.shuttles.MVTodShuttlePatternRestrictionType
import com.telmezo.cytadex.protocol.tod.shuttles.MVTodZone
import crash.CrashReporter
import keyparams.KeyParameters
import protomsg.AesCtrHmacAeadKeyFormatProto
import protomsg.AesCtrHmacAeadKeyProto
import protomsg.AesGcmSivParamsProto
import protomsg.AesSivKeyProto
import protomsg.HmacKeyProto2
import protomsg.KeyMessage
import protomsg.KeysetProto
import keyserial.KeyDataFactory
import keyserial.KeyFactoryResult
import keyserial.KeySerialization
import keyserial.ParametersParsing
import keyserial.ParametersSerialization
import log.LogUtils
import logging.Logger
import mapping.MappingFunction
import metrics.NetworkMetricsSnapshot
import siv.AesSivKeyHolder
import sivconvert.AesSivParamsMapper
import app.resources9.CacheClearCallable
import tickets.MotTrainPurchaseFragment
import app.resources9.RecommendedTicketsLoader
import workmodel.WorkInfoMapper
import zones.PatternIndex
import java.security.GeneralSecurityException
import java.time.DayOfWeek
import java.util.UUID

/**
 * Implements several callback interfaces at once; [kind] selects the behaviour of the methods
 * that serve more than one caller.
 */
class DispatchHandler(@JvmField val kind: Int) : OnFailureListener, ItemConverter, MappingFunction,
    KeySerialization.Function, ParametersSerialization.Function, ParametersParsing.Function, ItemMapper,
    SuccessContinuation<Any?, Any?>, RecyclerView.ChildDrawingOrderCallback, ItemPredicate {

    // Maps work spec rows to WorkInfo objects.
    @Suppress("UNCHECKED_CAST")
    override fun apply(arg: Any?): Any? {
        // A null list yields null rather than an empty list; otherwise each row becomes exactly
        // one WorkInfo, in the same order as the input.
        val rows = arg as List<WorkInfoMapper.WorkSpecRow>? ?: return null
        val result = ArrayList<WorkInfo>(rows.size)
        for (row in rows) {
            // Only the first stored progress entry is used; a row with no progress entries gets
            // Data.EMPTY.
            val progress = if (row.progress.isNotEmpty()) row.progress[0] else Data.EMPTY
            // UUID.fromString throws IllegalArgumentException if the stored id is not a
            // well-formed UUID string, which aborts the whole mapping.
            val id = UUID.fromString(row.id)
            val tags: MutableSet<String> = HashSet(row.tags)
            // A row is periodic exactly when its interval is non-zero; for example
            // intervalDuration 900000 with flexDuration 300000 gives PeriodicityInfo(900000,
            // 300000), while 0 gives null.
            val isPeriodic = row.intervalDuration != 0L
            val periodicityInfo: WorkInfo.PeriodicityInfo? =
                if (isPeriodic) WorkInfo.PeriodicityInfo(row.intervalDuration, row.flexDuration) else null

            val nextScheduleTime = if (row.state == WorkInfo.State.ENQUEUED) {
                // Inside this branch the state test is always true, so backoff applies exactly
                // when the work has run before: runAttemptCount 2 gives true, 0 gives false.
                val isBackoffApplicable = row.state == WorkInfo.State.ENQUEUED && row.runAttemptCount > 0
                WorkInfoMapper.WorkTimingCalculator.calculateNextRunTime(
                    isBackoffApplicable,
                    row.runAttemptCount,
                    row.backoffPolicy,
                    row.backoffDelay,
                    row.lastEnqueueTime,
                    row.periodCount,
                    isPeriodic,
                    row.initialDelay,
                    row.flexDuration,
                    row.intervalDuration,
                    row.nextScheduleTimeOverride
                )
            } else {
                // Work that is running, blocked, finished or cancelled reports Long.MAX_VALUE as
                // its next schedule time.
                Long.MAX_VALUE
            }

            result.add(
                WorkInfo(
                    id, row.state, tags, row.output, progress, row.runAttemptCount, row.generation,
                    row.constraints, row.initialDelay, periodicityInfo, nextScheduleTime, row.stopReason
                )
            )
        }
        return result
    }

    @Throws(GeneralSecurityException::class)
    override fun serializeKey(key: h_2): KeyDataFactory = when (kind) {
        // kind 5 serializes an AES-CTR plus HMAC AEAD key; every other kind treats the key as an
        // AES-SIV key, so a mismatched kind fails with ClassCastException at the cast.
        5 -> {
            val aeadKey = key as AesCtrHmacAeadKeyParams
            val keyBuilder = AesCtrHmacAeadKeyProto.newBuilder()
            val aesCtrKeyBuilder = KeyMessage.newBuilder()
            val aesCtrParamsBuilder = HmacKeyProto2.newBuilder()
            // The AES-CTR half is nested: the IV size goes into its params message, the params and
            // the raw AES key bytes go into the AES-CTR key message, and that message is then set
            // on the outer key.
            val ivSize = aeadKey.parameters.ivSizeBytes
            aesCtrParamsBuilder.f()
            HmacKeyProto2.setIvSize(aesCtrParamsBuilder.b as HmacKeyProto2, ivSize)
            val aesCtrParams = aesCtrParamsBuilder.b() as HmacKeyProto2
            aesCtrKeyBuilder.f()
            KeyMessage.setParams(aesCtrKeyBuilder.b as KeyMessage, aesCtrParams)
            val aesKeyBytes = (aeadKey.aesKey.bytes as ByteArrayHolder).toByteArray()
            val aesKeyValue = ByteString.e(0, aesKeyBytes.size, aesKeyBytes)
            aesCtrKeyBuilder.f()
            KeyMessage.setKeyValue(aesCtrKeyBuilder.b as KeyMessage, aesKeyValue)
            val aesCtrKey = aesCtrKeyBuilder.b() as KeyMessage
            keyBuilder.f()
            AesCtrHmacAeadKeyProto.setAesCtrKey(keyBuilder.b as AesCtrHmacAeadKeyProto, aesCtrKey)

            // The HMAC half mirrors the AES half: its params come from KeyParamsMapper, its key
            // value from the HMAC key bytes, and the finished message becomes the outer key's HMAC
            // key.
            val hmacKeyBuilder = AesCtrHmacAeadKeyFormatProto.newBuilder()
            val parameters = aeadKey.parameters
            val hmacParams = KeyParamsMapper.toHmacParams(parameters)
            hmacKeyBuilder.f()
            AesCtrHmacAeadKeyFormatProto.setParams(hmacKeyBuilder.b as AesCtrHmacAeadKeyFormatProto, hmacParams)
            val hmacKeyBytes = (aeadKey.hmacKey.bytes as ByteArrayHolder).toByteArray()
            val hmacKeyValue = ByteString.e(0, hmacKeyBytes.size, hmacKeyBytes)
            hmacKeyBuilder.f()
            AesCtrHmacAeadKeyFormatProto.setKeyValue(hmacKeyBuilder.b as AesCtrHmacAeadKeyFormatProto, hmacKeyValue)
            val hmacKey = hmacKeyBuilder.b() as AesCtrHmacAeadKeyFormatProto
            keyBuilder.f()
            AesCtrHmacAeadKeyProto.setHmacKey(keyBuilder.b as AesCtrHmacAeadKeyProto, hmacKey)
            // The outer key is emitted under the Tink AesCtrHmacAeadKey type URL as symmetric
            // material; the output prefix type is derived from the parameters' variant and the ID
            // requirement is passed through unchanged.
            KeyDataFactory.create(
                "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey",
                (keyBuilder.b() as AesCtrHmacAeadKeyProto).g(),
                KeyData.KeyMaterialType.SYMMETRIC,
                KeyParamsMapper.toOutputPrefixType(parameters.variant),
                aeadKey.idRequirement
            )
        }

        else -> {
            // AES-SIV keys carry only their key bytes in the proto; the output prefix type comes
            // from the variant through AesSivParamsMapper.
            val sivKey = key as AesSivKeyHolder
            val keyBuilder = AesSivKeyProto.newBuilder()
            val keyBytes = (sivKey.key.bytes as ByteArrayHolder).toByteArray()
            val keyValue = ByteString.e(0, keyBytes.size, keyBytes)
            keyBuilder.f()
            AesSivKeyProto.setKeyValue(keyBuilder.b as AesSivKeyProto, keyValue)
            KeyDataFactory.create(
                "type.googleapis.com/google.crypto.tink.AesSivKey",
                (keyBuilder.b() as AesSivKeyProto).g(),
                KeyData.KeyMaterialType.SYMMETRIC,
                AesSivParamsMapper.toOutputPrefixType(sivKey.parameters.variant),
                sivKey.idRequirement
            )
        }
    }

    override fun convert(arg: Any?): Any? {
        // Each kind casts its argument to one expected type without checking, so a wrong argument
        // throws ClassCastException; any kind not listed here, including unknown values, falls
        // through to the shuttle zone conversion.
        return when (kind) {
            1 -> {
                val day = arg as DayOfWeek
                // All seven java.time days are matched by name, so the throwing branch is not
                // reached for a non-null day.
                when (day) {
                    DayOfWeek.SUNDAY -> MVDayOfWeek.SUNDAY
                    DayOfWeek.MONDAY -> MVDayOfWeek.MONDAY
                    DayOfWeek.TUESDAY -> MVDayOfWeek.TUESDAY
                    DayOfWeek.WEDNESDAY -> MVDayOfWeek.WEDNESDAY
                    DayOfWeek.THURSDAY -> MVDayOfWeek.THURSDAY
                    DayOfWeek.FRIDAY -> MVDayOfWeek.FRIDAY
                    DayOfWeek.SATURDAY -> MVDayOfWeek.SATURDAY
                    else -> throw IllegalStateException("Unknown day of week type: $day")
                }
            }

            2 -> {
                val snapshot = arg as NetworkMetricsSnapshot
                // The always-present fields go through the constructor; the two bandwidth values
                // are optional and applied separately below.
                val networkMetrics = MVNetworkMetrics(
                    snapshot.networkType,
                    snapshot.networkSubtype,
                    snapshot.operatorName,
                    snapshot.countryCode,
                    snapshot.isRoaming,
                    snapshot.isMetered,
                    snapshot.isVpn,
                    snapshot.signalStrength
                )
                // -1 means the bandwidth is not known and the field stays unset
                val downstreamBandwidth = snapshot.downstreamBandwidth
                // Any value other than -1, including 0, is copied and then explicitly flagged as
                // set.
                if (downstreamBandwidth != -1) {
                    networkMetrics.downstreamBandwidth = downstreamBandwidth
                    networkMetrics.markDownstreamBandwidthSet()
                }
                val upstreamBandwidth = snapshot.upstreamBandwidth
                if (upstreamBandwidth != -1) {
                    networkMetrics.upstreamBandwidth = upstreamBandwidth
                    networkMetrics.markUpstreamBandwidthSet()
                }
                networkMetrics
            }

            // Search items and server ids both convert to the string form of their id.
            7 -> (arg as SearchLocationItem).serverId.id.toString()

            8 -> Polylon.decode(-1.0f, arg as String)

            10 -> {
                val image = arg as EmbeddedGalleryImage
                val uri = Uri.parse(image.url)
                Preconditions2.checkNotNullWithMessage(uri, "image")
                EmbeddedGalleryAdapter.Item(3, uri)
            }

            11 -> (arg as ServerId).id.toString()

            12 -> (arg as Discount).id

            16 -> (arg as ItineraryBinder).key

            else -> {
                // The fallback kind builds a TodZone in three passes: index stops by id, build
                // each pattern against that index, then convert day schedules against an index of
                // the patterns.
                val zone = arg as MVTodZone
                val metadata = zone.metadata
                Preconditions2.checkNotNullWithMessage(metadata, "metaData")

                val stops = metadata.stops
                // The stop index is keyed by the int stop id; a duplicate stop id keeps the later
                // stop because SparseArray.put replaces an existing entry.
                val stopsById = SparseArray<TodShuttleStop>(stops.size)
                for (stop in stops) {
                    val stopId = stop.stopId
                    val serverId = ServerId(stopId)
                    val location = Converter.toLatLonE6(stop.location)
                    val stopName = stop.name
                    stopsById.put(stopId, TodShuttleStop(serverId, location, stopName))
                }

                val patterns = metadata.patterns
                val patternsById = HashMap<String, TodShuttlePattern>(patterns.size)
                for (pattern in patterns) {
                    val patternId = pattern.patternId
                    val patternName = pattern.name
                    // Stop ids are resolved against stopsById through a BoundCallback that also
                    // receives the current pattern.
                    val patternStops = ListTransformer.transform(pattern.stopIds, null, BoundCallback(19, stopsById, pattern))
                    // Restrictions are read only when the field is set; otherwise stopRestrictions
                    // stays null and the pattern gets no restriction list.
                    val restrictions = if (pattern.isSetRestrictions()) pattern.restrictions else null
                    val stopRestrictions = if (restrictions != null) restrictions.stopRestrictions else null

                    var patternRestrictions: List<TodShuttlePatternStopRestriction?>? = null
                    if (!CollectionUtils.isEmpty(stopRestrictions)) {
                        val stopCount = patternStops.size
                        // The restriction list is positional, one slot per pattern stop and null
                        // where a stop has none; with 4 stops and restrictions at index 1
                        // (PICKUP_ONLY) and 6, the result is [null, PICKUP_ONLY, null, null] and
                        // index 6 is dropped. A repeated index keeps the last restriction.
                        val restrictionsByStop = arrayOfNulls<TodShuttlePatternStopRestriction>(stopCount)
                        for (restriction in stopRestrictions!!) {
                            val stopIndex = restriction.stopIndex
                            // Restrictions for stops outside the pattern are ignored
                            if (stopIndex < stopCount) {
                                // Only pickup-only and drop-off-only are mapped; any other
                                // restriction type throws and aborts the whole zone conversion.
                                restrictionsByStop[stopIndex] = when (restriction.restrictionType) {
                                    MVTodShuttlePatternRestrictionType.PICKUP_ONLY -> TodShuttlePatternStopRestriction.PICKUP_ONLY

                                    MVTodShuttlePatternRestrictionType.DROP_OFF_ONLY -> TodShuttlePatternStopRestriction.DROP_OFF_ONLY

                                    else -> throw IllegalStateException("no such restriction type exist")
                                }
                            }
                        }
                        patternRestrictions = restrictionsByStop.asList()
                    }

                    val shuttlePattern = TodShuttlePattern(patternId, patternName, patternStops, patternRestrictions)
                    // Patterns are keyed by the built pattern's id, so a repeated id keeps the
                    // last pattern.
                    patternsById[shuttlePattern.id] = shuttlePattern
                }

                val patternIndex = PatternIndex(patternsById)
                val zoneId = ServerId(zone.zoneId)
                val zoneName = zone.name
                // Day schedules are converted only after every pattern is in the index, because
                // the callback is handed the completed PatternIndex.
                val daySchedules = ListTransformer.transform(zone.daySchedules, null, IndexedCallback(patternIndex, 29))
                TodZone(zoneId, zoneName, daySchedules)
            }
        }
    }

    @Throws(GeneralSecurityException::class)
    override fun serializeParameters(parameters: KeyParameters): KeyFactoryResult {
        // Builds a KMS envelope AEAD key template from the Tink type URL, the serialized key
        // format and an output prefix derived from the variant; this does not depend on kind, and
        // any other parameter type throws ClassCastException.
        val params = parameters as KmsEnvelopeKeyParams
        val builder = KeysetProto.newBuilder()
        builder.setTypeUrl("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")
        builder.setValue(KmsEnvelopeKeyFormat.toProto(params).g())
        builder.setOutputPrefixType(KmsEnvelopeKeyFormat.toOutputPrefixType(params.variant))
        return KeyFactoryResult.create(builder.b())
    }

    @Throws(GeneralSecurityException::class)
    override fun parseParameters(serialization: KeyFactoryResult): KeyParameters {
        val template = serialization.keyTemplate
        // The type URL must name AesGcmSivKey exactly; anything else is rejected with
        // IllegalArgumentException, not GeneralSecurityException.
        if (template.getTypeUrl() != "type.googleapis.com/google.crypto.tink.AesGcmSivKey") {
            throw IllegalArgumentException(
                "Wrong type URL in call to AesGcmSivProtoSerialization.parseParameters: " + template.getTypeUrl()
            )
        }
        // Malformed protobuf bytes are rethrown as GeneralSecurityException with the parse error
        // kept as the cause, so callers only handle the declared exception type.
        val format = try {
            AesGcmSivParamsProto.parseFrom(template.getValue(), ExtensionRegistryLite.getEmptyRegistry())
        } catch (e: InvalidProtocolBufferException) {
            throw GeneralSecurityException("Parsing AesGcmSivParameters failed: ", e)
        }
        // Only format version 0 is accepted; any other version is refused before a builder is
        // created.
        if (format.getVersion() != 0) {
            throw GeneralSecurityException("Only version 0 parameters are accepted")
        }
        // The key size comes from the parsed format, while the variant comes from the template's
        // output prefix type rather than from the format.
        val builder = AesGcmSivParams.builder()
        builder.setKeySizeBytes(format.getKeySize())
        builder.variant = AesGcmSivVariantMapper.toVariant(template.getOutputPrefixType())
        return builder.build()
    }

    // Draws the children in reverse order.
    override fun onGetChildDrawingOrder(childCount: Int, i: Int): Int = childCount - i - 1

    /**
     * Keeps only category types that report themselves as supported; any other item type throws
     * ClassCastException.
     */
    override fun test(item: Any?): Boolean = (item as CategoryType).isSupported()

    override fun onFailure(e: Exception) {
        // kind 0 records the raw exception and logs it under the MotManager tag with an empty
        // argument list; every other kind logs a debug message and records the error wrapped in a
        // FirebaseAuthException carrying the same text.
        when (kind) {
            0 -> {
                CrashReporter.getInstance().recordException(e)
                val args = arrayOfNulls<Any>(0)
                Logger.e("MotManager", e, null, *args)
            }

            else -> {
                LogUtils.d("FirebaseAuthUtils", e, "Unable to retrieve auth token.")
                CrashReporter.getInstance().recordException(FirebaseAuthException("Unable to retrieve auth token.", e))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(result: Any?): Task<Any?> {
        // A wallet that already holds tickets short-circuits to a completed task with an empty
        // list, so recommendations are fetched only when the wallet is empty.
        if (!(result as TicketWalletResult).tickets.items.isEmpty()) {
            return Tasks.forResult<Any?>(emptyList<Any>())
        }
        val loader = RecommendedTicketsLoader.getInstance()
        val executor = CytadexExecutors.COMPUTATION
        // The steps run in order: CacheClearCallable on the computation executor, then
        // MotTrainPurchaseFragment on the IO executor, then CallbackAdapter(13) back on the
        // computation executor; each step starts only after the previous one succeeds, and a
        // failure skips the rest and fails the returned task.
        return Tasks.call(executor, CacheClearCallable(loader, 0))
            .onSuccessTask(CytadexExecutors.IO, MotTrainPurchaseFragment(loader))
            .onSuccessTask(executor, CallbackAdapter(13)) as Task<Any?>
    }

    companion object {
        @JvmStatic
        fun appendAll(builder: StringBuilder, s1: String, s2: String, s3: String, s4: String) {
            // Appends the four strings to the caller's builder in argument order; nothing is
            // returned, so the caller reads the result from its own builder.
            builder.append(s1)
            builder.append(s2)
            builder.append(s3)
            builder.append(s4)
        }
    }
}
