/*
 * Offers an itinerary card to the user's home. The favorites list is the single home coordinate
 * read from the stored user account data, and the title is a fixed string resource. Visibility
 * adds an hour-of-day window on top of the base distance checks.
 */
package com.cytadex.app.home.dashboard.suggestions.itinerary

import android.content.Context
import config.AppConfiguration
import com.cytadex.app.StringResourceIds
import com.cytadex.app.useraccount.manager.UserAccountManager
import com.cytadex.app.useraccount.manager.favorites.FavoriteLocation
import com.cytadex.commons.appdata.loadPart
import com.cytadex.extension.getAppDataManager
import com.cytadex.transit.LocationDescriptor
import app.converters.ConfigKeys
import java.util.Calendar
import locations.LocationPoint

/** An itinerary suggestion to the user's home location, shown within configured hours of the day. */
class HomeSuggestionCardsProvider : FavoriteSuggestionCardsProvider() {

    override val key: String = "suggestion_home"

    override fun shouldShow(
        context: Context,
        conf: AppConfiguration,
        location: LocationDescriptor,
        favoriteDistanceMeters: Float,
        previousLocations: LinkedHashSet<LocationPoint>,
    ): Boolean {
        // The base distance and previous-location checks run first, so the hour window can only
        // narrow when the card shows.
        if (!super.shouldShow(context, conf, location, favoriteDistanceMeters, previousLocations)) {
            return false
        }

        val userHomeTimeStartToShowTheCard = conf.get(ConfigKeys.SUGGESTION_HOME_START_HOUR)
        val userHomeTimeEndToShowTheCard = conf.get(ConfigKeys.SUGGESTION_HOME_END_HOUR)

        val startHour = userHomeTimeStartToShowTheCard!!
        val endHour = userHomeTimeEndToShowTheCard!!

        val nowAsTimestamp = System.currentTimeMillis()
        // A window whose end hour is before its start, such as 22 to 6, never shows the card
        // instead of wrapping past midnight. Equal hours pass this check, but they give an empty
        // range below and also never show.
        val isEndDateAfterStartDate = endHour >= startHour
        if (!isEndDateAfterStartDate) {
            return false
        }
        val calendar = Calendar.getInstance().apply { this.timeInMillis = nowAsTimestamp }
        // The end hour is exclusive: with start 17 and end 20, the card shows from 17:00 to 19:59
        // in the device's default time zone.
        return calendar[Calendar.HOUR_OF_DAY] in startHour until endHour
    }

    override suspend fun getFavoriteLocations(context: Context): List<FavoriteLocation?> {
        return listOf(
            context.getAppDataManager()
                .loadPart<UserAccountManager>("USER_ACCOUNT")
                .accountData
                .homeCoordinate
        )
    }

    override fun getFavoriteTitle(context: Context, favoriteLocation: FavoriteLocation): String {
        return context.getString(StringResourceIds.dashboard_favorites_home)
    }
}
