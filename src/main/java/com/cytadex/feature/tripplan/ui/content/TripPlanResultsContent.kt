/*
 * Renders trip plan results as a lazy list, drawing each item through ItemContent and adding a
 * bottom spacer unless padding is NaN. The list stays pinned to the top until a snapshot flow over
 * the scroll position, collected by HasScrolledCollector, sets a saveable flag. Once the request
 * has finished, it tracks a suggested_routes_view marketing event built from the search parameters
 * and results. It also opens a promotion banner that is the sole item besides headers and ads.
 * Carpool and taxi download prompts appear while their data is present, and every user action goes
 * out through onUiEvent.
 */
package com.cytadex.feature.tripplan.ui.content

import adview.AdView
import app.analytics.tap.MarketingEvent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.layout.LazyLayoutCacheWindow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import carpool.dialogs.showCarpoolPopup
import com.cytadex.core.common.util.toCsv
import com.cytadex.data.tripplan.model.TripPlanTime
import com.cytadex.feature.tripplan.model.TripPlanAction.CarpoolActionData
import com.cytadex.feature.tripplan.model.TripPlanAction.PromotionBannerActionData
import com.cytadex.feature.tripplan.model.TripPlanResultItem
import com.cytadex.feature.tripplan.model.TripPlanResultItem.TripPlanAdResultItem as AdResultItem
import com.cytadex.feature.tripplan.model.TripPlanResultItem.TripPlanFlexTimeBannerResultItem as FlexTimeBannerResultItem
import com.cytadex.feature.tripplan.model.TripPlanResultItem.TripPlanItineraryCompatResultItems as ItineraryCompatResultItems
import com.cytadex.feature.tripplan.model.TripPlanResultItem.TripPlanItineraryResultItem as ItineraryResultItem
import com.cytadex.feature.tripplan.model.TripPlanResultItem.TripPlanNoGroupingResultItem as NoGroupingResultItem
import com.cytadex.feature.tripplan.model.TripPlanResultItem.TripPlanPromotionBannerResultItem as PromotionBannerResultItem
import com.cytadex.feature.tripplan.model.TripPlanResultItem.TripPlanSectionBrandingHeaderResultItem as SectionBrandingHeaderResultItem
import com.cytadex.feature.tripplan.model.TripPlanResultItem.TripPlanSectionHeaderResultItem as SectionHeaderResultItem
import com.cytadex.feature.tripplan.model.TripPlanResultItem.TripPlanShowMoreResultItem as ShowMoreResultItem
import com.cytadex.feature.tripplan.model.TripPlanResultItem.TripPlanTodBannerResultItem as TodBannerResultItem
import com.cytadex.feature.tripplan.model.TripPlanContentUiState.TripPlanResults
import com.cytadex.feature.tripplan.model.TaxiFuturePickupMetadata
import com.cytadex.feature.tripplan.ui.TripPlanAction
import com.cytadex.feature.tripplan.ui.TripPlanAction.TripPlanItemClicked
import app.tripplan.ui.ItineraryItem
import app.tripplan.ui.PromotionBanner
import app.tripplan.ui.SectionBrandingHeader
import app.tripplan.ui.SectionHeader
import app.tripplan.ui.SuggestedFlexTime
import app.tripplan.ui.SuggestedRoutesBanner
import app.tripplan.ui.TextLinkRow
import app.tripplan.ui.TodBanner
import app.tripplan.ui.TripPlanItemsColumn
import analytics.flow.MarketingEventComposables.TrackMarketingEventOnLifecycle
import app.taxi.ui.showTaxiPopup
import kotlinx.coroutines.flow.filter
import taxi.launcher.TaxiLauncherParams

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TripPlanResultsContent(tripPlan: TripPlanResults, carpool: CarpoolActionData?, taxi: TaxiLauncherParams?, onUiEvent: (TripPlanAction) -> Unit, modifier: Modifier = Modifier, padding: Float) {
    // Remembered so one window instance is handed to the list state; it sets how far ahead of and
    // behind the viewport items are kept composed.
    val cacheWindow = remember { LazyLayoutCacheWindow(ahead = 123.dp, behind = 123.dp) }
    // One state object drives the list, the top pin and the scroll detection below, so all three
    // see the same position.
    val listState = rememberLazyListState(cacheWindow)
    LazyColumn(modifier = modifier, state = listState) {
        // No item key is given, so items are tracked by their position in tripPlan.items.
        items(tripPlan.items) { item ->
            ItemContent(item, onUiEvent)
        }
        // NaN means no footer (no pay button over the list); any other value is taken as dp.
        if (!padding.isNaN()) item {
            Spacer(Modifier.height(padding.dp))
        }
    }
    // Saveable, so once the user has scrolled, the flag survives recreation and the list is not
    // sent back to the top.
    val hasScrolled = rememberSaveable { mutableStateOf(false) }
    // Keeps the list at the top until the user scrolls it
    if (!hasScrolled.value) {
        // Runs during composition on each recomposition while the flag is false, so the list is
        // put back at item 0 each time, for example after its items change.
        listState.requestScrollToItem(0)
    }
    // Keyed on listState, so it starts once per state object. The flow turns true as soon as the
    // first visible index or its offset is not zero, e.g. index 0 with offset 40. The filter drops
    // false values, so only a real scroll reaches the collector.
    LaunchedEffect(listState) {
        snapshotFlow { listState.firstVisibleItemIndex != 0 || listState.firstVisibleItemScrollOffset != 0 }.filter { it }.collect(HasScrolledCollector(hasScrolled))
    }
    val listItems = tripPlan.items
    // Analytics and the auto-opened banner wait for the finished request, so they see the full
    // result list.
    val shouldOpenPromotionBanner = tripPlan.isRequestFinished
    if (shouldOpenPromotionBanner) {
        val searchParams = tripPlan.searchParams
        if (searchParams != null) {
            val timeData = searchParams.time
            val pathData = searchParams.route
            val marketingEvent = MarketingEvent.Builder("suggested_routes_view")
            val departTimeInMillis = timeData.time.epochMilliseconds
            // A negative epoch time is not formatted, and selected_time is then put as null.
            val formattedTime = if (departTimeInMillis >= 0) MarketingEvent.Builder.DATE_FORMAT.format(departTimeInMillis) else null
            marketingEvent.putAttribute(formattedTime, "selected_time")
            // A time that is now is reported as now whatever its type; otherwise the type picks
            // depart, arrive or last.
            marketingEvent.putAttribute(if (timeData.isNow()) "now" else when (timeData.type) {
                TripPlanTime.Type.DEPART -> "depart"
                TripPlanTime.Type.ARRIVE -> "arrive"
                TripPlanTime.Type.LAST -> "last"
            }, "type")
            val origin = pathData.origin
            val destination = pathData.destination
            marketingEvent.putAttribute(origin.description, "origin_address")
            marketingEvent.putAttribute(destination.description, "destination_address")
            marketingEvent.putAttribute(destination.coordinates.latitude, "dest_lat")
            marketingEvent.putAttribute(destination.coordinates.longitude, "dest_lon")
            // Number of itineraries shown in the results
            var count = 0
            for (item in listItems) {
                // Compat groups count each inner itinerary: an itinerary, a group of three and a
                // banner give 1 + 3 + 0 = 4.
                count += when (item) {
                    is ItineraryResultItem -> 1
                    is ItineraryCompatResultItems -> item.items.size
                    is NoGroupingResultItem -> 1
                    else -> 0
                }
            }
            marketingEvent.putAttribute(count, "count")
            // Only ItineraryResultItem supplies provider ids (a taxi itinerary's provider), so the
            // count can exceed the number of ids.
            val providerIds = listItems.asSequence().filterIsInstance<ItineraryResultItem>().mapNotNull { (it.metaData as? TaxiFuturePickupMetadata)?.providerAnalytic }
            marketingEvent.putAttribute(providerIds.toCsv(), "provider_id")
            val eventToBeTracked = marketingEvent.build()
            // A new event object is built on every recomposition. Remembering it by name and
            // attributes gives the tracker the same instance while the content is unchanged, and a
            // new one only when it differs.
            TrackMarketingEventOnLifecycle(remember(eventToBeTracked.name, eventToBeTracked.attributes) { eventToBeTracked })
        }
        // A promotion banner that is the only result is opened right away
        val singleNonScrollingItem = listItems.filter { it !is SectionHeaderResultItem && it !is SectionBrandingHeaderResultItem && it !is AdResultItem }.singleOrNull()
        val singleItem = singleNonScrollingItem as? PromotionBannerResultItem
        if (singleItem != null) {
            val analytic = singleItem.analytic
            val deepLink = singleItem.deepLink
            val promotionBannerActionData = PromotionBannerActionData(deepLink, analytic, true)
            // This is sent once for each banner item, not on every recomposition.
            LaunchedEffect(singleItem) {
                onUiEvent.invoke(TripPlanItemClicked(promotionBannerActionData))
            }
        }
    }
    // The install deep link may be null; the popup then gets a null URI, and the click action
    // carries the null link.
    if (carpool != null) {
        val carpoolProvider = carpool.provider
        val carpoolDeepLink = carpool.installDeepLink
        val carpoolDeepLinkUri = carpoolDeepLink?.deepLink
        // The prompt is for an app that is not installed: its action downloads it.
        showCarpoolPopup(carpoolProvider, carpoolDeepLinkUri, { onUiEvent.invoke(TripPlanAction.DownloadCarpoolClick(carpoolDeepLink)) }, { onUiEvent.invoke(TripPlanAction.DownloadCarpoolDialogDismissed) })
    }
    // The taxi prompt needs both launcher params and a popup config. Here the dismiss handler
    // comes first and the click second, the reverse of the carpool call, and the click sends the
    // whole params back.
    if (taxi != null) {
        val taxiPopupConfig = taxi.popupConfig
        if (taxiPopupConfig != null) {
            showTaxiPopup({ onUiEvent.invoke(TripPlanAction.DownloadTaxiAppDialogDismissed) }, { onUiEvent.invoke(TripPlanAction.DownloadTaxiAppClick(taxi)) }, taxiPopupConfig)
        }
    }
}

