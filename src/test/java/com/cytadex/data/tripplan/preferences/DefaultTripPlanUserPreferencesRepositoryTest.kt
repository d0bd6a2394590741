/*
 * Wires an accessibility preferences repository and a trip plan preferences repository that reads
 * from it. Each is backed by its own DataStore file in one temporary directory, and both run on
 * one scope. The test sets a suppressed tram and 10 walking minutes, then turns the accessibility
 * micro-mobility setting on. It expects the trip plan to add bicycle, scooter and moped to its
 * suppressed types while keeping the 10 minutes. A trip plan reset must then return both stores to
 * their defaults, and the bridge must have been told true and then false.
 */
package com.cytadex.data.tripplan.preferences

import androidx.datastore.core.DataStoreFactory
import com.cytadex.core.common.storage.datastore.serializer.DefaultObjectDataStoreSerializer
import com.cytadex.data.accessibility.AccessibilityBridge
import com.cytadex.data.accessibility.preferences.AccessibilityUserPreferences
import com.cytadex.data.accessibility.preferences.DefaultAccessibilityUserPreferencesRepository
import com.cytadex.data.accessibility.preferences.local.DefaultAccessibilityUserPreferencesLocalDataSource
import com.cytadex.data.tripplan.preferences.local.DefaultTripPlanUserPreferencesLocalDataSource
import java.io.File
import java.nio.file.Files
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DefaultTripPlanUserPreferencesRepositoryTest {

    @Test
    fun hidingMicroMobilityInAccessibilityHidesItInTheTripPlanAndResetShowsItAgain() = runBlocking {
        // Threads of its own: a write queued on the shared IO dispatcher was seen not to run under the full suite.
        val threads = Executors.newFixedThreadPool(2)
        // Both repositories and both DataStores run on this two-thread scope. It is cancelled, and
        // the pool shut down, once the assertions pass.
        val scope = CoroutineScope(SupervisorJob() + threads.asCoroutineDispatcher())
        val dir = Files.createTempDirectory("preferences").toFile()
        // Holds every value passed to the bridge. It is read and written under its own lock
        // because the bridge may be called on the pool's threads while the test thread polls it.
        val bridgeValues = mutableListOf<Boolean>()
        // The accessibility store's default value, with all three fields null, is what it holds
        // before the first write.
        val accessibility = DefaultAccessibilityUserPreferencesRepository(
            scope,
            DefaultAccessibilityUserPreferencesLocalDataSource(DataStoreFactory.create(
                serializer = DefaultObjectDataStoreSerializer(AccessibilityUserPreferences.serializer, AccessibilityUserPreferences.serializer,
                    AccessibilityUserPreferences(null, null, null)),
                scope = scope,
                produceFile = { File(dir, "accessibility") },
            )),
            object : AccessibilityBridge {
                // The only bridge member this test relies on. The other members return null or an
                // empty flow, and opening a payment account throws.
                override fun setHideFenteTixOn(isOn: Boolean) { synchronized(bridgeValues) { bridgeValues.add(isOn) } }
                override fun getTrainAssistanceUrl(metroId: String) = null
                override fun getNotifyDriverPaymentContext(metroId: String) = null
                override fun getPaymentAccountStatus(paymentContext: String) = flowOf(null)
                override fun paymentAccountIntent(paymentContext: String) = error("not opened")
            },
        )
        // The trip plan repository is given the accessibility repository, which is how the
        // accessibility setting reaches the trip plan's preferences.
        val tripPlan = DefaultTripPlanUserPreferencesRepository(
            scope,
            DefaultTripPlanUserPreferencesLocalDataSource(DataStoreFactory.create(
                serializer = DefaultObjectDataStoreSerializer(TripPlanUserPreferences.Coder, TripPlanUserPreferences.Coder,
                    TripPlanUserPreferences(null, null, emptySet(), null, null, null, null)),
                scope = scope,
                produceFile = { File(dir, "trip_plan") },
            )),
            accessibility,
        )

        // Both stores are followed from before the first write: a collection that starts while a
        // write is under way can miss that write (seen under the full suite).
        val tripPlanValues = tripPlan.getPreferences().stateIn(scope)
        // `stateIn` keeps the latest value, so each `first { }` below sees a value that has
        // already arrived as well as any later one.
        val accessibilityValues = accessibility.preferences.stateIn(scope)
        // A lost write fails the test after 10 seconds instead of hanging it.
        withTimeout(10_000) {
            tripPlan.updatePreferences { it.copy(suppressedTransportTypes = setOf(TripPlanTransportType.TRAM), maxWalkingMinutes = 10) }
            // The 10-minute marker confirms the trip plan write landed before the accessibility
            // setting changes.
            tripPlanValues.first { it.maxWalkingMinutes == 10 }

            accessibility.updateAccessibilityUserPreferences { it.copy(isHideFenteTixOn = true) }
            // The tram chosen above, plus the three types that the accessibility setting adds.
            val hidden = setOf(TripPlanTransportType.TRAM, TripPlanTransportType.BICYCLE, TripPlanTransportType.SCOOTER, TripPlanTransportType.MOPED)
            // Walking minutes still being 10 shows that the setting adds to the stored choices
            // without replacing them.
            assertEquals(10, tripPlanValues.first { it.suppressedTransportTypes == hidden }.maxWalkingMinutes)

            // Reset clears the trip plan's choices and turns the accessibility setting off again.
            tripPlan.resetPreferences()
            // After the reset, the accessibility setting reads false, not the null it started
            // with.
            accessibilityValues.first { it == AccessibilityUserPreferences(null, null, false) }
            // After the reset, the trip plan equals its store's default value again.
            assertEquals(TripPlanUserPreferences(null, null, emptySet(), null, null, null, null), tripPlanValues.first { it.maxWalkingMinutes == null })
            // The bridge hears each stored value of the setting.
            while (synchronized(bridgeValues) { bridgeValues.size } < 2) delay(10)
        }
        // Exactly true then false, in that order. A repeated or extra call to the bridge fails the
        // test.
        assertEquals(listOf(true, false), synchronized(bridgeValues) { bridgeValues.toList() })
        scope.cancel()
        threads.shutdown()
    }
}
