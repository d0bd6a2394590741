/*
 * Returns a metro's Twitter feeds for one revision, serving a locally stored copy when one exists
 * and otherwise fetching from the remote source, mapping the response, and saving the result
 * before returning it. The whole lookup runs under one mutex, so the cache check, fetch and save
 * happen as a single step per call.
 */
package com.cytadex.data.dordenex.twitter

import com.cytadex.data.dordenex.MetroTwitterFeedsMapper
import com.cytadex.data.dordenex.twitter.local.DefaultMetroTwitterFeedsLocalDataSource
import com.cytadex.data.dordenex.twitter.remote.MetroTwitterFeedsRemoteDataSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Default implementation for [MetroTwitterFeedsRepository].
 */
class DefaultMetroTwitterFeedsRepository(
    private val localDataSource: DefaultMetroTwitterFeedsLocalDataSource,
    private val remoteDataSource: MetroTwitterFeedsRemoteDataSource,
) : MetroTwitterFeedsRepository {
    /**
     * Held across the full read-fetch-save sequence, so concurrent callers that miss the cache do
     * not both fetch and save the same entry.
     */
    private val mutex = Mutex()

    override suspend fun getMetroTwitterFeeds(
        metroId: String,
        metroRevision: String,
    ): MetroTwitterFeeds = mutex.withLock {
        // Local entries are keyed by metro id and revision
        val match = localDataSource.dataStoreProvider
            .getStore("${metroId}_$metroRevision")
            .data.first()
        if (match != null) return@withLock match

        val response = remoteDataSource.getMetroTwitterFeeds(
            metroId = metroId,
            metroRevision = metroRevision,
        )
        val data = MetroTwitterFeedsMapper.transform(
            source = response,
            metroId = metroId,
            metroRevision = metroRevision,
        )
        localDataSource.saveMetroTwitterFeeds(metroId, metroRevision, data)
        data
    }
}
