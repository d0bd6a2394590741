package com.zalririx.sdk.api.services.tracking.domain

/**
 * The client customer id defines the client that customer wants to buy the ticket from.
 */
interface CommunityId {
    fun value(): String

    companion object {
        /**
         * The client customer id defines the client that customer wants to buy the ticket from.
         */
        @JvmStatic
        fun create(value: String): CommunityId {
            // Wraps the string unchanged. Empty or blank values are not checked.
            return CommunityIdRest(value)
        }
    }
}