/**
 * True for itineraries, compat groups, no-grouping items and the Tod, flex-time and promotion
 * banners; false for section and branding headers, ads and show-more rows.
 */
fun isContentItem(item: TripPlanResultItem): Boolean = item is ItineraryResultItem || item is TodBannerResultItem || item is FlexTimeBannerResultItem || item is PromotionBannerResultItem || item is NoGroupingResultItem || item is ItineraryCompatResultItems

/**
 * Maps each result item to its composable. Each clickable item wraps the action data it yields in
 * TripPlanItemClicked before passing it to onUiEvent; ads get no click handler here.
 */
@Composable
fun ItemContent(item: TripPlanResultItem, onUiEvent: (TripPlanAction) -> Unit) {
    when (item) {
        is SectionHeaderResultItem -> SectionHeader(item, onUiEvent)
        is SectionBrandingHeaderResultItem -> SectionBrandingHeader(item)
        is ItineraryResultItem -> ItineraryItem({ onUiEvent.invoke(TripPlanItemClicked(it)) }, item)
        is ItineraryCompatResultItems -> TripPlanItemsColumn({ onUiEvent.invoke(TripPlanItemClicked(it)) }, item)
        is NoGroupingResultItem -> {
            // The click lambda reads the current actionData at tap time, even if PromotionBanner
            // keeps a lambda from an earlier composition.
            val actionData = rememberUpdatedState(item.actionData)
            // No-grouping items reuse the PromotionBanner composable with the item's image, origin
            // and destination.
            PromotionBanner({ onUiEvent.invoke(TripPlanItemClicked(actionData.value)) }, item.image, item.origin, item.destination)
        }
        is AdResultItem -> AdView(item.adSource)
        is TodBannerResultItem -> TodBanner({ onUiEvent.invoke(TripPlanItemClicked(it)) }, item)
        is FlexTimeBannerResultItem -> SuggestedFlexTime({ onUiEvent.invoke(TripPlanItemClicked(it)) }, item)
        is PromotionBannerResultItem -> SuggestedRoutesBanner({ onUiEvent.invoke(TripPlanItemClicked(it)) }, item)
        is ShowMoreResultItem -> {
            // Same pattern as above: a tap sends whatever action data the item holds at that
            // moment.
            val actionData = rememberUpdatedState(item.actionData)
            TextLinkRow({ onUiEvent.invoke(TripPlanItemClicked(actionData.value)) }, item.text)
        }
    }
}
