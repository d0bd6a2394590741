/*
 * Turns a schedule's arrivals into at most three upcoming trip times, reading the current time
 * from ClockProvider. createTripTimes finds the first arrival not earlier than now and passes each
 * later one through createTripTimeFromScheduleEntry. That method yields a minutes-from-now value
 * when the arrival falls within the configured threshold, and a formatted clock time otherwise.
 * Both trip-time types compare by value, so arrivals that render identically are dropped before
 * the first three are taken.
 */
package com.cytadex.domain.arrivals

import util.time.ClockProvider

import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.arrivals.model.Arrival
import com.cytadex.data.arrivals.model.Schedule

import app.config2.AppConfiguration

import format.FormatUseCases

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Maps the [Schedule] to a list of <= 3 future [TripTime] instances.
 */
class ScheduleTripTimeMapper(
    appConfiguration: AppConfiguration,
    private val formatUseCases: FormatUseCases
) {
    // Range of minutes from now in which a trip time is shown relative
    private val window = 0L..appConfiguration.arrivalConfiguration.absoluteTimeThreshold.inWholeMinutes

    fun createTripTimes(schedule: Schedule): List<TripTime> {
        val now = ClockProvider.clock.now().toEpochMilliseconds()
        val arrivals = schedule.arrivals
        // A negative result encodes the insertion point of now
        var index = arrivals.binarySearch { it.effectiveTime.epochMilliseconds.compareTo(now) }
        if (index < 0) {
            // For example, with arrivals at 10:00 and 10:05 and now at 10:02, the search returns
            // -2, giving index 1, the 10:05 arrival. The arrivals must be sorted by effectiveTime
            // for the search to be meaningful.
            index = -index - 1
        }
        val futureArrivals =
            if (index >= arrivals.size) emptyList() else arrivals.subList(index, arrivals.size)
        if (futureArrivals.isEmpty()) {
            return emptyList()
        }
        // Arrivals 2 min 10 s and 2 min 40 s away both truncate to 2 minutes and give equal
        // RelativeTripTime values, so only the first is kept.
        return futureArrivals
            .asSequence()
            .distinctBy { createTripTimeFromScheduleEntry(it) }
            .map { createTripTimeFromScheduleEntry(it) }
            .take(3)
            .toList()
    }

    private fun createTripTimeFromScheduleEntry(arrival: Arrival): TripTime {
        val elapsedMinutes = (arrival.effectiveTime.epochMilliseconds - ClockProvider.clock.now().toEpochMilliseconds())
            .toDuration(DurationUnit.MILLISECONDS)
            .inWholeMinutes
        // A trip beyond absoluteTimeThreshold is shown as a clock time instead.
        return if (elapsedMinutes in window) {
            createRelativeTripTime(elapsedMinutes)
        } else {
            createAbsoluteTripTime(arrival.effectiveTime.epochMilliseconds)
        }
    }

    private fun createAbsoluteTripTime(timeMillis: Long) =
        AbsoluteTripTime(
            time = UtcTime(timeMillis),
            formattedTime = formatUseCases.formatTime(timeMillis),
            state = TripTime.State.STATIC,
            isTrafficDelay = false
        )

    private fun createRelativeTripTime(realTimeMinutes: Long) =
        RelativeTripTime(
            elapsedTimeInMinutes = realTimeMinutes,
            formattedMinutes = formatUseCases.formatMinutes(realTimeMinutes),
            formattedMinutesWithUnits = formatUseCases.formatMinutesWithUnit(realTimeMinutes),
            state = TripTime.State.STATIC,
            isTrafficDelay = false
        )
}
