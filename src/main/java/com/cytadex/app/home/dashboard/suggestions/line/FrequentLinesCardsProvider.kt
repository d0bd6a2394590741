/*
 * Supplies the frequent-lines suggestion source: its config is keyed by a fixed string, and card
 * loading runs loadFrequentLineCards on the IO dispatcher with the application and this provider.
 */
package com.cytadex.app.home.dashboard.suggestions.line

import android.app.Application
import com.cytadex.app.home.dashboard.suggestions.SuggestionCardConfig
import com.cytadex.app.home.dashboard.suggestions.SuggestionSharedState
import com.cytadex.app.home.dashboard.suggestions.SuggestionsSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FrequentLinesCardsProvider : SuggestionsSource {
    override val suggestions: SuggestionCardConfig
        get() = SuggestionCardConfig("suggestion_frequent_lines")

    override suspend fun loadCards(application: Application, state: SuggestionSharedState) =
        withContext(Dispatchers.IO) {
            loadFrequentLineCards(application, this@FrequentLinesCardsProvider)
        }
}
