package com.cytadex.app.stopdetail

import android.Manifest
import android.location.Location
import android.location.LocationManager
import com.cytadex.app.InjectingApplication
import com.cytadex.app.R
import com.cytadex.app.home.waitFor
import com.cytadex.data.user.StandInRule
import com.cytadex.data.user.storeUser
import com.cytadex.network.model.ServerId
import com.cytadex.transit.TransitStop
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
 * The stop details screen's map action opens the stop's map, which shows the stop and the walk to it
 * from the phone's location that the backend stand-in answers.
 */
@RunWith(RobolectricTestRunner::class)
class StopDetailMapActivityTest {

    private val app = RuntimeEnvironment.getApplication() as InjectingApplication<*, *, *>
    private val standIn = BackendStandIn()

    @get:Rule
    val standInRule = StandInRule(standIn)

    @Test
    fun theMapActionShowsTheStopAndTheWalkToIt() {
        storeUser("1")
        // The phone is at its metro's centre.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // firstMetroCentre is read as a latitude and longitude pair.
        val here = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = standIn.firstMetroCentre()[0]
            longitude = standIn.firstMetroCentre()[1]
            time = System.currentTimeMillis()
        }
        // The shadow LocationManager returns this fix as the last known location, with the GPS
        // provider enabled.
        shadowOf(app.getSystemService(LocationManager::class.java)).apply {
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            setLastKnownLocation(LocationManager.GPS_PROVIDER, here)
        }

        val details = Robolectric.buildActivity(StopDetailActivity::class.java,
            StopDetailActivity.createIntent(app, ServerId(102), null, null, null)).setup().get()
        waitFor { details.isReady && details.recyclerView.childCount > 0 }
        // clickMenuItem returns true only if the activity handled the item.
        assertTrue(shadowOf(details).clickMenuItem(R.id.action_map))

        val intent = shadowOf(details).nextStartedActivity
        val map = Robolectric.buildActivity(StopDetailMapActivity::class.java, intent).setup().get()
        // A lambda, because the map fragment and its map view can be null until the map activity
        // attaches them.
        val mapView = { map.mapFragment?.mapView }
        // Waits for both the polyline object and the map view actually holding a drawn line.
        waitFor { map.walkingPolyline != null && mapView()?.lines?.items?.isNotEmpty() == true }

        assertEquals("Market Square", map.findViewById<androidx.appcompat.widget.Toolbar>(R.id.tool_bar)!!.title.toString())
        // single fails if there is no marker tagged with a TransitStop, or more than one.
        val stopMarker = mapView()!!.markers.items.single { it.tag is TransitStop }
        assertEquals(ServerId(102), (stopMarker.tag as TransitStop).serverId)
        // The walk runs from the phone to the stop.
        val walk = map.walkingPolyline!!
        assertEquals(standIn.served().toString(), (stopMarker.tag as TransitStop).location, walk.getPoint(walk.pointCount - 1))
    }
}
