/*
 * Dispatches one two-argument call to one of seven branches chosen by caseIndex, casting the
 * captured values and both arguments to that branch's types. Most branches pass the captured
 * values, p1 and a fixed t2_2.a value to a single function. Branch 4 instead filters a string list
 * into a map. Branch 5 wraps a b0_2 in branch 4 inside AppTheme. A value of the wrong type throws
 * ClassCastException when its branch runs.
 */
package androidx.compose.foundation.text.contextmenu.internal

import android.graphics.drawable.Icon
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.l_2
import androidx.compose.runtime.t2_2
import androidx.lifecycle.Lifecycle
import com.google.android.gms.maps.model.Marker
import com.cytadex.feature.tripplan.preferences.TripPlanPreferencesBarWidget
import com.cytadex.feature.tripplan.preferences.TripPlanPreferencesUiState
import com.cytadex.feature.tripplan.preferences.walking.TripPlanWalkingPreferencesViewModel
import com.cytadex.feature.tripplan.preferences.walking.WalkingPreferencesScreen
import fragment.BaseComposeFragment
import app.analytics.tap.MarketingEvent
import marketingtracking.TrackMarketingEventOnLifecycle
import theme.AppTheme

/**
 * Multi-case lambda, used to eliminate anonymous classes.
 */
class a0_2(
    @JvmField val caseIndex: Int,
    @JvmField val firstCaptured: Any?,
    @JvmField val secondCaptured: Any?
) : Function2<Any?, Any?, Any?> {
    /**
     * Any caseIndex outside 0 to 5 falls through to the lifecycle marketing-event branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        0 -> run {
            val contextMenuHelper = firstCaptured as d0_2
            val icon = secondCaptured as Icon
            val p1 = p1 as l_2
            // p2 is cast but not used, so a non-Int p2 still throws here.
            @Suppress("UNUSED_VALUE") val p2 = p2 as Int
            contextMenuHelper.e(icon, p1, t2_2.a(49))
            Unit
        }
        1 -> run {
            @Suppress("UNCHECKED_CAST") val content = firstCaptured as Function3<Marker, l_2, Int, Any?>
            val marker = secondCaptured as Marker
            val composer = p1 as l_2
            val i = p2 as Int
            // Content runs only when p1.p, given bit 0 of p2 and whether its low two bits differ
            // from 2, returns true; otherwise E is called. For p2 = 2 the arguments are 0 and
            // false, and for p2 = 3 they are 1 and true.
            if (composer.p(i and 1, (i and 3) != 2)) {
                content.invoke(marker, composer, 0)
            } else {
                composer.E()
            }
            Unit
        }
        2 -> run {
            @Suppress("UNCHECKED_CAST") val onClosePaywall = firstCaptured as (Any?) -> Any?
            val tripPlanOptionsUiState = secondCaptured as TripPlanPreferencesUiState
            val p1 = p1 as l_2
            @Suppress("UNUSED_VALUE") val p2 = p2 as Int
            TripPlanPreferencesBarWidget(
                onClosePaywall,
                tripPlanOptionsUiState,
                p1,
                t2_2.a(7)
            )
            Unit
        }
        3 -> run {
            val viewModel = firstCaptured as TripPlanWalkingPreferencesViewModel
            @Suppress("UNCHECKED_CAST") val onBack = secondCaptured as (Any?) -> Any?
            val composer = p1 as l_2
            @Suppress("UNUSED_VALUE") val p2 = p2 as Int
            WalkingPreferencesScreen(viewModel, onBack, composer, t2_2.a(1))
            Unit
        }
        4 -> run {
            val map = firstCaptured as hc0.c0_2
            @Suppress("UNCHECKED_CAST") val predicate = secondCaptured as (String?, String?) -> Boolean
            val key = p1 as String?
            @Suppress("UNCHECKED_CAST") val values = p2 as List<String?>

            // Keeps each value the predicate accepts, in the original order; for values [x, y, z]
            // with only y accepted, map.b receives [y].
            val newValues = ArrayList<String?>(values.size)
            for (value in values) {
                val keepValue = predicate(key, value)
                if (keepValue) newValues += value
            }

            // When nothing passes, map.b is not called, so the key is left alone rather than
            // stored with an empty list.
            if (newValues.isNotEmpty()) {
                map.b(key, newValues)
            }
            Unit
        }
        5 -> run {
            val composeBaseFragment = firstCaptured as BaseComposeFragment
            val content = secondCaptured as ComposableLambdaImpl
            val p1 = p1 as l_2
            val p2 = p2 as Int
            if (p1.p(p2 and 1, (p2 and 3) != 2)) {
                // The fragment's isPremium is read through androidx.lifecycle.compose.a_2.a, and
                // its value must be a Boolean or the cast throws.
                val isPremium = androidx.lifecycle.compose.a_2.a(composeBaseFragment.isPremium, p1)
                // The theme content is b0_2 branch 4, which renders AnalyticsWrapper around the
                // same fragment and content under the same p check.
                AppTheme(
                    composeBaseFragment.appThemeSpec,
                    false,
                    isPremium.value as Boolean,
                    j2.p_2.b(-2053912700, b0_2(4, composeBaseFragment, content), p1),
                    p1,
                    3072,
                    2
                )
            } else {
                p1.E()
            }
            Unit
        }
        else -> run {
            val marketingEvent = firstCaptured as MarketingEvent
            val event = secondCaptured as Lifecycle.Event
            val composer = p1 as l_2
            @Suppress("UNUSED_VALUE") val p2 = p2 as Int
            TrackMarketingEventOnLifecycle(marketingEvent, event, composer, t2_2.a(1))
            Unit
        }
    }

    /**
     * Takes the captured values and case index in a different order and ignores the Int in second
     * place.
     */
    constructor(firstCaptured: Any?, unused: Int, caseIndex: Int, secondCaptured: Any?) :
            this(caseIndex, firstCaptured, secondCaptured)
}
