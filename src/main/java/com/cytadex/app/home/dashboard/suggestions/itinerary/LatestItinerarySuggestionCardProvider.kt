/*
 * Suggestion source for the latest-route card: it offers the card config only when a latest
 * itinerary is stored. loadCards loads the itinerary holder on the IO dispatcher. It returns the
 * config from getSuggestions when an itinerary exists, or null otherwise.
 */
package com.cytadex.app.home.dashboard.suggestions.itinerary

import android.app.Application
import com.cytadex.app.home.dashboard.suggestions.SuggestionCardConfig
import com.cytadex.app.home.dashboard.suggestions.SuggestionSharedState
import com.cytadex.app.home.dashboard.suggestions.SuggestionsSource
import com.cytadex.commons.appdata.loadCatching
import com.cytadex.extension.getAppDataManager
import app.itinerary.ItineraryHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LatestItinerarySuggestionCardProvider : SuggestionsSource {
    override fun getSuggestions(): SuggestionCardConfig {
        return SuggestionCardConfig("suggestion_latest_route")
    }

    override suspend fun loadCards(
        application: Application,
        state: SuggestionSharedState,
    ): Any? = withContext(Dispatchers.IO) {
        val dataManager = application.getAppDataManager()
        val holder = dataManager.loadCatching<ItineraryHolder>("LATEST_ITINERARY_CONTROLLER").getOrNull()
        // A failed load, a missing latest item or a missing itinerary all end the block with null,
        // so no card is offered.
        holder?.latestItem?.itinerary ?: return@withContext null

        getSuggestions()
    }
}
