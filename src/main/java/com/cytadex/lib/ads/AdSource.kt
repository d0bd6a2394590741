package com.cytadex.lib.ads

/**
 * Where in the app an ad is placed; the ad provider creates its banner for one of these.
 */
enum class AdSource {
    SUGGESTED_ROUTES_BANNER,
    SUGGESTED_ROUTES_INLINE_BANNER,
}
