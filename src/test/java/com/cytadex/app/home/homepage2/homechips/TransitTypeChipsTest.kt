/*
 * With a stored user, starts the home page and takes the bus label, then the tram label, from the
 * default transit type strings. For each, it taps the chip, waits for an activity start, and
 * checks that the start is SearchLinePagerActivity with the matching vehicle type in its
 * "transitType" extra.
 */
package com.cytadex.app.home.homepage2.homechips

import androidx.core.content.IntentCompat
import com.cytadex.app.R
import com.cytadex.app.home.lines.search.SearchLinePagerActivity
import com.cytadex.app.home.startHome
import com.cytadex.app.home.tapHomeChip
import com.cytadex.app.home.waitFor
import com.cytadex.data.user.StandInRule
import com.cytadex.data.user.clearViewModelFactory
import com.cytadex.data.user.storeUser
import com.cytadex.transit.TransitType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/** The home page's bus and tram chips, the stand-in metro's transit types, each open the line search turned to that type. */
@RunWith(RobolectricTestRunner::class)
class TransitTypeChipsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val standIn = BackendStandIn()

    @get:Rule
    val standInRule = StandInRule(standIn)

    @Test
    fun theBusAndTramChipsOpenTheLineSearchOnTheirType() {
        clearViewModelFactory()
        storeUser("1")
        val home = startHome().get()
        val bus = app.getString(R.string.transit_type_default_bus)
        val tram = app.getString(R.string.transit_type_default_tram)

        for ((label, vehicle) in listOf(bus to TransitType.VehicleType.BUS, tram to TransitType.VehicleType.TRAM)) {
            // The label doubles as the assert message, so a failure names the chip.
            assertTrue(label, tapHomeChip(home, label))

            // Peeking leaves the start queued and the next line takes it off, so the tram round
            // sees only its own start.
            assertTrue(label, waitFor { shadowOf(home).peekNextStartedActivity() != null })
            val start = shadowOf(home).nextStartedActivity
            assertEquals(SearchLinePagerActivity::class.java.name, start.component!!.className)
            // The extra is read with TransitType's class, and only its vehicle type is compared.
            assertEquals(vehicle, IntentCompat.getParcelableExtra(start, "transitType", TransitType::class.java)!!.vehicleType)
        }
    }
}
