/*
 * Fetches the raw Twitter-feeds response of one metro revision from the CDN backend;
 * MetroTwitterFeedsMapper.transform takes such a response with the same metro id and revision.
 */
package com.cytadex.data.dordenex.twitter.remote

import android.content.Context
import com.cytadex.app.R
import com.cytadex.core.network.Backend
import com.cytadex.core.network.sendAndReadResponse
import com.cytadex.core.network.withUrlParameters
import com.telmezo.cytadex.protocol.twitterservicealerts.MVGetMetroTwitterFeedsResponse
import io.ktor.client.HttpClient

/**
 * Asks the CDN backend for the Twitter feeds of one metro revision, at the app's
 * api_path_metro_twitter_service_alerts_feeds path.
 */
class MetroTwitterFeedsRemoteDataSource(
    private val context: Context,
    private val client: HttpClient,
) {
    suspend fun getMetroTwitterFeeds(metroId: String, metroRevision: String): MVGetMetroTwitterFeedsResponse =
        client.sendAndReadResponse(
            backend = Backend.CDN_SERVER,
            path = context.getString(R.string.api_path_metro_twitter_service_alerts_feeds),
        ) {
            // Both ids go as URL parameters, the revision under the name metroRevisionNumber;
            // unlike the alert digests request, no language id is sent.
            withUrlParameters {
                append("metroId", metroId)
                append("metroRevisionNumber", metroRevision)
            }
        }
}
