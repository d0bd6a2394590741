/*
 * Exercises ItineraryProtocolMapper in both directions. encodeItinerary turns an Itinerary into
 * its protocol form, keeping the guid and the leg times, and returns null when a carpool leg is
 * among the legs. collectItineraryStopIds walks a protocol itinerary's legs and adds the stop ids
 * they refer to into an EntityIdsBuilder. The fixture is a single walk leg between two nearby
 * points, reused in both the encodable and the failing itinerary.
 */
package com.cytadex.itinerary

import com.cytadex.commons.geo.LatLonE6
import com.cytadex.commons.geo.Polylon
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.itinerary.model.ItineraryMetadata
import com.cytadex.itinerary.model.leg.CarpoolLeg
import com.cytadex.itinerary.model.leg.Leg
import com.cytadex.itinerary.model.leg.WalkLeg
import com.cytadex.metroentities.EntityIdsCollection
import com.cytadex.network.model.ServerId
import com.cytadex.transit.LocationDescriptor
import com.cytadex.util.time.Time
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanItinerary
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanLeg
import com.telmezo.cytadex.protocol.tripplanner.MVWaitToLineLeg
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItineraryProtocolMapperTest {

    /**
     * Coordinates are in millionths of a degree; for example, 52_000_300 is 52.0003 degrees.
     */
    private val homePoint = LatLonE6(52_000_300, -1_000_400)
    private val stopPoint = LatLonE6(52_000_000, -1_000_000)
    private val home = LocationDescriptor.fromLatLon(homePoint)
    private val stop = LocationDescriptor.fromLatLon(stopPoint)
    private val work = LocationDescriptor.fromLatLon(LatLonE6(52_011_800, -985_200))
    private val metadata = ItineraryMetadata("r", ServerId(1), 0, "g", null, false, false, false, true, null, null, null)
    /**
     * The walk starts at 1,000 ms and ends at 61,000 ms, so it lasts 60 seconds; its end time is
     * checked after encoding.
     */
    private val walk = WalkLeg(Time(1_000L), Time(61_000L), home, stop, Polylon(listOf(homePoint, stopPoint), true), null, null, emptyList())

    @Test
    fun anItineraryEncodesWithItsLegsButNotWithACarpoolLeg() {
        val encoded = ItineraryProtocolMapper.encodeItinerary(Itinerary("walk", metadata, listOf(walk)))!!
        assertEquals("walk", encoded.guid)
        // single() also fails unless exactly one leg was encoded.
        assertEquals(61_000L, encoded.legs.single().walk.time.endTimeUtc)

        // A carpool leg has no protocol form, so neither has the itinerary.
        val carpool = CarpoolLeg(Time(61_000L), Time(900_000L), stop, work, null, null, null)
        // The carpool leg starts at 61,000 ms, where the walk ends, so only its kind differs from
        // an encodable itinerary.
        assertNull(ItineraryProtocolMapper.encodeItinerary(Itinerary("carpool", metadata, listOf<Leg>(walk, carpool))))
    }

    @Test
    fun aWaitToLineLegCollectsItsDepartureStop() {
        // Waits at stop 11 and departs from stop 12 on line 5; the decoder looks both stops up.
        val waitLeg = MVWaitToLineLeg(null, 5, 11, 12, null, false, 0)
        // This is the itinerary's only leg, so both stop ids can only come from it.
        val itinerary = MVTripPlanItinerary().setLegs(listOf(MVTripPlanLeg.waitToLine(waitLeg)))
        val collector = EntityIdsCollection.EntityIdsBuilder()

        ItineraryProtocolMapper.collectItineraryStopIds(collector, itinerary)

        // Membership checks allow other ids to be collected as well.
        assertTrue(collector.stopIds.contains(11))
        assertTrue(collector.stopIds.contains(12))
    }
}
