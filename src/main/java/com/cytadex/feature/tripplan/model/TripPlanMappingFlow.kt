/*
 * Wraps a stream of trip plan states. Each state that has both UI and data input gets derived
 * options and map UI state before it is passed on. A state missing either input passes through
 * unchanged. Each collect collects the source anew and measures time limits against the current
 * clock.
 */
package com.cytadex.feature.tripplan.model

import android.icu.util.Calendar
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.commons.geo.Polylon
import com.cytadex.feature.tripplan.truncateToMinute
import format.FormatUseCases
import app.core.model.buildPolyline
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.collections.immutable.persistentListOf

class TripPlanMappingFlow(
    private val source: Flow<TripPlanState>,
    private val formatUseCases: FormatUseCases,
) : Flow<TripPlanState> {
    /**
     * Each upstream value produces exactly one emitted value, in the same order.
     */
    override suspend fun collect(collector: FlowCollector<TripPlanState>) {
        source.collect {
            val uiInput = it.uiInput
            val dataInput = it.dataInput
            if (uiInput != null && dataInput != null) {
                val origin = uiInput.origin
                val selectedTime = uiInput.time
                val searchMaxFutureDays = dataInput.searchMaxFutureDays

                val isPreviousEnabled: Boolean
                val isNextEnabled: Boolean
                // Now has nothing earlier to step back to, but it can step forward.
                if (selectedTime.isNow()) {
                    isPreviousEnabled = false
                    isNextEnabled = true
                } else if (selectedTime.isLast) {
                    isPreviousEnabled = false
                    isNextEnabled = false
                } else {
                    // The bounds run from the current minute to searchMaxFutureDays later. With 7
                    // days, max is min plus 604,800,000 ms. A time exactly at min disables
                    // previous, and a time exactly at max disables next.
                    val time = selectedTime.toEpochMillis()
                    val min = truncateToMinute(System.currentTimeMillis())
                    val max = searchMaxFutureDays.toDuration(DurationUnit.DAYS).inWholeMilliseconds + min
                    isPreviousEnabled = time > min
                    isNextEnabled = time < max
                }

                val destination = uiInput.destination
                val intermediateLocation = uiInput.intermediateLocation
                // When the feature switch is off, the mode is forced to DISABLED whatever the UI
                // asked. When the feature is supported but the UI still says DISABLED, the mode is
                // shown as CLOSED.
                val intermediateMode =
                    if (!dataInput.isIntermediateStopSupported)
                        TripPlanIntermediateLocationMode.DISABLED
                    else if (uiInput.intermediateLocationMode == TripPlanIntermediateLocationMode.DISABLED)
                        TripPlanIntermediateLocationMode.CLOSED
                    else uiInput.intermediateLocationMode

                val datePresentation =
                    formatUseCases.dateTime.formatDayAndTime.formatDayAndTime(selectedTime.toEpochMillis())
                val quickActions = dataInput.timeQuickActions

                // One entry per selectable day, starting at the beginning of today
                val dayFormatter = formatUseCases.dateTime.formatDay
                val days = persistentListOf<TripPlanDay>().builder()
                // The calendar starts from now in the default time zone, and the fields zeroed
                // below move it to local midnight.
                val calendar = Calendar.getInstance()
                for (field in intArrayOf(Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND,
                        Calendar.MILLISECOND)) {
                    calendar.set(field, 0)
                }
                // A searchMaxFutureDays of zero or less leaves the day list empty.
                repeat(searchMaxFutureDays) {
                    val timeMillis = calendar.timeInMillis
                    // Today and tomorrow get a relative label, title-cased; other days the date.
                    val label = dayFormatter.formatDay(timeMillis)
                    days.add(TripPlanDay(timeMillis, label))
                    calendar.add(Calendar.DAY_OF_YEAR, 1)
                }

                val timeIntervalMinutes = dataInput.timeIntervalMinutes
                val timeIntervalPresentation = formatUseCases.formatMinutes(timeIntervalMinutes.toLong())
                val contentUiMode = uiInput.contentUiMode
                // The bar is hidden in MAP mode even when the feature supports it.
                val isPreferencesBarVisible =
                    dataInput.isPreferencesBarSupported && contentUiMode != TripPlanContentUiMode.MAP

                val options = OptionsUiState(
                    origin,
                    destination,
                    intermediateLocation,
                    intermediateMode,
                    selectedTime,
                    datePresentation,
                    quickActions,
                    days.build(),
                    timeIntervalMinutes,
                    timeIntervalPresentation,
                    isPreviousEnabled,
                    isNextEnabled,
                    dataInput.preferencesChangedCount,
                    contentUiMode,
                    isPreferencesBarVisible,
                )

                val originLoc: LatLonE6? = origin?.latLon
                val destinationLoc: LatLonE6? = destination?.latLon
                val intermediateLoc: LatLonE6? = intermediateLocation?.latLon

                // The forward line goes from the origin to the intermediate stop when there is
                // one, and otherwise straight to the destination. With no origin there is no
                // forward line.
                var nextStopPolyline: Polylon? = null
                if (originLoc != null && intermediateLoc != null) {
                    nextStopPolyline = buildPolyline(originLoc, intermediateLoc)
                } else if (originLoc != null && destinationLoc != null) {
                    nextStopPolyline = buildPolyline(originLoc, destinationLoc)
                }

                // The second line runs from the intermediate stop to the destination and needs
                // both points.
                var prevStopPolyline: Polylon? = null
                if (intermediateLoc != null && destinationLoc != null) {
                    prevStopPolyline = buildPolyline(intermediateLoc, destinationLoc)
                }
                val map = MapUiState(
                    originLoc,
                    destinationLoc,
                    intermediateLoc,
                    nextStopPolyline,
                    prevStopPolyline,
                )

                // copy keeps every other field of the incoming state as it was.
                collector.emit(
                    it.copy(
                        optionsUiState = options,
                        mapUiState = map,
                    ))
            } else {
                collector.emit(it)
            }
        }
    }
}
