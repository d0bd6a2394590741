package com.cytadex.data.dordenex.twitter.local

import app.datastore2.DataStoreProvider2
import com.cytadex.data.dordenex.twitter.MetroTwitterFeeds

/**
 * Keeps the Twitter feeds of each metro revision in its own store, named "metroId_metroRevision",
 * the name the repository reads.
 */
class DefaultMetroTwitterFeedsLocalDataSource(
    val dataStoreProvider: DataStoreProvider2<MetroTwitterFeeds>,
) {
    suspend fun saveMetroTwitterFeeds(metroId: String, metroRevision: String, feeds: MetroTwitterFeeds) {
        dataStoreProvider.getStore("${metroId}_$metroRevision").updateData { feeds }
    }
}
