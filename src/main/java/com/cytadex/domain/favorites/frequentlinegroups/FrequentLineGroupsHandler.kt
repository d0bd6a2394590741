package com.cytadex.domain.favorites.frequentlinegroups

import android.content.Context
import dagger.hilt.EntryPoints
import favorites2.FavoritesDataSource

/** The "frequent_entities" push command: its data (the metro's "metro_id" and what the server sends) goes to the metro's frequent line groups. */
object FrequentLineGroupsHandler {

    @JvmStatic
    fun handle(context: Context, data: Map<String, String>) {
        EntryPoints.get(context.applicationContext, FavoritesDataSource::class.java).frequentLineGroups.enqueueServerData(data)
    }
}
