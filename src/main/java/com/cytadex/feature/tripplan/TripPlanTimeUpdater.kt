package com.cytadex.feature.tripplan

import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.tripplan.model.TripPlanTime
import com.cytadex.feature.tripplan.model.TripPlanDay
import com.cytadex.feature.tripplan.model.UiInput
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class TripPlanTimeUpdater(
  private val days: List<TripPlanDay>,
  private val durationMinutes: Int,
) : (UiInput) -> UiInput? {

  /**
   * Only DEPART and ARRIVE times are shifted. Any other type returns null rather than a copy.
   */
  override fun invoke(uiInput: UiInput): UiInput? {
    val newTime: TripPlanTime? = uiInput.time.takeIf {
      it.type == TripPlanTime.Type.DEPART || it.type == TripPlanTime.Type.ARRIVE
    }?.run {
      val maxTripBudget = 1.toDuration(DurationUnit.DAYS).inWholeMilliseconds
      // last() throws on an empty list, so days must hold at least one entry.
      val start = days.last().startMillis
      // the time is capped at one day after the start of the last entry
      val maxTripTime = start + maxTripBudget
      val now = truncateToMinute(UtcTime.now().epochMilliseconds)
      // Shifts by durationMinutes from the time it plans for (the current moment for "now"), then
      // clamps to [now, start + 1 day]. For example, 10:00 with 15 minutes gives 10:15.
      val limited = (toEpochMillis() + durationMinutes.toDuration(DurationUnit.MINUTES).inWholeMilliseconds).let {
        when {
          it < now -> now
          it > maxTripTime -> maxTripTime
          else -> it
        }
      }

      // A result clamped to now becomes a "now" time rather than a fixed timestamp.
      if (now == limited) {
        TripPlanTime.now()
      } else {
        TripPlanTime(UtcTime(limited), type, isUserSelected)
      }
    }

    return newTime?.let { uiInput.copy(time = it) }
  }
}
