package com.cytadex.app.home.dashboard.suggestions.line

import com.cytadex.network.model.ServerId
import app.favorites.FavoritesProvider

/** Orders line group ids in descending order of their favorite state. */
class LineOrderComparator(private val lineService: FavoritesProvider) : Comparator<ServerId> {

    /**
     * The arguments are swapped so favorites (true) sort before non-favorites. Two items with the
     * same state compare equal.
     */
    override fun compare(o1: ServerId, o2: ServerId): Int = compareValues(
        lineService.isFavoriteLineGroup(o2),
        lineService.isFavoriteLineGroup(o1),
    )
}
