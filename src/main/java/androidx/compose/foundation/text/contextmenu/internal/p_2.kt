/*
 * Packs many small no-argument actions into one callable object. Each p_2 holds a case number a
 * and two captured values b and c. invoke picks the case from a, casts b and c to the types that
 * case expects, and then either forwards them to another call or runs a short inline routine. Most
 * cases forward to a constructor, an event callback or a static helper. Case 4 swaps a map marker,
 * case 11 searches a slot table for an object and returns frames, and case 12 blends path nodes
 * between keyframes.
 */
package androidx.compose.foundation.text.contextmenu.internal

import analytics.AnalyticsEventListener
import android.os.Bundle
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.graphics.vector.PropertyValuesHolderPath
import androidx.compose.runtime.k1_2
import androidx.compose.runtime.n3_2
import androidx.compose.runtime.p2_2
import androidx.compose.runtime.y2_2
import androidx.compose.ui.graphics.j1_2
import androidx.compose.ui.graphics.vector.e_2
import com.braze.models.push.BrazeNotificationPayload
import com.cytadex.app.actions.notifications.TripNotificationStopAndLines
import com.cytadex.app.actions.tripOnMap.TripOnMapStopAndLines
import com.cytadex.app.home.dashboard.suggestions.station.StopSuggestionFragment
import com.cytadex.app.lineschedule.LineScheduleActivity
import com.cytadex.app.melrerex.MelreRexMapController
import com.cytadex.app.time.TimeDescriptionBottomSheetDialogFragment
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.data.tripplan.model.TripPlanParams2
import com.cytadex.feature.tripplan.history.TripPlanUiEvent
import com.cytadex.feature.tripplan.model.ItineraryActionData
import com.cytadex.feature.tripplan.model.TripPlanResultItem
import com.cytadex.feature.tripplan.preferences.PreferencesBarEvent
import com.cytadex.feature.tripplan.preferences.logButtonClick
import com.cytadex.feature.tripplan.ui.TripPlanAction
import com.cytadex.map.MapFragment
import com.cytadex.map.MapStyles
import com.cytadex.map.MarkerZoomStyle
import com.cytadex.network.model.ServerId
import com.cytadex.transit.TransitStop
import linedata.LineScheduleData
import app.map.layer.MarkerDescriptors
import app.compose.slots.a_2
import app.compose.slots.c_2
import app.compose.slots.h_2
import app.compose.slots.l_2
import o1.j_2
import resources.ResourceHandle
import resources.ResourceRequest

// ── Forwarding lambdas ────────────────────────────────────────────────────────

