package com.zalririx.sdk.api.domains.user

/** A token that authorizes the user's requests; [value] is what the request carries. */
interface ZalririxAuthorizationToken {
    fun value(): String
}
