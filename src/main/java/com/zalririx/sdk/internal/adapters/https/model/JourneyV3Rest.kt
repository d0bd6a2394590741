/*
 * Deserializes a journey payload with kotlinx.serialization and serves it directly as the
 * JourneyV3 domain interface, so no separate mapping step runs. Legs and passes go through their
 * own list serializers. Companions and pricing are derived views over the raw fields, computed on
 * access. The nested Pass hierarchy holds the pass variants, and each variant's serial name marks
 * its type in the payload.
 */
package com.zalririx.sdk.internal.adapters.https.model

import androidx.annotation.Keep
import com.zalririx.sdk.api.domains.Money
import com.zalririx.sdk.api.domains.journey.SoldTicket
import com.zalririx.sdk.api.domains.journey.UserFeedbackRest
import com.zalririx.sdk.api.domains.journey.v3.JourneyLeg
import com.zalririx.sdk.api.domains.journey.v3.JourneyPricing
import com.zalririx.sdk.api.domains.journey.v3.JourneyV3
import com.zalririx.sdk.api.domains.user.ClassLevel
import com.zalririx.sdk.api.domains.user.TicketSettings
import com.zalririx.sdk.api.services.tracking.domain.Traveller
import com.zalririx.sdk.internal.utils.JourneyLegListSerializer
import com.zalririx.sdk.internal.utils.JourneyPassListSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Most fields override JourneyV3 directly. currency, price, rawPrice, finalPrice and tickets do
 * not; they are reachable through priceInfo. The JSON key "companions" fills companionsRest, which
 * keeps the domain name free for the converted list.
 */
@Serializable
@Keep
internal data class JourneyV3Rest(
    @Keep override val id: String,
    @Keep override val userId: String?,
    @Keep override val trackerId: String?,
    @Keep override val supportPartnerId: String?,
    @Keep override val checkin: JourneyCheckinRest,
    @Keep override val checkout: JourneyCheckoutRest,
    @Serializable(with = JourneyLegListSerializer::class) @Keep override val legs: List<JourneyLeg>,
    @Keep override val clientOptions: List<String>,
    @Keep override val community: JourneyV3CommunityRest,
    @Keep val currency: String?,
    @Keep val price: Money?,
    @Keep val rawPrice: Money?,
    @Keep override val ticketOptions: TicketSettings,
    @Keep override val userFeedback: UserFeedbackRest?,
    @Keep private val finalPrice: Money?,
    @Keep override val paymentProfile: JourneyPaymentProfileRest?,
    @Serializable(with = JourneyPassListSerializer::class) @Keep override val passes: List<JourneyV3.Pass>,
    @Keep val tickets: List<SoldTicket>,
    @Keep override val zones: List<Zone>,
    @SerialName("companions") @Keep val companionsRest: List<TravelCompanionRest>,
) : JourneyV3 {

    override val companions: List<Traveller>
        get() = companionsRest.mapNotNull { it.toDomain() }

    /**
     * Each read builds a new JourneyPricing object. Its values are copied from this instance's
     * vals, which cannot change, so repeated reads hold equal data. This is the only way out for
     * the private finalPrice.
     */
    override val priceInfo: JourneyPricing
        get() = object : JourneyPricing {
            override val price: Money? = this@JourneyV3Rest.price
            override val rawPrice: Money? = this@JourneyV3Rest.rawPrice
            override val finalPrice: Money? = this@JourneyV3Rest.finalPrice
            override val currency: String? = this@JourneyV3Rest.currency
            override val tickets: List<SoldTicket> = this@JourneyV3Rest.tickets
        }

    /**
     * The same zone type fills the journey's zones and the zone lists inside the Zones and VvvCard
     * passes.
     */
    @Serializable
    @Keep
    internal data class Zone(@Keep override val id: String, @Keep override val name: String) : JourneyV3.Zone

    @Keep
    sealed class Pass {
        abstract val type: String
        abstract val classLevel: ClassLevel

        @Serializable
        @SerialName("tariff")
        @Keep
        internal data class Tariff(
            @Keep override val classLevel: ClassLevel,
            @Keep override val tariffId: String,
            @Keep override val tariffName: String,
        ) : Pass(), JourneyV3.Pass.Tariff {
            /**
             * type is a getter with no backing field, so it is not written as a property of the
             * serialized object.
             */
            override val type: String
                get() = TYPE

            companion object {
                const val TYPE = "tariff"
            }
        }

        @Serializable
        @SerialName("halfFare")
        @Keep
        internal data class HalfFare(@Keep override val classLevel: ClassLevel) : Pass(), JourneyV3.Pass.HalfFare {
            override val type: String
                get() = TYPE

            companion object {
                const val TYPE = "halfFare"
            }
        }

        @Serializable
        @SerialName("swissPass")
        @Keep
        internal data class SwissPass(
            @Keep override val classLevel: ClassLevel,
            @Keep override val ckmNumber: String,
        ) : Pass(), JourneyV3.Pass.SwissPass {
            override val type: String
                get() = TYPE

            companion object {
                const val TYPE = "swissPass"
            }
        }

        /**
         * Carries a tariff like Tariff, plus the zones it covers.
         */
        @Serializable
        @SerialName("zones")
        @Keep
        internal data class Zones(
            @Keep override val classLevel: ClassLevel,
            @Keep override val tariffId: String,
            @Keep override val tariffName: String,
            @Keep override val zones: List<Zone>,
        ) : Pass(), JourneyV3.Pass.Zones {
            override val type: String
                get() = TYPE

            companion object {
                const val TYPE = "zones"
            }
        }

        /**
         * userImageId is nullable, unlike the other fields of this variant.
         */
        @Serializable
        @SerialName("vvvCard")
        @Keep
        internal data class VvvCard(
            @Keep override val classLevel: ClassLevel,
            @Keep override val zones: List<Zone>,
            @Keep override val isMaximo: Boolean,
            @Keep override val userImageId: String?,
        ) : Pass(), JourneyV3.Pass.VvvCard {
            override val type: String
                get() = TYPE

            companion object {
                const val TYPE = "vvvCard"
            }
        }

        /**
         * Covers passes described only by a meta id and a display name.
         */
        @Serializable
        @SerialName("generic")
        @Keep
        internal data class Generic(
            @Keep override val classLevel: ClassLevel,
            @Keep override val metaId: String,
            @Keep override val displayName: String,
        ) : Pass(), JourneyV3.Pass.Generic {
            override val type: String
                get() = TYPE

            companion object {
                const val TYPE = "generic"
            }
        }
    }
}
