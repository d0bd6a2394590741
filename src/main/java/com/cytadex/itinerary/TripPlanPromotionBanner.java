/*
 * Holds a promotion banner's fields for one trip-plan section, each final and set once in the
 * constructor.
 */
package com.cytadex.itinerary;

import androidx.annotation.Nullable;

import com.cytadex.network.model.ServerId;

import com.cytadex.core.model.image.Image;

/**
 * A promotion shown in a trip-plan section, opening its deep link.
 */
public final class TripPlanPromotionBanner {

    /**
     * sectionId, analyticKey and deepLink carry no nullability annotation and are stored exactly
     * as passed.
     */
    public final ServerId sectionId;
    public final String analyticKey;
    /**
     * The six display fields, icon through ctaText, are nullable, so a banner may carry any subset
     * of them.
     */
    @Nullable
    public final Image icon;
    @Nullable
    public final String engagingText;
    @Nullable
    public final String title;
    @Nullable
    public final String subtitle;
    @Nullable
    public final Image ctaIcon;
    @Nullable
    public final String ctaText;
    /**
     * Stored as given; nothing here checks that it is a usable link.
     */
    public final String deepLink;

    public TripPlanPromotionBanner(ServerId sectionId, String analyticKey, @Nullable Image icon, @Nullable String engagingText,
                                   @Nullable String title, @Nullable String subtitle, @Nullable Image ctaIcon,
                                   @Nullable String ctaText, String deepLink) {
        this.sectionId = sectionId;
        this.analyticKey = analyticKey;
        this.icon = icon;
        this.engagingText = engagingText;
        this.title = title;
        this.subtitle = subtitle;
        this.ctaIcon = ctaIcon;
        this.ctaText = ctaText;
        this.deepLink = deepLink;
    }
}
