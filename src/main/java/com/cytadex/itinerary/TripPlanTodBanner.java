/*
 * Holds an on-demand ride banner for a trip-plan section, with an optional nested Message of
 * display text and action; every field is final and set only by its constructor.
 */
package com.cytadex.itinerary;

import androidx.annotation.Nullable;

import com.cytadex.network.model.ServerId;
import com.cytadex.util.CurrencyAmount;

/**
 * An on-demand ride offered in a trip-plan section: its provider, the approximate pickup and
 * arrival times (-1 when unknown), its price and an optional message.
 */
public final class TripPlanTodBanner {

    public final ServerId sectionId;
    public final ServerId taxiId;
    /**
     * Both times are stored as given; nothing here puts pickup before arrival or checks for the -1
     * marker.
     */
    public final long approxPickupTime;
    public final long approxArrivalTime;
    /**
     * Null when the banner carries no price.
     */
    @Nullable
    public final CurrencyAmount price;
    @Nullable
    public final String providerCustomerId;
    @Nullable
    public final Message message;
    @Nullable
    public final String bannerId;

    public TripPlanTodBanner(ServerId sectionId, ServerId taxiId, long approxPickupTime, long approxArrivalTime,
                             @Nullable CurrencyAmount price, @Nullable String providerCustomerId, @Nullable Message message,
                             @Nullable String bannerId) {
        this.sectionId = sectionId;
        this.taxiId = taxiId;
        this.approxPickupTime = approxPickupTime;
        this.approxArrivalTime = approxArrivalTime;
        this.price = price;
        this.providerCustomerId = providerCustomerId;
        this.message = message;
        this.bannerId = bannerId;
    }

    /** The banner's message: a title or subtitle, and an action. */
    public static final class Message {
        /**
         * All four fields may be null, so a message may carry, for example, a title with no
         * action, or an action URL with no action text.
         */
        @Nullable
        public final String title;
        @Nullable
        public final String subtitle;
        @Nullable
        public final String actionUrl;
        @Nullable
        public final String actionText;

        /**
         * Plain holder; pass null for any part the banner lacks.
         */
        public Message(@Nullable String title, @Nullable String subtitle, @Nullable String actionUrl, @Nullable String actionText) {
            this.title = title;
            this.subtitle = subtitle;
            this.actionUrl = actionUrl;
            this.actionText = actionText;
        }
    }
}
