/*
 * Models a companion as one of three closed variants (person, dog or bike), each with an id, a
 * display name and its passes; only the human variant adds optional name parts and a birth date.
 */
package com.zalririx.sdk.api.domains.companion

import com.zalririx.sdk.api.domains.ISO8601Date
import com.zalririx.sdk.api.domains.pass.Pass

sealed class Companion {
    abstract val id: String
    abstract val displayName: String
    abstract val passes: List<Pass>

    /**
     * Name parts and birth date are all nullable, so a human may carry nothing beyond id,
     * displayName and passes.
     */
    data class Human(
        override val id: String,
        override val displayName: String,
        val firstName: String?,
        val lastName: String?,
        val dateOfBirth: ISO8601Date?,
        override val passes: List<Pass>
    ) : Companion()

    data class Dog(
        override val id: String,
        override val displayName: String,
        override val passes: List<Pass>
    ) : Companion()

    data class Bike(
        override val id: String,
        override val displayName: String,
        override val passes: List<Pass>
    ) : Companion()

    // Compares the ids by reference
    override fun equals(other: Any?): Boolean {
        return (other as? Companion)?.id === id
    }

    override fun hashCode(): Int = id.hashCode()
}
