/*
 * Defines a card provider: suspending loadCards may return null; getSuggestions supplies its
 * config.
 */
package com.cytadex.app.home.dashboard.suggestions

import android.app.Application

interface SuggestionsSource {
    suspend fun loadCards(application: Application, sharedState: SuggestionSharedState): SuggestionCardsResult?
    fun getSuggestions(): SuggestionCardConfig
}
