/*
 * Persists the most recent itinerary identifier in a Preferences DataStore as two string entries,
 * one for the request id and one for the itinerary id. Reads take one snapshot of the stored data.
 * Writes set or remove both entries inside a single edit, so the two entries change together.
 */
package com.cytadex.data.tripplan.latest.local

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.cytadex.data.tripplan.model.ItineraryId
import kotlinx.coroutines.flow.first

class DefaultLatestItineraryLocalDataStore(val preferences: DataStore<Preferences>) {
    val requestIdKey = stringPreferencesKey("latest_itinerary_request_id")
    val itineraryIdKey = stringPreferencesKey("latest_itinerary_itinerary_id")

    suspend fun getLatestItineraryId(): ItineraryId? {
        val data = preferences.data.first()
        // Builds an ItineraryId only when both keys are present; if either entry is absent, the
        // result is null rather than a half-filled id.
        return data[requestIdKey]?.let { requestId ->
            data[itineraryIdKey]?.let { id ->
                ItineraryId(requestId, id)
            }
        }
    }

    suspend fun setLatestItineraryId(itineraryId: ItineraryId?) {
        preferences.edit { data ->
            if (itineraryId != null) {
                data[requestIdKey] = itineraryId.requestId
                data[itineraryIdKey] = itineraryId.id
            } else {
                data.remove(requestIdKey)
                data.remove(itineraryIdKey)
            }
        }
    }
}
