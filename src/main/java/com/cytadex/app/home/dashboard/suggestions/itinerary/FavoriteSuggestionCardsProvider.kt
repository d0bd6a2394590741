/*
 * Base for cards built from saved favorite locations. loadCards is fixed to run
 * ItinerarySuggestionCardsLoader.loadFavoriteCards on the IO dispatcher with this provider, and
 * subclasses supply the favorites and their titles through the two abstract methods.
 */
package com.cytadex.app.home.dashboard.suggestions.itinerary

import android.app.Application
import android.content.Context
import com.cytadex.app.home.dashboard.suggestions.SuggestionSharedState
import com.cytadex.app.useraccount.manager.favorites.FavoriteLocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class FavoriteSuggestionCardsProvider : BaseItinerarySuggestionProvider() {

    final override suspend fun loadCards(
        application: Application,
        sharedState: SuggestionSharedState
    ): List<SuggestionCard> {
        return withContext(Dispatchers.IO) {
            ItinerarySuggestionCardsLoader.loadFavoriteCards(
                application,
                this@FavoriteSuggestionCardsProvider,
                sharedState
            )
        }
    }

    /**
     * The element type is nullable, so whoever reads this list gets entries that may be null.
     */
    abstract suspend fun getFavoriteLocations(context: Context): List<FavoriteLocation?>

    abstract fun getFavoriteTitle(context: Context, favoriteLocation: FavoriteLocation): String
}
