package com.cytadex.app.mot.purchase

import android.content.Intent
import android.widget.TextView
import app.converters.ConfigKeys
import app.resources4.MetroContext
import com.google.android.gms.tasks.Task
import config.AppConfiguration
import com.cytadex.CytadexApplication
import com.cytadex.app.R
import com.cytadex.app.home.waitFor
import com.cytadex.app.mot.qr.MotQrCodeViewerActivity
import com.cytadex.data.user.StandInRule
import com.cytadex.data.user.placePhone
import com.cytadex.data.user.storeUser
import com.cytadex.transit.TransitType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/**
 * A tram station's entrance activated by location, as the station error's reselect opens the
 * screen (transit type and tries): the stand-in names the station near the phone and its price,
 * and the prices summary's validate activates the ride, whose QR code the screen opens.
 */
@RunWith(RobolectricTestRunner::class)
class MotStationEntranceOnlyActivationTest {

    private val app = RuntimeEnvironment.getApplication() as CytadexApplication<*, *, *>
    private val standIn = BackendStandIn()

    @get:Rule
    val standInRule = StandInRule(standIn)

    @Test
    fun theStationNearThePhoneIsConfirmedAndItsRideActivated() {
        storeUser("1")
        val metroTask = app.appDataManager.loadTask<MetroContext>("METRO_CONTEXT")
        // The configuration names how the answer's stops are fetched. Its first load gives the one
        // stored before (none on a new install) while the server's is fetched and stored, so it is
        // loaded again, as the app's next start does.
        val firstConfiguration = app.appDataManager.loadTask<AppConfiguration>("CONFIGURATION")
        assertTrue(standIn.served().toString(), waitFor { metroTask.isComplete && firstConfiguration.isComplete })
        var configuration: Task<AppConfiguration>? = null
        assertTrue(standIn.served().toString(), waitFor {
            val loaded = configuration
            if (loaded != null && loaded.isComplete && loaded.result.get(ConfigKeys.METRO_ENTITIES_MAX_PARALLELISM) > 0) {
                true
            } else {
                if (loaded == null || loaded.isComplete) {
                    app.appDataManager.invalidatePart("CONFIGURATION")
                    configuration = app.appDataManager.loadTask<AppConfiguration>("CONFIGURATION")
                }
                false
            }
        })
        val tram = metroTask.result.metroInfo.transitTypes.first { it.vehicleType == TransitType.VehicleType.TRAM }
        // About 130 m from Market Square, in Riverton.
        placePhone(52.004, -0.996)

        val screen = Robolectric.buildActivity(MotStationEntranceOnlyActivationActivity::class.java,
            Intent(app, MotStationEntranceOnlyActivationActivity::class.java).putExtra("transitType", tram).putExtra("triesCounter", 0)).setup().get()
        assertTrue(standIn.served().toString(), waitFor { screen.findViewById<TextView>(R.id.station_name) != null })
        // The prices summary sets its validate click once its state is first computed.
        assertTrue(standIn.served().toString(), waitFor { screen.findViewById<TextView>(R.id.validate_view)?.hasOnClickListeners() == true })
        assertEquals("Market Square", screen.findViewById<TextView>(R.id.station_name)!!.text.toString())
        // The answer's stop came in a page of the metro's stops (the configuration's page size).
        assertTrue(standIn.served().toString(), standIn.served().any { it.contains("single metro entity page") })

        screen.findViewById<TextView>(R.id.validate_view)!!.performClick()
        assertTrue(standIn.served().toString(), waitFor { screen.isFinishing })
        val viewer = shadowOf(screen).nextStartedActivity
        assertEquals(MotQrCodeViewerActivity::class.java.name, viewer.component!!.className)
        assertTrue(viewer.getStringExtra("qrCode")!!.startsWith("MOT-1-"))
    }

    @Test
    fun anAnswerWithoutActivationsClosesTheScreenWithoutAQrCode() {
        val screen = Robolectric.buildActivity(MotStationEntranceOnlyActivationActivity::class.java).get()

        screen.openQrCodeViewer(emptyList())

        assertTrue(screen.isFinishing)
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }
}
