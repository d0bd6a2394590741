/*
 * Describes a taxi-on-demand banner for one trip plan section: search time, origin and
 * destination, provider configuration, approximate pickup and arrival times, and optional price,
 * provider id, message and id. A nested Message type holds optional title, subtitle, action URL
 * and action text with its own value equality. The outer banner's equality and hash code include
 * the message, so two banners are equal only when their messages are too. Every property, required
 * or optional, takes part in equality, hashing and the text form.
 */
package com.cytadex.data.tripplan.full

import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.taxiconfig.model.TaxiProviderConfiguration
import com.cytadex.data.tripplan.model.TripPlanLocation
import com.cytadex.data.tripplan.model.TripPlanTime

import com.cytadex.util.CurrencyAmount as CurrencyAmount2

/**
 * Required properties must be non-null at construction, while price, providerId, message and id
 * may be absent and are then treated as null in every comparison below.
 */
public class TripPlanTodBanner(
    override val sectionId: String,
    public val time: TripPlanTime,
    public val origin: TripPlanLocation,
    public val destination: TripPlanLocation,
    public val taxiProvider: TaxiProviderConfiguration,
    public val approximatePickupTime: UtcTime,
    public val approximateArrivalTime: UtcTime,
    public val price: CurrencyAmount2?,
    public val providerId: String?,
    public val message: Message?,
    public val id: String?,
) : TripPlanBanner() {
    /**
     * Every field is optional; a message with all four null equals any other all-null message.
     */
    public class Message(
        public val title: String?,
        public val subtitle: String?,
        public val actionUrl: String?,
        public val messageActionText: String?,
    ) {
        /**
         * Compares each of the four fields, treating two nulls as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Message) return false

            if (title != other.title) return false
            if (subtitle != other.subtitle) return false
            if (actionUrl != other.actionUrl) return false
            if (messageActionText != other.messageActionText) return false

            return true
        }

        /**
         * Starts from the title hash or 0 and mixes the rest by 31; an all-null message hashes to
         * 0.
         */
        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = 31 * result + (subtitle?.hashCode() ?: 0)
            result = 31 * result + (actionUrl?.hashCode() ?: 0)
            result = 31 * result + (messageActionText?.hashCode() ?: 0)
            return result
        }

        /**
         * Null fields print as the text null, so an all-null message still prints all four names.
         */
        override fun toString(): String {
            return "Message(" +
                    "title=$title, " +
                    "subtitle=$subtitle, " +
                    "actionUrl=$actionUrl, " +
                    "messageActionText=$messageActionText)"
        }
    }

    /**
     * Compares every one of the eleven properties in declaration order, stopping at the first
     * mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TripPlanTodBanner) return false

        if (sectionId != other.sectionId) return false
        if (time != other.time) return false
        if (origin != other.origin) return false
        if (destination != other.destination) return false
        if (taxiProvider != other.taxiProvider) return false
        if (approximatePickupTime != other.approximatePickupTime) return false
        if (approximateArrivalTime != other.approximateArrivalTime) return false
        // Price equality relies on the CurrencyAmount type's own equals.
        if (price != other.price) return false
        if (providerId != other.providerId) return false
        // Nested message equality uses Message.equals, so differing message text makes the whole
        // banner unequal.
        if (message != other.message) return false
        if (id != other.id) return false

        return true
    }

    /**
     * Mixes the same eleven properties as equals, in the same order, keeping equal banners at
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = sectionId.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + origin.hashCode()
        result = 31 * result + destination.hashCode()
        result = 31 * result + taxiProvider.hashCode()
        result = 31 * result + approximatePickupTime.hashCode()
        result = 31 * result + approximateArrivalTime.hashCode()
        // Absent optional values contribute 0, e.g. a banner with no price, provider, message or
        // id ends with four steps of result*31.
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (providerId?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the nested message through Message.toString, so its four fields appear inside this
     * text.
     */
    override fun toString(): String {
        return "TripPlanTodBanner(" +
                "sectionId=$sectionId, " +
                "time=$time, " +
                "origin=$origin, " +
                "destination=$destination, " +
                "taxiProvider=$taxiProvider, " +
                "approximatePickupTime=$approximatePickupTime, " +
                "approximateArrivalTime=$approximateArrivalTime, " +
                "price=$price, " +
                "providerId=$providerId, " +
                "message=$message, " +
                "id=$id" +
                ")"
    }
}
