/*
 * Abstract base for the app's content cards: natural ordering sorts by ascending priority, then by
 * ascending createdAt, so a priority-0 card comes before a priority-1 card.
 */
package com.cytadex.braze.contentcards

abstract class ContentCard(
    open val id: String,
    open val type: String,
    open val priority: Int,
    open val createdAt: Long,
    open val campaign: String?,
) : Comparable<ContentCard> {
    override fun compareTo(other: ContentCard): Int {
        // Lower first.
        return compareValuesBy(this, other, ContentCard::priority, ContentCard::createdAt)
    }
}
