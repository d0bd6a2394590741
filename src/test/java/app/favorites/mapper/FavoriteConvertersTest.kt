/*
 * Round-trips an app-level FavoriteLocation through FavoriteConverters. toStoredFavoriteLocation
 * turns the FREQUENT source into AUTOMATIC and the title and subtitle into address lines, and
 * toFavoriteLocation restores the location, title, subtitle and name. A descriptor without
 * coordinates yields null, so it is never stored.
 */
package app.favorites.mapper

import com.cytadex.app.useraccount.manager.favorites.FavoriteLocation
import com.cytadex.app.useraccount.manager.favorites.FavoriteSource as AppFavoriteSource
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.data.favorites.FavoriteSource
import com.cytadex.transit.LocationDescriptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A favorite place of the older model is stored and read back as the same place. */
class FavoriteConvertersTest {

    @Test
    fun storedFavoriteReadsBackAsTheSamePlace() {
        val place = LocationDescriptor.fromLatLon(LatLonE6(32_080_000, 34_780_000))
        place.title = "12 Main Street"
        place.subtitle = "Springfield"
        // The !! fails the test at once if the converter returns null for a place that has
        // coordinates.
        val stored = FavoriteConverters.toStoredFavoriteLocation(FavoriteLocation(place, AppFavoriteSource.FREQUENT, "Gym"), 42L)!!
        // A frequent place is stored as found automatically.
        assertEquals(FavoriteSource.AUTOMATIC, stored.source)
        // The address lines hold the title first and then the subtitle.
        assertEquals(listOf("12 Main Street", "Springfield"), stored.addressLines)

        val back = FavoriteConverters.toFavoriteLocation(stored)
        assertEquals(place.location, back.value.location)
        assertEquals("12 Main Street", back.value.title)
        assertEquals("Springfield", back.value.subtitle)
        assertEquals("Gym", back.name)
    }

    @Test
    fun placeWithoutCoordinatesIsNotStored() {
        // The type is COORDINATE but the location argument is null, so the conversion has no point
        // to store.
        val place = LocationDescriptor(LocationDescriptor.LocationType.COORDINATE, null, null, null, "Nowhere", null, null, null, null, null)
        assertNull(FavoriteConverters.toStoredFavoriteLocation(FavoriteLocation(place, AppFavoriteSource.MANUAL, null), 0L))
    }
}
