/*
 * Builds the screen state for one trip-plan section's itineraries, shown as a flat list without
 * grouping. The request and section ids come from the saved state, the store supplies the
 * section's itineraries, and each itinerary is reduced to its transit-line legs. Each line leg
 * carries times, stops, colours, a line template and alert digests taken from the wait leg just
 * before it. The work runs once inside a flow that is retried on metro revision mismatches. Any
 * remaining failure becomes the Error state, and the result is exposed as a StateFlow that starts
 * at Initializing.
 */
package com.cytadex.feature.tripplan.nogroup

import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cytadex.core.common.util.LocaleUtils
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.gtfs.utils.GtfsBridge
import com.cytadex.data.gtfs.utils.retryOnMetroRevisionMismatch
import com.cytadex.data.tripplan.itinerary.ItineraryEntityStore
import com.cytadex.domain.gtfs.template.GetTransitLineTemplateUseCase
import com.cytadex.domain.dordenex.CreateTransitLineGroupDordeNexDigestsUseCase
import com.cytadex.domain.dordenex.TransitLineGroupDordeNexDigests
import com.cytadex.l10n.LinePresentationType
import format.FormatUseCases
import app.tripplan.itinerary.Itinerary2 as Itinerary
import kotlinx.collections.immutable.mutate
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import leg.MultiTransitLinesLeg
import leg.TransitLineLeg2 as TransitLineLeg
import leg.WaitToMultiTransitLinesLeg2 as WaitToMultiTransitLinesLeg
import leg.WaitToTransitLineLeg2 as WaitToTransitLineLeg
import logcat.asLog
import logcat.logcat

