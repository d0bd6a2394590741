package com.zalririx.sdk.api.domains.journey

import kotlinx.serialization.Serializable

/**
 * The user feedback on a journey
 */
@Serializable
internal data class UserFeedbackRest(
    /**
     * Mark if journey is correct
     */
    val correct: Boolean,

    /**
     * Text comment of the feedback
     */
    val comment: String?,

    ) : UserFeedback {

    /**
     * The function and the property share a name without clashing, because the property's getter
     * is getCorrect.
     */
    override fun correct(): Boolean = correct

    override fun comment(): String? = comment
}
