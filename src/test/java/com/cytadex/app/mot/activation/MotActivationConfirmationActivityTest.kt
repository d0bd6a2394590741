package com.cytadex.app.mot.activation

import android.content.Intent
import app.mot.activation.GetActivationPriceRequest
import app.mot.activation.SetActivationRequest
import com.cytadex.app.mot.purchase.model.MotQrCodeActivationFare
import app.resources4.MetroContext
import com.cytadex.CytadexApplication
import com.cytadex.app.R
import com.cytadex.app.home.waitFor
import com.cytadex.app.mot.qr.MotQrCodeViewerActivity
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.data.user.StandInRule
import com.cytadex.data.user.storeUser
import com.cytadex.request.RequestContext
import com.cytadex.transit.TransitType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The activation confirmation's two actions: its show-QR action opens the first activation's QR
 * code and leaves the screen open, its close view closes it.
 */
@RunWith(RobolectricTestRunner::class)
class MotActivationConfirmationActivityTest {

    /**
     * The application is cast to reach its app data manager, and the star projections leave its
     * type arguments unchecked.
     */
    private val app = RuntimeEnvironment.getApplication() as CytadexApplication<*, *, *>
    private val standIn = BackendStandIn()

    @get:Rule
    val standInRule = StandInRule(standIn)

    @Test
    fun showQrOpensTheQrCodeAndCloseCloses() {
        storeUser("1")
        val metroTask = app.appDataManager.loadTask<MetroContext>("METRO_CONTEXT")
        assertTrue(standIn.served().toString(), waitFor { metroTask.isComplete })
        val metro = metroTask.result
        val bus = metro.metroInfo.transitTypes.first { it.vehicleType == TransitType.VehicleType.BUS }
        // A bus ride activated by QR code near Market Square.
        val requestContext = RequestContext(app, null, null)
        // LatLonE6 holds degrees times a million, so this scan point is at 52.004, -0.996.
        val scan = LatLonE6(52_004_000, -996_000)
        val scanResult = GetActivationPriceRequest(requestContext, bus, 5L, scan, "standin-account-1").execute().scanResult
        val fare = scanResult.regionalFares[0]
        // The chosen fare pairs the first regional fare with its first region fare, and the
        // activations the answer returns become the screen's extra.
        val activations = SetActivationRequest(requestContext, metro, scanResult.qrCode, scan,
            MotQrCodeActivationFare(fare, fare.regionFares[0]), 0, null, null, null, null).execute().activations

        val screen = Robolectric.buildActivity(MotActivationConfirmationActivity::class.java,
            Intent(app, MotActivationConfirmationActivity::class.java).putExtra("activations", activations)
                .putExtra("motQrCodeEstimations", ArrayList<android.os.Parcelable>())).setup().get()
        // Waits until the action view exists, because the screen may build its content after
        // setup.
        assertTrue(waitFor { screen.findViewById<android.view.View>(R.id.show_qr_action) != null })

        screen.findViewById<android.view.View>(R.id.show_qr_action)!!.performClick()
        val viewer = shadowOf(screen).nextStartedActivity
        assertEquals(MotQrCodeViewerActivity::class.java.name, viewer.component!!.className)
        // The viewer must get the QR code of activation index 0, which is cast to the model type
        // to read that code.
        assertEquals((activations[0] as com.cytadex.app.mot.model.MotActivation).qrCode, viewer.getStringExtra("qrCode"))
        assertFalse(screen.isFinishing)

        screen.findViewById<android.view.View>(R.id.close_view)!!.performClick()
        assertTrue(screen.isFinishing)
    }
}
