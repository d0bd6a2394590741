/*
 * Describes a companion still to be created: it has no id or passes, and a human's birth date is a
 * plain String.
 */
package com.zalririx.sdk.api.domains.companion

sealed interface CompanionDraft {
    data class Dog(val displayName: String) : CompanionDraft

    data class Bike(val displayName: String) : CompanionDraft

    data class Human(
        val firstName: String?,
        val lastName: String?,
        val dateOfBirth: String?
    ) : CompanionDraft
}
