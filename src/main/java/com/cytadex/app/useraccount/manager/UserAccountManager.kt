package com.cytadex.app.useraccount.manager

import app.favorites.FavoritesProvider
import kotlinx.coroutines.flow.StateFlow

/**
 * The "USER_ACCOUNT" app-data part: the user's account in the user's metro, kept up to date with
 * the favourites stored for it while the app runs.
 */
class UserAccountManager(
    /** The user's metro. */
    @JvmField val metroId: String,
    /** The account, the latest stored. */
    private val account: StateFlow<UserAccount>,
    /** The favourites of the user's metro (locations, stops, line groups, routes), loaded with the part. */
    @JvmField val favoritesManager: FavoritesProvider? = null,
) {

    /** The account as it stands now. */
    fun getUserAccount(): UserAccount = account.value
}
