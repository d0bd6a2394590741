/*
 * Checks how TripPlanEventHandler routes two kinds of item click. A show-more click starts
 * ItinerariesActivity with its args as a parcelable extra. A transit-line click calls the bridge's
 * openItinerary. The bridge is a dynamic proxy that records each call's method name and arguments
 * into bridgeCalls and returns null, so calls are checked without a real bridge. Started
 * activities are read back from the Robolectric shadow of the host activity.
 */
package com.cytadex.feature.tripplan.ui

import analytics.LifecycleAnalyticsTracker
import analytics.flow2.FlowTracker
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.cytadex.core.analytics.model.AnalyticsFlowKey
import com.cytadex.data.tripplan.full.TripPlanConfig
import com.cytadex.data.tripplan.full.TripPlanSection
import com.cytadex.data.tripplan.model.ItineraryId
import com.cytadex.feature.tripplan.TripPlanBridge
import com.cytadex.feature.tripplan.itineraries.ItinerariesActivity
import com.cytadex.feature.tripplan.itineraries.ItinerariesArgs
import com.cytadex.feature.tripplan.model.TripPlanAction.ShowMoreActionData
import com.cytadex.feature.tripplan.model.TripPlanAction.TransitLineActionData
import java.lang.reflect.Proxy
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The trip plan's result clicks: show more opens the section's itineraries, a line opens its itinerary. */
@RunWith(org.robolectric.RobolectricTestRunner::class)
class TripPlanEventHandlerTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val bridgeCalls = mutableListOf<Pair<String, List<Any?>>>()
    /**
     * A method called with no arguments reaches the proxy with a null args array, so orEmpty gives
     * it an empty list.
     */
    private val bridge = Proxy.newProxyInstance(
        TripPlanBridge::class.java.classLoader, arrayOf(TripPlanBridge::class.java),
    ) { _, method, args -> bridgeCalls += method.name to args.orEmpty().toList(); null } as TripPlanBridge
    /**
     * The tracker's flow key is fixed to SUGGEST_ROUTES_ACTIVITY by an anonymous FlowTracker
     * subclass, and the lambda and null are passed as they stand.
     */
    private val handler = TripPlanEventHandler(
        activity,
        bridge,
        LifecycleAnalyticsTracker({ activity as Context }, object : FlowTracker({ AnalyticsFlowKey.SUGGEST_ROUTES_ACTIVITY }) {}, activity.lifecycle),
        { },
        null,
    )

    @Test
    fun showMoreOpensTheSectionsItineraries() {
        val ids = persistentListOf(ItineraryId("r", "a"), ItineraryId("r", "b"))
        val config = TripPlanConfig(emptyList())
        handler.onEvent(TripPlanAction.TripPlanItemClicked(
            ShowMoreActionData("plan", "section", "More routes", TripPlanSection.SectionType.SUGGESTED_ROUTES, config, ids),
        ))

        // The shadow hands back the last intent passed to startActivity; with no start it is null
        // and the following !! fails.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ItinerariesActivity::class.java.name, started.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals(ItinerariesArgs("plan", "More routes", config, ids), started.getParcelableExtra<ItinerariesArgs>("itinerariesListArgs"))
    }

    @Test
    fun aTransitLineOpensItsItineraryAsALineClick() {
        val itinerary = Any()
        handler.onEvent(TripPlanAction.TripPlanItemClicked(TransitLineActionData(ItineraryId("r", "a"), false, null, null, itinerary)))

        // The list compares name and arguments in order, so the same itinerary instance must reach
        // the bridge, followed by true and the click's own false flag.
        assertEquals(listOf("openItinerary" to listOf(activity, itinerary, true, false)), bridgeCalls)
    }
}
