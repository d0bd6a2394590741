package com.cytadex.domain.favorites.locations

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged

object GetFavoriteLocationsAndStopsLiveDataSyncUseCase {

    /** Collecting starts when the result is observed; values equal to the previous are dropped. */
    @JvmStatic
    fun getFavoriteLocationsAndStopsLiveData(context: Context, metroId: String, metroRevision: String): LiveData<FavoriteLocationsModel> =
        favoriteLocationsAndStops(context, metroId, metroRevision, "Failed to load favorite locations")
            .asLiveData()
            .distinctUntilChanged()
}
