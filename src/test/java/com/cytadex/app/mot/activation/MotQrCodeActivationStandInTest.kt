package com.cytadex.app.mot.activation

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.mot.activation.GetActivationPriceRequest
import app.mot.activation.SetActivationRequest
import app.resources4.MetroContext
import com.cytadex.CytadexApplication
import com.cytadex.app.R
import com.cytadex.app.home.waitFor
import com.cytadex.app.mot.model.MotActivation
import com.cytadex.app.mot.purchase.model.MotQrCodeActivationFare
import com.cytadex.app.mot.qr.MotQrCodeViewerActivity
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.data.user.StandInRule
import com.cytadex.data.user.storeUser
import com.cytadex.request.RequestContext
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
 * An activation by QR code on a bus of the user's metro, answered by the backend stand-in: the scan's
 * fares (activation price), the activation of the chosen region's fare, and its details screen, which
 * waits for the MOT support validator part the app loads.
 */
@RunWith(RobolectricTestRunner::class)
class MotQrCodeActivationStandInTest {

    private val app = RuntimeEnvironment.getApplication() as CytadexApplication<*, *, *>
    private val standIn = BackendStandIn()

    @get:Rule
    val standInRule = StandInRule(standIn)

    @Test
    fun aScannedBusFareIsActivatedAndItsDetailsShowTheStandInsAnswer() {
        storeUser("1")
        val metroTask = app.appDataManager.loadTask<MetroContext>("METRO_CONTEXT")
        assertTrue(standIn.served().toString(), waitFor { metroTask.isComplete })
        val metro = metroTask.result
        val bus = metro.metroInfo.transitTypes.first { it.vehicleType == TransitType.VehicleType.BUS }
        val requestContext = RequestContext(app, null, null)
        // Near Market Square, in Riverton.
        val scan = LatLonE6(52_004_000, -996_000)

        // The scan result carries both the QR code that the activation request repeats and the
        // regional fares it chooses from.
        val scanResult = GetActivationPriceRequest(requestContext, bus, 5L, scan, "standin-account-1").execute().scanResult
        val fare = scanResult.regionalFares[0]
        // The region names come back in this order, and index 0, Riverton centre, is the region
        // activated next.
        assertEquals(listOf("Riverton centre", "Riverton outskirts"), fare.regionFares.map { it.region!!.name })

        val activation = SetActivationRequest(requestContext, metro, scanResult.qrCode, scan,
            MotQrCodeActivationFare(fare, fare.regionFares[0]), 0, null, null, null, null).execute().activations[0] as MotActivation
        assertEquals("Riverton Buses", activation.agencyName)

        val details = Robolectric.buildActivity(MotActivationDetailsActivity::class.java,
            Intent(app, MotActivationDetailsActivity::class.java).putExtra("activation", activation)).setup().get()
        // Waits for the price view, because the screen fills its content only after what it loads
        // is ready.
        assertTrue(waitFor { details.findViewById<TextView>(R.id.price_reference_value) != null })
        assertEquals(activation.priceReference, details.findViewById<TextView>(R.id.price_reference_value)!!.text.toString())
        // 1.50 of a full 2.00: the account's approved profile is the discount's reason.
        assertEquals("Student", details.findViewById<TextView>(R.id.reasons_text)!!.text.toString())
        details.findViewById<View>(R.id.show_qr_action)!!.performClick()
        val viewer = shadowOf(details).nextStartedActivity
        assertEquals(MotQrCodeViewerActivity::class.java.name, viewer.component!!.className)
        // The expected code is plain concatenation, so an activation id of 17 would give MOT-1-17.
        assertEquals("MOT-1-" + activation.id.value, viewer.getStringExtra("qrCode"))
    }
}
