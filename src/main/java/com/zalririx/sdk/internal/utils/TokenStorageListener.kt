package com.zalririx.sdk.internal.utils

import com.zalririx.sdk.api.domains.user.ZalririxAuthorizationToken

/** Told when the stored token is replaced or cleared. */
interface TokenStorageListener {
    fun onTokenUpdated(token: ZalririxAuthorizationToken)

    fun onTokenCleared()
}
