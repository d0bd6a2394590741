/*
 * Runs the process-wide TodRidesProvider against a backend started for each test instance, whose
 * hosts replace ApiRequest's environment config. Each test registers a listener and polls with
 * waitFor, because readings finish off the test thread. The first test sends the
 * ride-status-change action, then loads the wallet's future list from the provider's rides. The
 * second test reads once successfully, then points every host at an unreachable address and checks
 * that the failure reaches the listener and leaves the rides list untouched.
 */
package com.cytadex.app.tod

import app.request.ApiRequest
import com.cytadex.app.home.waitFor
import com.cytadex.app.tod.model.TodRide
import com.cytadex.app.tod.model.TodRideStatus
import com.cytadex.app.tod.wallet.StatusFilteredTodWalletLoader
import com.cytadex.data.core.environment.Environment
import com.cytadex.data.core.environment.EnvironmentConfig
import com.cytadex.data.core.environment.UserType
import com.cytadex.payment.wallet.WalletCategory
import java.io.IOException
import java.util.EnumSet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.BackendStandIn

/** The rides provider reads the user's rides from the server, and the wallet's ride lists show them. */
@RunWith(RobolectricTestRunner::class)
class TodRidesProviderTest {

    /**
     * Started as the instance is built, before init points ApiRequest at its hosts.
     */
    private val standIn = BackendStandIn().start()

    init {
        RuntimeEnvironment.getApplication()
        // From here on, every provider request goes to the started backend, as a regular user in
        // the production environment.
        ApiRequest.environmentConfig = EnvironmentConfig(Environment.PROD, UserType.REGULAR, standIn.hosts())
    }

    @After
    fun stop() {
        // Cleared so that no later test reaches this backend, which stops next.
        ApiRequest.environmentConfig = null
        standIn.stop()
    }

    private fun idleUntil(condition: () -> Boolean) {
        // Polls for up to 5,000 ms. On timeout, the message lists what the backend served, to show
        // which requests were made.
        if (!waitFor(5_000, condition)) throw AssertionError("not reached; served: " + standIn.served())
    }

    @Test
    fun aRideStatusChangeReadsTheServersRidesIntoTheWalletsFutureList() {
        var updates = 0
        val provider = TodRidesProvider.getInstance()
        provider.addListener(object : TodRidesProvider.RidesUpdateListener {
            override fun onRidesUpdated() { updates++ }
            override fun onRidesUpdateHint(action: String) {}
            override fun onErrorUpdatingRides(exception: IOException?) {}
        })

        // The action triggers a reading. The listener's count rises once that reading completes.
        TodRidesProvider.sendAction(RuntimeEnvironment.getApplication(), TodRidesProvider.ACTION_RIDE_STATUS_CHANGE)
        idleUntil { updates > 0 }

        // The FUTURE loader filters the provider's rides. load returns before it is done, so
        // completion is polled.
        val listed = StatusFilteredTodWalletLoader(EnumSet.of(TodRideStatus.FUTURE), WalletCategory.FUTURE).load(false)
        idleUntil { listed.isComplete }
        // single() fails unless exactly one future ride is listed.
        val ride = listed.result.single() as TodRide
        assertEquals("TR1", ride.id)
        assertEquals("University", ride.journey.pickup!!.title)
        assertEquals("Harbour", ride.journey.destination.title)
        // Compared with the current time, so the served ride must lie in the future whenever the
        // test runs.
        assertTrue(ride.pickupTime > System.currentTimeMillis())
        // Confirms the rides endpoint answered 200; the served list becomes the failure message.
        assertTrue(standIn.served().toString(), standIn.served().any { it.endsWith("Api path tod rides request 200") })
    }

    @Test
    fun aFailedReadingKeepsTheRidesLastReadAndTellsTheListeners() {
        var updated = false
        var failed = false
        var read: List<TodRide>? = null
        val provider = TodRidesProvider.getInstance()
        // A new provider's own first reading is still under way beside the test's, so the rides last read are the ones the last success gave.
        provider.addListener(object : TodRidesProvider.RidesUpdateListener {
            override fun onRidesUpdated() { updated = true; read = provider.rides }
            override fun onRidesUpdateHint(action: String) {}
            override fun onErrorUpdatingRides(exception: IOException?) { failed = true }
        })
        provider.invalidate()
        idleUntil { updated }

        ApiRequest.environmentConfig = EnvironmentConfig(Environment.PROD, UserType.REGULAR, standIn.hosts().mapValues { "http://127.0.0.1:1/" })
        // Reset so that a failure reported before this point cannot satisfy the wait below.
        failed = false
        provider.invalidate()
        idleUntil { failed }
        // assertSame: after the failure the provider still holds the very list object the success
        // gave.
        assertSame(read, provider.rides)
    }
}
