/*
 * Runs one of eleven conversions picked by caseIndex, with any index outside 0 to 9 falling to the
 * String check. Each case casts value first, so a mismatched value throws, as does null in every
 * case but 6.
 */
package com.cytadex.feature.tripplan.nogroup

import android.content.res.Configuration
import android.content.res.Resources
import androidx.compose.animation.core.c0_2
import androidx.compose.ui.layout.e1_2
import androidx.compose.ui.semantics.SemanticsProperties
import com.cytadex.app.tod.bookingflow.TodBookingOrderViewModel
import com.cytadex.app.tod.order.TodOrderActivity
import com.cytadex.dordenex.LineServiceAlertDigest
import com.cytadex.dordenex.ServiceStatusCategory
import com.cytadex.tripplanner.TripPlannerTime

class MiscMappingLambda(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            // Throws NoSuchElementException when lineLegs is empty.
            0 -> (value as NoGroupingItinerary).lineLegs.last() as ItineraryNoGroupingLineLeg
            // Calls a with first arguments 0 to 3000 in steps of 500 and second arguments
            // alternating 0.0f and 1.0f, then a(6999, 0.0f); all but the last two results get b
            // set.
            1 -> {
                (value as androidx.compose.animation.core.q0_2.b_2).apply {
                    a = 7000
                    a(0, 0.0f).b = c0_2.a
                    a(500, 1.0f).b = c0_2.a
                    a(1000, 0.0f).b = c0_2.a
                    a(1500, 1.0f).b = c0_2.a
                    a(2000, 0.0f).b = c0_2.a
                    a(2500, 1.0f).b = c0_2.a
                    a(3000, 0.0f)
                    a(6999, 0.0f)
                }
                Unit
            }
            // True only when the night bits of uiMode equal UI_MODE_NIGHT_YES.
            2 -> ((value as Resources).configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            3 -> ServiceStatusCategory.IMPORTANT_LEVEL.contains((value as LineServiceAlertDigest).b.a)
            4 -> hc0.g_2.b(value as Char)
            // ("a", 3) gives "a=3"; a null second returns first alone, which may itself be null.
            5 -> (value as Pair<*, *>).run {
                val name = first as String?
                if (second != null) "$name=$second" else name
            }
            // Null input or a null d or e gives null; c of -1 or not later than now leaves the
            // time null, otherwise it becomes a DEPART time.
            6 -> (value as TodBookingOrderViewModel.OrderInformation?)?.run {
                val vehicleKey = this.c
                if (d == null || e == null) null
                else TodOrderActivity.TodOrderInfo(
                    d,
                    e,
                    if (vehicleKey == -1L || vehicleKey <= System.currentTimeMillis()) null else TripPlannerTime(TripPlannerTime.Type.DEPART, vehicleKey),
                    a,
                    b,
                    null,
                    null
                )
            }
            // Keeps the last character, so "ab" gives "b" and an empty match stays empty.
            7 -> ((value as MatchResult).value.let { it.substring(it.length - minOf(1, it.length)) })
            8 -> {
                (value as androidx.compose.ui.semantics.b0_2).c(SemanticsProperties.h, Unit)
                Unit
            }
            9 -> {
                value as e1_2.a_2
                Unit
            }
            else -> (value as String).isNotEmpty()
        }
    }
}
