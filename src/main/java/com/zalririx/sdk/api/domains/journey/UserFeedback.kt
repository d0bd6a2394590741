package com.zalririx.sdk.api.domains.journey

/**
 * The user feedback on a journey
 */
interface UserFeedback {
    /**
     * Mark if journey is correct
     */
    fun correct(): Boolean

    /**
     * Text comment of the feedback
     */
    fun comment(): String?
}
