package com.cytadex.app.home.dashboard.suggestions.itinerary

import android.app.Application
import androidx.lifecycle.Observer
import com.cytadex.app.home.waitFor
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.transit.LocationDescriptor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A suggestion card's view model, given its destination, loads the latest itinerary and posts it to the card. */
@RunWith(RobolectricTestRunner::class)
class ItinerarySuggestionViewModelTest {

    @Test
    fun givenADestinationTheCardHearsTheLoadedItinerary() {
        val viewModel = ItinerarySuggestionViewModel(RuntimeEnvironment.getApplication() as Application)
        val received = mutableListOf<Itinerary?>()
        viewModel.itineraryLiveData.observeForever(Observer { received += it })

        viewModel.setDataSource(LocationDescriptor.fromLatLon(LatLonE6(3, 3)))
        waitFor { received.isNotEmpty() }

        // No latest itinerary is stored, so the card hears that there is none.
        assertEquals(listOf<Itinerary?>(null), received)
    }
}
