/*
 * Orders line, schedule and favorite-flag triples so lines whose line group is a favorite come
 * first, with next-arrival order breaking ties.
 */
package com.cytadex.app.home.homepage2.transitstopdialog

import com.cytadex.transit.Schedule
import com.cytadex.transit.TransitLine
import app.favorites.FavoritesManager
import java.util.Comparator

/** Orders lines of favorite line groups first, then by their schedules. */
class TransitLineComparator(
    private val favoritesManager: FavoritesManager,
    private val scheduleComparator: Schedule.NextArrivalComparator
): Comparator<Triple<TransitLine, Schedule, Boolean>>{
    /**
     * Favorite status is queried live from favoritesManager, so the Boolean in each triple plays
     * no part in the order.
     */
    override fun compare(
        o1: Triple<TransitLine, Schedule, Boolean>,
        o2: Triple<TransitLine, Schedule, Boolean>
    ): Int {
        // Non-favorites map to 1 and favorites to 0, so ascending order puts favorites first; e.g.
        // favorite o1 against non-favorite o2 gives 0.compareTo(1) = -1.
        val o1IsFavorite = if(favoritesManager.isFavoriteLineGroup(o1.first.lineGroup.serverId).not()) 1 else 0
        val o2IsFavorite = if(favoritesManager.isFavoriteLineGroup(o2.first.lineGroup.serverId).not()) 1 else 0
        val favoriteComparator = o1IsFavorite.compareTo(o2IsFavorite)

        return if (favoriteComparator == 0) {
            scheduleComparator.compare(o1.second, o2.second)
        } else favoriteComparator
    }
}
