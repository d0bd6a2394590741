package com.cytadex.feature.tripplan.preferences.walking

import kotlinx.coroutines.flow.first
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

        onUiEvent(WalkingPreferencesUiEvent.SetSlowWalking(true))
        onUiEvent(WalkingPreferencesUiEvent.SetMaxWalkingMinutes(20))

        // The app's preferences store writes in the background; both choices end up stored.
        runBlocking {
            withTimeout(10_000) {
                activity.viewModel.preferencesRepository.getPreferences()
                    .first { it.isSlowWalking == true && it.maxWalkingMinutes == 20 }
            }
        }
    }
}
