package com.cytadex.app.useraccount.manager

import com.cytadex.data.favorites.linegroup.FavoriteLineGroups
import kotlinx.coroutines.flow.StateFlow

/**
 * The "USER_ACCOUNT" app-data part: the user's account in the user's metro, kept up to date with
 * the favourites stored for it while the app runs.
 */
class UserAccountManager(
    /** The user's metro. */
    @JvmField val metroId: String,
    /** The user's favourite line groups of the metro, the latest stored. */
    private val favoriteLines: StateFlow<FavoriteLineGroups>,
) {

    /** The account as it stands now. */
    fun getUserAccount(): UserAccount = UserAccount(favoriteLines.value.lineGroups)
}
