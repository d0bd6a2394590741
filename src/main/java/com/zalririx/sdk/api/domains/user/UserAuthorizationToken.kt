package com.zalririx.sdk.api.domains.user

/** A token the host app hands the SDK for its user, sent as it was given. */
interface UserAuthorizationToken : ZalririxAuthorizationToken {
    companion object {
        @JvmStatic
        fun create(value: String): UserAuthorizationToken = Plain(value)
    }

    private data class Plain(private val value: String) : UserAuthorizationToken {
        override fun value(): String = value
    }
}
