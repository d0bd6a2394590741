package com.cytadex.app.useraccount.manager

import com.cytadex.app.useraccount.manager.favorites.FavoriteLineGroup

/** The user's account at one moment: the user's favourites. */
class UserAccount(
    /** The favourite line groups, in the order they were added; empty when there are none. */
    @JvmField val favoriteLines: List<FavoriteLineGroup>,
)
