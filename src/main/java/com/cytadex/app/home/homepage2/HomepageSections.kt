package com.cytadex.app.home.homepage2

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

/**
 * The dashboard sections the home page stacks in its sheet, in the order of the server's dashboard
 * sections, each shown by the fragment named here. Fragments are named by class name, as HomeTab
 * names its tabs', so a section whose fragment is not part of the build is left out until it comes in.
 */
enum class HomepageSections(private val fragmentClassName: String) {
    FAVORITE_STATIONS("com.cytadex.app.home.dashboard.FavoriteStationsSectionFragment"),
    ITINERARY_HISTORY("com.cytadex.app.home.dashboard.ItineraryHistoryBridgeFragment"),
    COMMUNITY("com.cytadex.app.home.dashboard.CommunitySectionFragment"),
    ADS("app.ads.AdsSectionFragment"),
    TOPUP("com.cytadex.app.home.dashboard.TopUpSectionFragment"),
    PACKAGE("com.cytadex.app.home.dashboard.PackageSection"),
    FAVORITE_ROUTES("com.cytadex.app.home.dashboard.FavoriteRoutesSectionFragment");

    /** Whether the section's fragment is part of the app. */
    fun isAvailable(context: Context): Boolean =
        try {
            Class.forName(fragmentClassName, false, context.classLoader)
            true
        } catch (e: ClassNotFoundException) {
            false
        }

    /** A new fragment of the section, or null when its fragment is not part of the app. */
    fun instantiate(context: Context, factory: FragmentFactory): Fragment? =
        if (isAvailable(context)) factory.instantiate(context.classLoader, fragmentClassName) else null

    companion object {
        @JvmField
        val ALL: List<HomepageSections> = entries
    }
}
