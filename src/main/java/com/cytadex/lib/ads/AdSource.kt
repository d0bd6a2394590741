package com.cytadex.lib.ads

/**
 * Where in the app an ad is placed; the ad provider creates its banner for one of these.
 * [adUnitIdKey] is the configuration key of the placement's ad unit id.
 */
enum class AdSource {
    AD_FREE_REWARDED_AD,
    DASHBOARD_BANNER,
    DASHBOARD_SECTION_BANNER,
    EXIT_POPUP_BANNER,
    ITINERARY_LEG_AD,
    ITINERARY_PREVIEW_SCREEN_BANNER,
    ITINERARY_SCHEDULE_SCREEN_BANNER,
    ITINERARY_SCREEN_BANNER,
    LINES_INLINE_BANNER,
    LINE_SCREEN_BANNER,
    MOT_INTERSTITIAL,
    NAVIGATION_SCREEN_BANNER,
    SERVICE_ALERT_INLINE_BANNER,
    SERVICE_ALERT_SCREEN_BANNER,
    STOP_ARRIVALS_SCREEN_BANNER,
    SUGGESTED_ROUTES_BANNER,
    SUGGESTED_ROUTES_INLINE_BANNER,
    ;

    @JvmField val adUnitIdKey: String = name.lowercase()
    @JvmField val fallbackAdUnitIdKey: String? = null
    @JvmField val accessibilitySupported: Boolean = false
}
