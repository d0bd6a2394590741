/*
 * Builds dashboard suggestion cards from saved trip notifications. loadCards runs on the IO
 * dispatcher and reads the saved notifications. It drops those whose departure fails the time
 * check. For each remaining one it calls fetchStopAndLine to get the stop and line, then wraps
 * them with the headsign and departure time in a card. getSuggestions only supplies the
 * configuration key, and the sharedState argument is not read here.
 */
package com.cytadex.app.home.dashboard.suggestions.notifications

import android.app.Application
import android.content.Context
import com.cytadex.app.actions.notifications.TripNotification
import com.cytadex.app.home.dashboard.suggestions.SuggestionCard
import com.cytadex.app.home.dashboard.suggestions.SuggestionCardConfig
import com.cytadex.app.home.dashboard.suggestions.SuggestionSharedState
import com.cytadex.app.home.dashboard.suggestions.SuggestionsSource
import com.cytadex.extension.getUserRequestContext
import com.cytadex.metroentities.EntityIdsCollection
import com.cytadex.metroentities.MetroEntitiesRepository
import com.cytadex.metroentities.MetroEntityIndex
import com.cytadex.metroentities.MetroEntityType
import com.cytadex.transit.TransitLine
import com.cytadex.transit.TransitStop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.resources4.MetroContext
import app.util3.Preconditions2

class TripNotificationsSuggestionCardProvider : SuggestionsSource {

    override fun getSuggestions(): SuggestionCardConfig = SuggestionCardConfig("suggestion_trip_notifications")

    override suspend fun loadCards(context: Application, sharedState: SuggestionSharedState): List<SuggestionCard> =
        withContext(Dispatchers.IO) {
            // The whole read, filter and fetch sequence runs inside this IO context, and the
            // caller gets the finished list once the block completes.
            val notifications = TripNotificationsRepository.getSavedNotifications(context)
            notifications.filter {
                val departure = it.departure
                // A notification is kept only while differencePlusOne of its departure and the
                // current epoch seconds is positive. The clock is read again for each
                // notification.
                TimeDistanceUtils.differencePlusOne(departure, TimeDistanceUtils.nowEpochSeconds()) > 0
            }.map {
                // Each surviving notification makes its own repository fetch, so three
                // notifications mean three fetches, one after another, in this block.
                val metroEntityIndex = fetchStopAndLine(context, it)
                val stop = metroEntityIndex.get(TransitStop::class.java, MetroEntityType.TRANSIT_STOP, it.stopId)
                val line = metroEntityIndex.get(TransitLine::class.java, MetroEntityType.TRANSIT_LINE, it.lineId)
                TripNotificationsSuggestionCard(stop = stop, line = line, headsign = it.headsign, departureTime = it.departure)
            }
        }

    private suspend fun fetchStopAndLine(context: Context, notification: TripNotification): MetroEntityIndex {
        val userRequestContext = context.getUserRequestContext()
        val metroInfo = MetroContext.get(userRequestContext.context).metroInfo
        // Fails before any fetch if the metro context has no metroInfo, because the repository
        // call below needs it.
        Preconditions2.checkNotNull(metroInfo, "metroInfo")
        // A single request carries both ids, so one fetch returns an index holding the stop and
        // the line that loadCards then looks up by the same ids.
        val collection = EntityIdsCollection().apply {
            addId(MetroEntityType.TRANSIT_STOP, notification.stopId)
            addId(MetroEntityType.TRANSIT_LINE, notification.lineId)
        }
        return MetroEntitiesRepository.fetch(userRequestContext, "TripNotificationsSuggestionCard", metroInfo, collection, true)
    }
}
