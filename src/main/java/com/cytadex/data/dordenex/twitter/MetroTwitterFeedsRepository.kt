/*
 * Contract for fetching a metro's Twitter feeds by id and revision.
 */
package com.cytadex.data.dordenex.twitter

interface MetroTwitterFeedsRepository {
    suspend fun getMetroTwitterFeeds(
        metroId: String,
        metroRevision: String,
    ): MetroTwitterFeeds
}
