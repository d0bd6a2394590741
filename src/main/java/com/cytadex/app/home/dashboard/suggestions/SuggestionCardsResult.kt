/*
 * Carries the list of cards a provider returns from loadCards.
 */
package com.cytadex.app.home.dashboard.suggestions

data class SuggestionCardsResult(val cards: ArrayList<SuggestionCard>)
