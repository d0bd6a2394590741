package com.cytadex.app.useraccount.manager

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
) {

    /** The account as it stands now. */
    fun getUserAccount(): UserAccount = account.value
}
