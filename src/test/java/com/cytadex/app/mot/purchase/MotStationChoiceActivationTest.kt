package com.cytadex.app.mot.purchase

import android.content.Intent
import android.widget.TextView
import app.resources4.MetroContext
import com.cytadex.CytadexApplication
import com.cytadex.app.R
import com.cytadex.app.home.waitFor
import com.cytadex.data.user.StandInRule
import com.cytadex.data.user.placePhone
import com.cytadex.data.user.storeUser
import com.cytadex.transit.TransitStop
import com.cytadex.transit.TransitType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.BackendStandIn

/**
 * A tram station's entrance activated away from every station: the stand-in asks the user to choose
 * among the metro's stops, which come in one many-entity sync; the screen lists them nearest first,
 * and the one chosen is the station the stand-in then confirms.
 */
@RunWith(RobolectricTestRunner::class)
class MotStationChoiceActivationTest {

    private val app = RuntimeEnvironment.getApplication() as CytadexApplication<*, *, *>
    private val standIn = BackendStandIn()

    @get:Rule
    val standInRule = StandInRule(standIn)

    @Test
    fun awayFromAStationTheChosenStopIsConfirmed() {
        storeUser("1")
        val metroTask = app.appDataManager.loadTask<MetroContext>("METRO_CONTEXT")
        assertTrue(standIn.served().toString(), waitFor { metroTask.isComplete })
        // The tram transit type found here becomes the screen's transitType extra.
        val tram = metroTask.result.metroInfo.transitTypes.first { it.vehicleType == TransitType.VehicleType.TRAM }
        // In Riverton, about 2 km north of Harbour, its nearest stop.
        placePhone(52.03, -1.0)

        val screen = Robolectric.buildActivity(MotStationEntranceOnlyActivationActivity::class.java,
            Intent(app, MotStationEntranceOnlyActivationActivity::class.java).putExtra("transitType", tram).putExtra("triesCounter", 0)).setup().get()
        assertTrue(standIn.served().toString(), waitFor { screen.supportFragmentManager.findFragmentById(R.id.fragments_container) is MotStopChooserStepFragment })
        val chooser = screen.supportFragmentManager.findFragmentById(R.id.fragments_container) as MotStopChooserStepFragment
        // Adapter items are cast to TransitStop to read their names in list order.
        val stops = (chooser.stopsManager.adapter as MotStopChooserStepFragment.StopListAdapter).items.map { (it as TransitStop).name }
        // Harbour comes first because it is nearest to the phone, and the stops further away
        // follow in order of distance.
        assertEquals(listOf("Harbour", "Old Bridge", "Market Square", "Central Station", "University"), stops)
        assertTrue(standIn.served().toString(), standIn.served().contains("POST Api path metro entities request path 200"))

        // A view holder for row 0 exists only once the list has laid out, so the test waits for it
        // before clicking.
        assertTrue(waitFor { chooser.listView.findViewHolderForAdapterPosition(0) != null })
        chooser.listView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        chooser.continueButton.performClick()
        assertTrue(standIn.served().toString(), waitFor { screen.findViewById<TextView>(R.id.station_name) != null })
        assertEquals("Harbour", screen.findViewById<TextView>(R.id.station_name)!!.text.toString())
    }
}
