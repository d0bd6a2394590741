package com.zalririx.sdk.internal.utils

import com.zalririx.sdk.api.domains.user.ZalririxAuthorizationToken

/** Keeps the user's authorization token and tells its listeners when it changes or is cleared. */
interface TokenStorage {
    /** The stored token, or null when there is none. */
    fun getToken(): ZalririxAuthorizationToken?

    /** Stores [token] in place of the stored one; listeners hear onTokenUpdated. */
    fun setToken(token: ZalririxAuthorizationToken)

    /** Removes the stored token; listeners hear onTokenCleared when [notifyListeners] is set. */
    fun clearToken(notifyListeners: Boolean)

    fun addListener(listener: TokenStorageListener)
}
