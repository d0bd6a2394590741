/*
 * Writes an ItineraryFragmentParams to an Android Parcel, rewinds the parcel and reads it back
 * through createFromParcel, then compares each field that came back. The origin is written but not
 * compared.
 */
package com.cytadex.app.home.dashboard.suggestions.itinerary

import android.os.Parcel
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.transit.LocationDescriptor
import com.cytadex.tripplanner.TripPlannerRouteSequence
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A suggestion card's itinerary arguments, with the route's stop-overs, come back from a parcel as written. */
@RunWith(RobolectricTestRunner::class)
class ItineraryFragmentParamsTest {

    @Test
    fun paramsSurviveAParcel() {
        val via = LocationDescriptor.fromLatLon(LatLonE6(2, 2))
        val params = ItineraryFragmentParams(
            7, LocationDescriptor.fromLatLon(LatLonE6(1, 1)), LocationDescriptor.fromLatLon(LatLonE6(3, 3)),
            TripPlannerRouteSequence(listOf(via)), "Work", "suggestion_favorite_route", 2
        )
        val parcel = Parcel.obtain()
        params.writeToParcel(parcel, 0)
        // Writing leaves the position at the end of the data, so without rewinding to 0 the read
        // would start past everything written.
        parcel.setDataPosition(0)
        val read = ItineraryFragmentParams.createFromParcel(parcel)

        assertEquals(7, read.header)
        assertEquals(LatLonE6(3, 3), read.destination.location)
        // The single stop-over must come back as a one-step route with its coordinates intact.
        assertEquals(listOf(LatLonE6(2, 2)), read.intermediateRoute!!.steps.map { it.location })
        assertEquals("Work", read.title)
        assertEquals("suggestion_favorite_route", read.source)
        assertEquals(2, read.index)
    }
}
