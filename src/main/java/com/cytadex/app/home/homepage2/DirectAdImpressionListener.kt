/*
 * Records one content-shown analytics event each time the tracked set of visible map items
 * changes, summarizing the direct ads among the newly visible items. HomeMapController registers
 * it on its MapItemSetTracker and supplies the analytics recorder it writes to.
 */
package com.cytadex.app.home.homepage2

import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.map.MapItemSetTracker
import com.cytadex.map.collections.category.types.DirectAdMetadata
import app.mapcluster.MapItem2
import metadata.MetadataMapItem

class DirectAdImpressionListener(val controller: HomeMapController) :
    MapItemSetTracker.ItemsListener {
    override fun onItemsChanged(previousItems: Set<MapItem2>, newVisibleMapItems: Set<MapItem2>) {
        val adIds = StringBuilder()
        val queryStrings = StringBuilder()
        var impressions = 0

        // Only items that carry DirectAdMetadata are counted; other items add neither an entry nor
        // a separator.
        newVisibleMapItems.forEach { mapItem ->
            if (mapItem is MetadataMapItem<*> && mapItem.hasMetadata(DirectAdMetadata::class.java)) {
                val metadata = DirectAdMetadata::class.java.cast(mapItem.metadata)
                // A separator goes before every entry except the first, so two ads with ids 7 and
                // 9 give "7;9" and a count of 2.
                if (adIds.isNotEmpty()) {
                    adIds.append(';')
                }
                adIds.append(metadata.adId)
                if (queryStrings.isNotEmpty()) {
                    queryStrings.append(';')
                }
                queryStrings.append(metadata.queryString)
                impressions++
            }
        }

        // The event is recorded even when no ads are visible, in which case both strings are empty
        // and the count is 0.
        controller.analyticsRecorder.record(
            AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN)
                .apply {
                    putString(AnalyticsAttributeKey.TYPE, "direct_ads_impression")
                    putString(AnalyticsAttributeKey.AD_ID, adIds.toString())
                    putString(AnalyticsAttributeKey.RESULTS_QUERY_STRING, queryStrings.toString())
                    putInt(AnalyticsAttributeKey.COUNT, impressions)
                }
                .build(),
        )
    }
}
