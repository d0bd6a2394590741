package app.tod.subscriptionutil

import collections.ListTransformer
import com.cytadex.app.R
import com.cytadex.app.tod.shuttle.booking.TodShuttleBookingConfirmationActivity
import com.cytadex.app.tod.shuttle.model.TodSubscriptionEnroll
import com.cytadex.app.tod.shuttle.model.TodWeeklySubscriptionEnroll
import com.telmezo.cytadex.protocol.common.MVDayOfWeek
import com.telmezo.cytadex.protocol.tod.passenger.MVTodDaysOfWeek
import app.util3.CompatUtils
import java.time.DayOfWeek
import java.time.format.TextStyle

/**
 * Get the weekly recurrence days of a subscription enrollment as protocol day of week values.
 *
 * @param enroll [TodSubscriptionEnroll] to extract weekly days from.
 * @return a sorted [List] of the [MVDayOfWeek] values, or null if the enrollment is not weekly.
 */
fun getWeeklyDayNumbers(enroll: TodSubscriptionEnroll?): List<Int>? =
    (enroll as? TodWeeklySubscriptionEnroll)
        ?.selectedDays
        ?.let { days ->
            MVTodDaysOfWeek(
                ListTransformer.convert(days.includedDays, null) { day: DayOfWeek -> MVDayOfWeek.valueOf(day.name) }
            ).includedDays
        }
        ?.map { it.value }
        ?.sorted()

/**
 * Get a [String] describing a recurrence pattern of an [TodSubscriptionEnroll].
 *
 * @param context the activity used to resolve strings and the locale.
 * @param enroll [TodSubscriptionEnroll] to extract weekly days from.
 * @return A [String] describing a recurrence pattern of an [TodSubscriptionEnroll].
 */
fun describeRecurrence(context: TodShuttleBookingConfirmationActivity, enroll: TodSubscriptionEnroll?): String =
    if (enroll is TodWeeklySubscriptionEnroll) {
        // An empty day selection reads as not recurring, the same as a non-weekly enrollment.
        enroll.selectedDays.includedDays.run {
            if (isEmpty()) context.getString(R.string.tod_shuttle_confirmation_not_recurring)
            else {
                // Day names follow the locale of the activity's current configuration, not the
                // default JVM locale.
                val locale = CompatUtils.getLocale(context.resources.configuration)
                // Uses the default ", " separator, e.g. Monday and Wednesday become "Monday,
                // Wednesday" in English, in the set's iteration order.
                joinToString { it.getDisplayName(TextStyle.FULL, locale) }
            }
        }
    } else {
        // Covers a null enrollment as well as any non-weekly kind.
        context.getString(R.string.tod_shuttle_confirmation_not_recurring)
    }
