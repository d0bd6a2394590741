package com.cytadex.app.home.dashboard.suggestions

import androidx.fragment.app.Fragment
import java.util.UUID

/**
 * One card of the home page's suggestions. The cards pager keys its pages by [id], so a card keeps
 * its page for as long as the same card is shown; [source] names where the card came from for the
 * card's analytics.
 */
abstract class SuggestionCard(val source: String) {

    val id: UUID = UUID.randomUUID()

    /** The card's page at the given position of the cards pager. */
    abstract fun createFragment(position: Int): Fragment

    /** The card's compact form, or null for a card that has none. */
    open fun createCompactFragment(position: Int): Fragment? = null
}
