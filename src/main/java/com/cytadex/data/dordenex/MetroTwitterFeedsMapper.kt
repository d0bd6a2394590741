package com.cytadex.data.dordenex

import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.dordenex.twitter.MetroTwitterFeeds
import com.cytadex.data.dordenex.twitter.TwitterFeed
import com.telmezo.cytadex.protocol.twitterservicealerts.MVGetMetroTwitterFeedsResponse
import com.telmezo.cytadex.protocol.twitterservicealerts.MVTwitterFeedType

/** Turns the server's Twitter feeds of a metro revision into the stored model. */
object MetroTwitterFeedsMapper {

    /**
     * Agency feeds and line feeds are split by feed type; each keeps its entity id and handle, in
     * the server's order. A response without feeds gives two empty lists.
     */
    fun transform(source: MVGetMetroTwitterFeedsResponse, metroId: String, metroRevision: String): MetroTwitterFeeds {
        val feeds = source.feeds.orEmpty()
        fun feedsOf(type: MVTwitterFeedType) = feeds.filter { it.feedType == type }.map { TwitterFeed(it.refId.toString(), it.handle) }
        return MetroTwitterFeeds(
            updateTime = UtcTime.now(),
            metroId = metroId,
            metroRevision = metroRevision,
            agencyTwitterFeeds = feedsOf(MVTwitterFeedType.AGENCY),
            lineGroupTwitterFeeds = feedsOf(MVTwitterFeedType.LINE),
        )
    }
}