class ItinerariesNoGroupingViewModel internal constructor(
    savedStateHandle: SavedStateHandle,
    dispatcher: CoroutineDispatcher,
    private val itinerariesRepository: ItineraryEntityStore,
    private val formatUseCases: FormatUseCases,
    private val getTransitLineTemplateUseCase: GetTransitLineTemplateUseCase,
    private val createDordeNexDigestsUseCase: CreateTransitLineGroupDordeNexDigestsUseCase,
    gtfsBridge: GtfsBridge
) : ViewModel() {

    /**
     * The flow emits a single value. Because catch sits after the retry operator, only failures
     * that outlast the retry become Error. WhileSubscribed(5_000L) stops the upstream 5 s after
     * the last collector leaves, so a later subscriber triggers a full rebuild.
     */
    val uiState: StateFlow<ItinerariesNoGroupingState> = flow {
        emit(createItineraryNoGroupUiState(savedStateHandle))
    }.retryOnMetroRevisionMismatch(gtfsBridge).catch { throwable ->
        logcat { "exception in createItineraryNoGroupUiState ${throwable.asLog()}" }
        emit(
            ItinerariesNoGroupingState.Error
        )
    }.flowOn(dispatcher).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000L), ItinerariesNoGroupingState.Initializing)

    private suspend fun createItineraryNoGroupUiState(savedStateHandle: SavedStateHandle): ItinerariesNoGroupingState {
        // A missing key throws here, and the catch in uiState turns that into the Error state
        // rather than a crash.
        val requestId = savedStateHandle.get<String>("ITINERARIES_REQUEST_ID_KEY") ?: throw IllegalArgumentException("Missing ITINERARIES_REQUEST_ID_KEY argument")
        val sectionId = savedStateHandle.get<String>("TRIP_PLAN_SECTION_ID_KEY") ?: throw IllegalArgumentException("Missing TRIP_PLAN_SECTION_ID_KEY argument")

        // A null result from the store fails requireNotNull, and that failure also ends in the
        // Error state.
        val itineraries = requireNotNull(itinerariesRepository.getItinerariesBySection(requestId, sectionId)) {
            "Missing itineraries for requestId=$requestId, sectionId=$sectionId"
        }
        // Itineraries that have no transit-line legs come back as null and are left out, so this
        // list can be shorter than the stored one, or empty.
        val itinerariesNoGroupings = persistentListOf<NoGroupingItinerary>().mutate { list ->
            itineraries.forEach {
                asItineraryNoGroup(it)?.let { list.add(it) }
            }
        }

        // A common origin / destination is shown only when all itineraries share it
        val originStop = if (itinerariesNoGroupings.asSequence().map { it.lineLegs.first() }.map { it.originStop }.distinct().count() == 1) {
            // first() is only reached when the distinct count is exactly 1, which implies a
            // non-empty list. An empty list gives a count of 0 and a null origin. With starts "A",
            // "A", "B" the count is 2, so the origin is null.
            itinerariesNoGroupings.first().lineLegs.first().originStop
        } else null
        // Same rule as the origin, applied to the last line leg's destination of each itinerary.
        val destinationStop = if (itinerariesNoGroupings.asSequence().map { it.lineLegs.last() }.map { it.destinationStop }.distinct().count() == 1) {
            itinerariesNoGroupings.first().lineLegs.last().destinationStop
        } else null

        return ItinerariesNoGroupingState.Success(
            origin = originStop,
            destination = destinationStop,
            itineraries = itinerariesNoGroupings
        )
    }

    /**
     * Returns null when no leg is a transit line, which asks the caller to drop the itinerary.
     */
    private suspend fun asItineraryNoGroup(itinerary: Itinerary): NoGroupingItinerary? {
        val lineLegs = persistentListOf<ItineraryNoGroupingLineLeg>().mutate { list ->
            itinerary.legs.forEachIndexed { index, leg ->
                val lineLeg = when (leg) {
                    is MultiTransitLinesLeg -> leg.primaryLine
                    is TransitLineLeg -> leg
                    else -> {
                        // Acts like continue. Legs other than line legs are skipped, but their
                        // index still counts for the previous-leg lookup below.
                        return@forEachIndexed
                    }
                }

                // Alerts are taken only from the leg directly before the line leg. At index 0,
                // getOrNull(-1) returns null, so the first leg gets no digests.
                val serviceAlertDigests = when (val prevLeg = itinerary.legs.getOrNull(index - 1)) {
                    is WaitToMultiTransitLinesLeg -> {
                        // Wait legs without an alert are dropped. If none has one, an empty list,
                        // not null, is still passed to the digest use case.
                        prevLeg.waitLegs.mapNotNull {
                            it.serviceAlert
                        }
                    }
                    is WaitToTransitLineLeg -> {
                        prevLeg.serviceAlert?.let {
                            listOf(it)
                        }
                    }
                    else -> null
                }?.let {
                    createDordeNexDigestsUseCase(it)
                }

                list.add(asItineraryNoGroupLine(lineLeg, serviceAlertDigests))
            }
        }
        // Guards the first() and last() calls below.
        if (lineLegs.isEmpty()) return null
        val departureTime = lineLegs.first().startTime
        val arrivalTime = lineLegs.last().endTime
        // The duration spans from the first line leg's start to the last line leg's end, so
        // non-line legs before or after them are not counted.
        val duration = UtcTime.durationBetween(arrivalTime.epochMilliseconds, departureTime.epochMilliseconds)

        val measureFormatter = formatUseCases.formatDurationUseCase.measureFormatter
        val locale = LocaleUtils.getLocale(measureFormatter.context)
        val formatCache = measureFormatter.formatCache
        // The cache is shared through the formatter, hence the lock. One NARROW MeasureFormat is
        // created per locale and then reused.
        val measureFormat = synchronized(formatCache) {
            formatCache.getOrPut(locale) {
                MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.NARROW)
            }
        }
        // Seconds and smaller parts are ignored, and zero parts are omitted. 0 d 1 h 5 min formats
        // only the hour and minute measures, joined by one space. A duration under a minute gives
        // an empty string.
        val formattedDuration = duration.toComponents { days, hours, minutes, _, _ ->
            buildString {
                days.takeIf { it > 0 }?.let {
                    append(measureFormat.formatMeasures(Measure(it, MeasureUnit.DAY)))
                }
                hours.takeIf { it > 0 }?.let {
                    if (isNotEmpty()) append(" ")
                    append(measureFormat.formatMeasures(Measure(it, MeasureUnit.HOUR)))
                }
                minutes.takeIf { it > 0 }?.let {
                    if (isNotEmpty()) append(" ")
                    append(measureFormat.formatMeasures(Measure(it, MeasureUnit.MINUTE)))
                }
            }
        }

        return NoGroupingItinerary(
            itineraryId = itinerary.itineraryId,
            startTimeFormat = lineLegs.first().startTimeFormat,
            endTimeFormat = lineLegs.last().endTimeFormat,
            duration = duration,
            durationFormat = formattedDuration,
            lineLegs = lineLegs
        )
    }

    /**
     * Converts one transit line leg into its display model. Times are formatted through
     * formatUseCases, and the template comes from the ITINERARY presentation type.
     */
    private suspend fun asItineraryNoGroupLine(
        line: TransitLineLeg,
        serviceAlertDigests: TransitLineGroupDordeNexDigests?
    ): ItineraryNoGroupingLineLeg {
        val transitLine = line.line
        val transitLineId = transitLine.id
        val templateData = getTransitLineTemplateUseCase(
            type = LinePresentationType.ITINERARY,
            transitLine = transitLine
        )
        val timeInterval = line.timeInterval
        val stops = line.stops

        val startTime = UtcTime(timeInterval.start)
        val startTimeFormat = formatUseCases.formatTime(startTime.epochMilliseconds)
        val endTime = UtcTime(timeInterval.end)
        val endTimeFormat = formatUseCases.formatTime(endTime.epochMilliseconds)

        // first() and last() throw on an empty stop list, and such a failure surfaces as the Error
        // state.
        val originStop = stops.first()
        val destinationStop = stops.last()

        // The platform is looked up by this line's id. It is null when the stop lists no platform
        // for the line, and then the platform name is null too.
        val originStopPlatform = originStop.platformsById[transitLineId]
        val destinationStopPlatform = destinationStop.platformsById[transitLineId]
        // Both colours are optional. A line group without a colour value yields null instead of a
        // default.
        val lineColor = transitLine.lineGroup.color?.let { Color(it) }
        val lineNightColor = transitLine.lineGroup.nightColor?.let { Color(it) }

        return ItineraryNoGroupingLineLeg(
            lineTemplateData = templateData,
            lineColor = lineColor,
            lineNightColor = lineNightColor,
            startTime = startTime,
            startTimeFormat = startTimeFormat,
            endTime = endTime,
            endTimeFormat = endTimeFormat,
            originStop = originStop.name,
            originStopPlatform = originStopPlatform?.name,
            destinationStop = destinationStop.name,
            destinationStopPlatform = destinationStopPlatform?.name,
            stopNames = stops.asSequence().map { it.name }.toImmutableList(),
            dordeNexDigests = serviceAlertDigests,
        )
    }
}
