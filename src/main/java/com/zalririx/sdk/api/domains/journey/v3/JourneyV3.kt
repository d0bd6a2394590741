package com.zalririx.sdk.api.domains.journey.v3

import com.zalririx.sdk.api.domains.journey.UserFeedback
import com.zalririx.sdk.api.domains.user.ClassLevel
import com.zalririx.sdk.api.domains.user.TicketSettings
import com.zalririx.sdk.api.services.tracking.domain.Traveller

/**
 * Collections here are non-null, so an absent value shows up as an empty list rather than null.
 */
interface JourneyV3 {
    /**
      * Journey ID
      */
    val id: String

    /**
      * Journey check-in information
      */
    val checkin: JourneyCheckin

    /**
      * Journey checkout information
      */
    val checkout: JourneyCheckout

    /**
     * Journey legs
     */
    val legs: List<JourneyLeg>

    /**
      * Information related to the payment
      */
    val paymentProfile: JourneyPaymentProfile?

    val userId: String?

    val zones: List<Zone>

    /**
     * This one Zone type serves the journey's zones list and the zones of the Zones and VvvCard
     * passes.
     */
    interface Zone {
        val id: String
        val name: String
    }

    val passes: List<Pass>

    /**
      * Price information related to the journey
      */
    val priceInfo: JourneyPricing

    /**
      * Companions attached to the journey
      */
    val companions: List<Traveller>

    /**
      * Support partner ID if it is assigned for the journey
      */
    val supportPartnerId: String?

    val ticketOptions: TicketSettings

    /**
      * Feedback given by the user at the end of the journey
      */
    val userFeedback: UserFeedback?

    /**
      * Tracker ID if the journey is tracked
      */
    val trackerId: String?

    val community: JourneyV3Community

    /**
      * Client options if attached to the Journey
      */
    val clientOptions: List<String>

    /**
     * This Pass is not sealed, unlike domains.pass.Pass, so a when over its subtypes needs an else
     * branch. Its classLevel is also non-null here.
     */
    interface Pass {
        /**
         * Returns the class level of the pass
         */
        val classLevel: ClassLevel

        interface SwissPass : Pass {

            /**
             * Corresponding CKM number
             */
            val ckmNumber: String
        }

        /**
         * Pass which support a tariff.
         */
        interface Tariff : Pass {

            /**
             * Identifier of the tariff.
             */
            val tariffId: String

            /**
             * Pass's tariff name.
             */
            val tariffName: String
        }

        /**
         * Pass's which support zones.
         */
        interface Zones : Pass{

            /**
             * Identifier of the tariff.
             */
            val tariffId: String

            /**
             * Pass's tariff name.
             */
            val tariffName: String

            /**
             * Zone resolves to JourneyV3.Zone, the same type as the journey-level zones list.
             */
            val zones: List<Zone>
        }

        /**
         * VVV Card
         */
        interface VvvCard : Pass{
            val userImageId: String?

            val zones: List<Zone>

            val isMaximo: Boolean
        }

        /**
         * Half fare pass.
         */
        interface HalfFare : Pass

        // metaId and displayName are non-null here, unlike the nullable fields of
        // domains.pass.GenericPass.
        interface Generic: Pass {
            val metaId: String
            val displayName: String
        }
    }
}