class p_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
) : () -> Any? {
    /**
     * Chooses the branch from a alone; b and c are cast with as to that branch's types, so pairing
     * a with values of other types fails with ClassCastException only when invoke runs, not when
     * p_2 is built. Any a outside 0 to 16 falls into the else branch. Branches that act only by
     * side effect return Unit so every path yields a value.
     */
    override fun invoke(): Any? = when (a) {
        0 -> {
            (b as ResourceRequest).onResult.invoke(c as ResourceHandle)
            Unit
        }
        1 -> {
            val key = b as String
            c as Bundle
            // c goes in as the first argument and b as the second, the reverse of their field
            // order.
            BrazeNotificationPayload.Companion.a(c, key)
        }
        2 -> {
            b as com.zalririx.sdk.internal.oidc.d_2
            c as String
            com.zalririx.sdk.internal.oidc.d_2.b(b, c)
        }
        3 -> {
            b as StopSuggestionFragment
            c as ArrayList<*>
            // The fragment's stop is read when invoke runs, not when this p_2 was built, and is
            // paired with the list held in c.
            TripNotificationStopAndLines(b.stop, c)
        }
        4 -> {
            b as MelreRexMapController
            c as TransitStop
            // The old tag is read here, before the assignment at the end of this branch overwrites
            // it.
            val selected = b.selectedMarkerTag
            val arrivalLayer = b.arrivalLayer
            val map = b.mapFragment
            // Removes the marker tracked before this call from the same layer the new marker goes
            // into, before the new tag replaces it in selectedMarkerTag.
            if (selected != null) map.removeMarker(selected, arrivalLayer)
            val styles = MarkerZoomStyle.fromImageSet(c.imageSet, null, 255)
            // prepare runs on the style set before that set is turned into descriptors for
            // addMarker.
            MapStyles.prepare(styles)
            // The stop itself is passed along with its location, and the returned tag is stored so
            // the next call can remove this marker.
            b.selectedMarkerTag = map.addMarker(
                c.location, c,
                MarkerDescriptors.fromStyles(styles),
                arrivalLayer,
            )
            Unit
        }
        5 -> {
            b as ServerId
            c as List<*>
            TimeDescriptionBottomSheetDialogFragment.createTripOnMapRequest(b, c)
        }
        6 -> {
            @Suppress("UNCHECKED_CAST") val onEvent = b as (TripPlanUiEvent) -> Unit
            // Wraps the params in c in a SearchAgainClicked event for the callback held in b.
            onEvent(TripPlanUiEvent.SearchAgainClicked(c as TripPlanParams2))
        }
        7 -> {
            b as AnalyticsEventListener
            @Suppress("UNCHECKED_CAST") val onEvent = c as (PreferencesBarEvent) -> Unit
            // Logging happens before the event is sent, so the click is recorded even if the
            // callback throws.
            logButtonClick(b, "trip_plan_sort_clicked")
            onEvent(PreferencesBarEvent.SortClicked)
        }
        8 -> {
            @Suppress("UNCHECKED_CAST") val onAction = b as (TripPlanAction) -> Unit
            // The value in c is read at invoke time and must be a NoGroupingItineraryActionData;
            // any other kind throws ClassCastException.
            onAction(
                TripPlanAction.TripPlanItemClicked(
                    (c as k1_2<*>).value
                        as ItineraryActionData.NoGroupingItineraryActionData
                )
            )
        }
        9 -> {
            b as MapFragment
            c as LatLonE6
            b.centerOn(c)
            Unit
        }
        10 -> {
            @Suppress("UNCHECKED_CAST") b as androidx.datastore.preferences.core.d_2.a_2<Any?>
            // c is passed on without a cast.
            com.braze.storage.t_2.a(b, c)
        }
        11 -> {
            b as h_2
            // composition.c supplies the table scanned below; composition.i0() is appended to the
            // result only if a match is found.
            val composition = b.a
            val table = composition.c
            // Finds the group, or the slot inside it, that holds the target object
            val reader = table.f()
            var owningGroup: l_2? = null
            try {
                var currentSlot = 0
                // Walks entries by index from 0 up to table.b. When reader.l is true for an entry,
                // the slot from reader.n is compared first, then each slot from reader.h, and the
                // walk stops at the first match.
                outer@ while (currentSlot < table.b) {
                    if (reader.l(currentSlot)) {
                        val slot = reader.n(currentSlot)
                        // A match is either c itself by identity or a p2_2 whose field a is c;
                        // here the slot index is recorded as null.
                        if (slot === c || (slot as? p2_2)?.a === c) {
                            owningGroup = l_2(currentSlot, null)
                            break@outer
                        }
                    }
                    val groups = reader.b
                    val slotStart = y2_2.c(currentSlot, groups)
                    val nextSlot = currentSlot + 1
                    // The count is the next entry's start, taken from the fifth int of its
                    // five-int record in groups, minus this entry's start from y2_2.c; past the
                    // last entry, reader.e is used instead. For example, starts of 10 and 13 give
                    // 3 slots at indices 0 to 2.
                    val slotCount = (if (nextSlot < reader.c) groups[nextSlot * 5 + 4] else reader.e) - slotStart
                    for (slotIndex in 0 until slotCount) {
                        val slot = reader.h(currentSlot, slotIndex)
                        if (slot === c || (slot as? p2_2)?.a === c) {
                            // Records both the entry index and the slot index within it.
                            owningGroup = l_2(currentSlot, slotIndex)
                            break@outer
                        }
                    }
                    currentSlot = nextSlot
                }
            } finally {
                // The reader is closed in finally, so a throw during the scan does not leave it
                // open.
                reader.c()
            }
            // A second reader is opened only when a match was found, and it too is closed in
            // finally.
            val frames = owningGroup?.let { group ->
                val frameReader = table.f()
                try {
                    c_2.c(frameReader, group.a, group.b)
                } finally {
                    frameReader.c()
                }
            }
                ?.plus(composition.i0()) ?: emptyList()
            // With no match, frames is an empty list, because the safe call skips both c_2.c and
            // the plus.
            a_2(frames)
        }
        12 -> {
            b as j_2
            // c's value must be a Number; it is converted to Float and used as the play time.
            val playTime = ((c as n3_2<*>).value as Number).toFloat()

            // Latest entry that has already started, else the first one
            val lastInitialKeyframe = b.a.lastOrNull { it.a <= playTime } ?: b.a.first()

            // Time since the chosen entry's a, divided by its b. If playTime comes before the
            // first entry's a, that first entry is still used and fraction comes out negative.
            val fraction = (playTime - lastInitialKeyframe.a) / lastInitialKeyframe.b
            // When c is nonzero the fraction is folded down to at most 1 by subtracting whole
            // steps, counting them in iteration. For example, 2.3 becomes 0.3 with iteration 2,
            // and exactly 2.0 becomes 1.0 with iteration 1, since the loop stops once the value is
            // not above 1.
            val currentFraction = if (lastInitialKeyframe.c != 0) {
                var iteration = 0
                var rawFraction = fraction
                while (rawFraction > 1f) {
                    rawFraction -= 1f
                    iteration += 1
                }
                // With Reverse, odd iterations are mirrored: 1.0 at iteration 1 gives 0.0, and 0.3
                // at iteration 3 gives 0.7. Even iterations, and every other mode, keep the folded
                // value.
                if (lastInitialKeyframe.d != RepeatMode.Reverse ||
                    iteration % 2 == 0
                ) {
                    rawFraction
                } else {
                    1f - rawFraction
                }
            } else {
                // When c is zero no folding happens, so values above 1 or below 0 pass straight
                // through.
                fraction
            }

            // e must be a PropertyValuesHolderPath; its b holds the points searched below.
            val points = (lastInitialKeyframe.e as PropertyValuesHolderPath).b
            // Picks the point before the first one whose a is at or past currentFraction, floored
            // at 0. With points at 0, 0.5 and 1, a fraction of 0.7 gives 1 and a fraction of 0.5
            // gives 0. If no point qualifies, indexOfFirst returns -1, and the floor turns the
            // resulting -2 into 0.
            val i = (points.indexOfFirst { it.a >= currentFraction } - 1)
                .coerceAtLeast(0)

            val startPoint = points[i]
            // Reads i + 1, so points needs at least two entries.
            val endPoint = points[i + 1]
            // Local progress between the two points: 0.7 between 0.5 and 1 gives 0.4, and 0.5
            // between 0 and 0.5 gives 1.
            val fraction2 = (currentFraction - startPoint.a) /
                (endPoint.a - startPoint.a)
            // The local progress is clamped to 0..1 and passed through the end point's c.a; the
            // result is the single value used for every node below.
            val easedFraction = endPoint.c.a(
                fraction2.coerceIn(0f, 1f)
            )
            // Pairs nodes by position up to the shorter of the two lists, so extra nodes in the
            // longer list are dropped.
            List(
                minOf(
                    startPoint.b.size,
                    endPoint.b.size
                )
            ) { idx ->
                val start = startPoint.b[idx]
                val stop = endPoint.b[idx]
                // Each node kind is rebuilt with each blended field passed through j1_2.s with the
                // start value, the stop value and easedFraction; the b_2 kind is returned
                // unchanged.
                when (start) {
                    is e_2.b_2 -> start
                    is e_2.s_2 -> {
                        // require throws IllegalArgumentException with this message when the stop
                        // node at the same position is of another kind; every branch below does
                        // the same check.
                        require(stop is e_2.s_2) { "start and stop path nodes have different types" }
                        e_2.s_2(
                            j1_2.s(start.c, stop.c, easedFraction)
                        )
                    }
                    is e_2.r_2 -> {
                        require(stop is e_2.r_2) { "start and stop path nodes have different types" }
                        e_2.r_2(
                            j1_2.s(start.c, stop.c, easedFraction)
                        )
                    }
                    is e_2.q_2 -> {
                        require(stop is e_2.q_2) { "start and stop path nodes have different types" }
                        e_2.q_2(
                            j1_2.s(start.c, stop.c, easedFraction),
                            j1_2.s(start.d, stop.d, easedFraction)
                        )
                    }
                    is e_2.j_2 -> {
                        require(stop is e_2.j_2) { "start and stop path nodes have different types" }
                        // f and g are copied from the start node without blending; the e_2.a_2
                        // branch below does the same.
                        e_2.j_2(
                            j1_2.s(start.c, stop.c, easedFraction),
                            j1_2.s(start.d, stop.d, easedFraction),
                            j1_2.s(start.e, stop.e, easedFraction),
                            start.f,
                            start.g,
                            j1_2.s(start.h, stop.h, easedFraction),
                            j1_2.s(start.i, stop.i, easedFraction)
                        )
                    }
                    is e_2.i_2 -> {
                        require(stop is e_2.i_2) { "start and stop path nodes have different types" }
                        e_2.i_2(
                            j1_2.s(start.c, stop.c, easedFraction),
                            j1_2.s(start.d, stop.d, easedFraction)
                        )
                    }
                    is e_2.a_2 -> {
                        require(stop is e_2.a_2) { "start and stop path nodes have different types" }
                        e_2.a_2(
                            j1_2.s(start.c, stop.c, easedFraction),
                            j1_2.s(start.d, stop.d, easedFraction),
                            j1_2.s(start.e, stop.e, easedFraction),
                            start.f,
                            start.g,
                            j1_2.s(start.h, stop.h, easedFraction),
                            j1_2.s(start.i, stop.i, easedFraction)
                        )
                    }
                    is e_2.p_2 -> {
                        require(stop is e_2.p_2) { "start and stop path nodes have different types" }
                        // All four fields are blended; the stop node's values only contribute
                        // through j1_2.s.
                        e_2.p_2(
                            j1_2.s(start.c, stop.c, easedFraction),
                            j1_2.s(start.d, stop.d, easedFraction),
                            j1_2.s(start.e, stop.e, easedFraction),
                            j1_2.s(start.f, stop.f, easedFraction)
                        )
                    }
                    is e_2.c_2 -> {
                        require(stop is e_2.c_2) { "start and stop path nodes have different types" }
                        e_2.c_2(
                            j1_2.s(start.c, stop.c, easedFraction),
                            j1_2.s(start.d, stop.d, easedFraction),
                            j1_2.s(start.e, stop.e, easedFraction),
                            j1_2.s(start.f, stop.f, easedFraction),
                            j1_2.s(start.g, stop.g, easedFraction),
                            j1_2.s(start.h, stop.h, easedFraction)
                        )
                    }
                    is e_2.h_2 -> {
                        require(stop is e_2.h_2) { "start and stop path nodes have different types" }
                        e_2.h_2(
                            j1_2.s(start.c, stop.c, easedFraction),
                            j1_2.s(start.d, stop.d, easedFraction),
                            j1_2.s(start.e, stop.e, easedFraction),
                            j1_2.s(start.f, stop.f, easedFraction)
                        )
                    }
                    is e_2.k_2 -> {
                        require(stop is e_2.k_2) { "start and stop path nodes have different types" }
                        e_2.k_2(
                            j1_2.s(start.c, stop.c, easedFraction),
                            j1_2.s(start.d, stop.d, easedFraction),
                            j1_2.s(start.e, stop.e, easedFraction),
                            j1_2.s(start.f, stop.f, easedFraction),
                            j1_2.s(start.g, stop.g, easedFraction),
                            j1_2.s(start.h, stop.h, easedFraction)
                        )
                    }
                    is e_2.l_2 -> {
                        require(stop is e_2.l_2) { "start and stop path nodes have different types" }
                        e_2.l_2(
                            j1_2.s(start.c, stop.c, easedFraction)
                        )
                    }
                    is e_2.d_2 -> {
                        require(stop is e_2.d_2) { "start and stop path nodes have different types" }
                        e_2.d_2(
                            j1_2.s(start.c, stop.c, easedFraction)
                        )
                    }
                    is e_2.n_2 -> {
                        require(stop is e_2.n_2) { "start and stop path nodes have different types" }
                        e_2.n_2(
                            j1_2.s(start.c, stop.c, easedFraction),
                            j1_2.s(start.d, stop.d, easedFraction)
                        )
                    }
                    is e_2.f_2 -> {
                        require(stop is e_2.f_2) { "start and stop path nodes have different types" }
                        e_2.f_2(
                            j1_2.s(start.c, stop.c, easedFraction),
                            j1_2.s(start.d, stop.d, easedFraction)
                        )
                    }
                    is e_2.m_2 -> {
                        require(stop is e_2.m_2) { "start and stop path nodes have different types" }
                        e_2.m_2(
                            j1_2.s(start.c, stop.c, easedFraction),
                            j1_2.s(start.d, stop.d, easedFraction)
                        )
                    }
                    is e_2.e_3 -> {
                        require(stop is e_2.e_3) { "start and stop path nodes have different types" }
                        e_2.e_3(
                            j1_2.s(start.c, stop.c, easedFraction),
                            j1_2.s(start.d, stop.d, easedFraction)
                        )
                    }
                    is e_2.o_2 -> {
                        require(stop is e_2.o_2) { "start and stop path nodes have different types" }
                        e_2.o_2(
                            j1_2.s(start.c, stop.c, easedFraction),
                            j1_2.s(start.d, stop.d, easedFraction),
                            j1_2.s(start.e, stop.e, easedFraction),
                            j1_2.s(start.f, stop.f, easedFraction)
                        )
                    }
                    is e_2.g_2 -> {
                        require(stop is e_2.g_2) { "start and stop path nodes have different types" }
                        e_2.g_2(
                            j1_2.s(start.c, stop.c, easedFraction),
                            j1_2.s(start.d, stop.d, easedFraction),
                            j1_2.s(start.e, stop.e, easedFraction),
                            j1_2.s(start.f, stop.f, easedFraction)
                        )
                    }
                }
            }
        }
        13 -> {
            b as String
            c as Map<*, *>
            // Forwards b and c to the static helper and returns its result.
            com.braze.triggers.managers.b_2.a(b, c)
        }
        14 -> {
            b as TransitStop
            c as LineScheduleData
            val lineSchedule = LineScheduleActivity.REQUEST_CODE
            // Builds the result from the stop in b and the lines of the schedule in c.
            TripOnMapStopAndLines(b, c.lines)
        }
        15 -> {
            @Suppress("UNCHECKED_CAST") val onEvent = b as (TripPlanUiEvent) -> Unit
            // Sends the banner item's own actionData to the callback, so c must be a
            // TodBannerResultItem.
            onEvent((c as TripPlanResultItem.TodBannerResultItem).actionData)
        }
        16 -> {
            b as Class<*>
            c as com.braze.events.d_2
            // Forwards the class in b and the value in c, returning the helper's result.
            com.braze.events.d_2.a(b, c)
        }
        else -> {
            // Reached for any a of 17 or above and for any negative a.
            b as String
            c as com.braze.managers.a0_2
            com.braze.managers.a0_2.a(b, c)
        }
    }
}
