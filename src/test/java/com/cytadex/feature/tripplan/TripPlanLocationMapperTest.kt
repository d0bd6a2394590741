/*
 * Tests TripPlanLocationMapper.fromGeoUri. The point in a geo: link's q parameter becomes the
 * destination and the origin is the current location, with no coordinates. A q without coordinates
 * throws IllegalArgumentException. The result is also round-tripped through a Parcel.
 */
package com.cytadex.feature.tripplan

import android.net.Uri
import android.os.Parcel
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.core.model.geo.LocationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A geo: link opens the trip plan from the current location to its point, and its args survive a parcel. */
@RunWith(RobolectricTestRunner::class)
class TripPlanLocationMapperTest {

    @Test
    fun geoLinkPlansFromCurrentLocationToItsPointAndSurvivesParcel() {
        // The destination comes from q, not from the 0,0 in the path, and the bracketed text
        // becomes its description.
        val args = TripPlanLocationMapper.fromGeoUri(Uri.parse("geo:0,0?q=32.0853,34.7818(Central Station)"))

        assertEquals(LocationType.CURRENT, args.originLocation!!.locationType)
        assertNull(args.originLocation!!.coordinates)
        assertEquals(LatLonE6.fromDegrees(32.0853, 34.7818), args.destinationLocation!!.coordinates)
        assertEquals("Central Station", args.destinationLocation!!.description)
        assertNull(args.intermediateLocation)

        val parcel = Parcel.obtain()
        args.writeToParcel(parcel, 0)
        // The position is rewound so createFromParcel reads from the start of the written data.
        parcel.setDataPosition(0)
        assertEquals(args, TripPlanArgs.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }

    @Test(expected = IllegalArgumentException::class)
    fun geoLinkWithoutCoordinatesIsRejected() {
        // A q made only of words gives the mapper no coordinates to take.
        TripPlanLocationMapper.fromGeoUri(Uri.parse("geo:0,0?q=Central+Station"))
    }
}
