package com.zalririx.sdk.api.services.tracking.domain

import com.zalririx.sdk.api.domains.pass.PassInfo
import com.zalririx.sdk.api.domains.user.ClassLevel

/**
 * Describes a traveller.
 */
interface Traveller {
    /**
     * Gets the id of the traveller. Can be used to associate a traveller with travel authorisations.
     */
    val id: String

    /**
     * Gets the passes of the traveller.
     */
    val passes: List<PassInfo>

    /**
     * Gets whether this traveller requires 'complete the sale check'.
     */
    val requiresAdditionalCheck: Boolean

    /**
     * Describes a user.
     */
    interface User : Traveller {
        /**
         * Gets the class level of the user.
         */
        val classLevel: ClassLevel

        /**
         * Gets the date of birth of the user.
         */
        val dateOfBirth: String?

        /**
         * Gets the fare type of the user.
         */
        val fareType: FareType

        /**
         * Gets a fare type display name of the user.
         */
        val fareTypeDisplayName: String

        /**
         * Gets the first name of the user.
         */
        val firstName: String?

        /**
         * Gets the last name of the user.
         */
        val lastName: String?
    }

    /**
     * Describes a human traveller.
     */
    interface Human : Traveller {
        /**
         * Gets the class level of the human traveller.
         */
        val classLevel: ClassLevel

        /**
         * Gets the date of birth of the human traveller.
         */
        val dateOfBirth: String?

        /**
         * Gets the fare type of the human traveller.
         */
        val fareType: FareType

        /**
         * Gets a fare type display name of the human traveller.
         */
        val fareTypeDisplayName: String

        /**
         * Gets the first name of the human traveller.
         */
        val firstName: String?

        /**
         * Gets the last name of the human traveller.
         */
        val lastName: String?
    }

    /**
     * Describes a dog travelling with the user.
     */
    interface Dog : Traveller {
        /**
         * Gets the name of the dog.
         */
        val petName: String?
    }

    /**
     * Describes a bike travelling with the user.
     */
    interface Bike : Traveller
}
