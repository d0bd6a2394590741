package com.cytadex.feature.tripplan.preferences.walking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TripPlanWalkingPreferencesActivityTest {

    @Test
    fun slowWalkingAndMaxWalkingTimeChosenOnTheScreenAreStored() {
        val activity = Robolectric.buildActivity(TripPlanWalkingPreferencesActivity::class.java).setup().get()
        val onUiEvent = TripPlanWalkingPreferencesEventHandler(activity)
        // Followed from before the writes: a collection that starts while a write is under way can miss it.
        val scope = CoroutineScope(Dispatchers.Default)
        val preferences = runBlocking { activity.viewModel.preferencesRepository.getPreferences().stateIn(scope) }

        onUiEvent(WalkingPreferencesUiEvent.SetSlowWalking(true))
        onUiEvent(WalkingPreferencesUiEvent.SetMaxWalkingMinutes(20))

        // The app's preferences store writes in the background; both choices end up stored.
        runBlocking {
            withTimeout(10_000) {
                preferences.first { it.isSlowWalking == true && it.maxWalkingMinutes == 20 }
            }
        }
        scope.cancel()
    }
}
