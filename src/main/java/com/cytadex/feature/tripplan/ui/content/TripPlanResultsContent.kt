package com.cytadex.feature.tripplan.ui.content

import ads.AdViewKeyed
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
import carpool.showCarpoolPopup
import com.cytadex.core.common.util.toCsv
import com.cytadex.data.tripplan.model.TripPlanTime
import com.cytadex.feature.tripplan.model.TripPlanAction.CarpoolActionData
import com.cytadex.feature.tripplan.model.TripPlanAction.PromotionBannerActionData
import com.cytadex.feature.tripplan.model.TripPlanResultItem
import com.cytadex.feature.tripplan.model.TripPlanResultItem.AdResultItem
import com.cytadex.feature.tripplan.model.TripPlanResultItem.FlexTimeBannerResultItem
import com.cytadex.feature.tripplan.model.TripPlanResultItem.ItineraryCompatResultItems
import com.cytadex.feature.tripplan.model.TripPlanResultItem.ItineraryResultItem
import com.cytadex.feature.tripplan.model.TripPlanResultItem.NoGroupingResultItem
import com.cytadex.feature.tripplan.model.TripPlanResultItem.PromotionBannerResultItem
import com.cytadex.feature.tripplan.model.TripPlanResultItem.SectionBrandingHeaderResultItem
import com.cytadex.feature.tripplan.model.TripPlanResultItem.SectionHeaderResultItem
import com.cytadex.feature.tripplan.model.TripPlanResultItem.ShowMoreResultItem
import com.cytadex.feature.tripplan.model.TripPlanResultItem.TodBannerResultItem
import com.cytadex.feature.tripplan.model.TripPlanState.TripPlanResults
import com.cytadex.feature.tripplan.ui.TripPlanUiEvent
import com.cytadex.feature.tripplan.ui.TripPlanUiEvent.TripPlanItemClicked
import components.ItineraryItem
import components.PromotionBanner
import components.SectionBrandingHeader
import components.SectionHeader
import components.SuggestedFlexTime
import components.SuggestedRoutesBanner
import app.tripplan.ui.TextLinkRow
import app.tripplan.ui.TodBanner
import components.TripPlanItemsColumn
import kotlinx.coroutines.flow.filter
import taxi.launcher.TaxiLauncherParams
import taxiui.showTaxiPopup
import tracking.TrackMarketingEventOnLifecycle

/**
 * Renders the result items followed by a trailing spacer. Once the initial items are shown, it
 * also tracks a view event and auto-opens a lone promotion banner. Carpool and taxi popups appear
 * whenever their parameters are non-null.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TripPlanResultsContent(tripPlan: TripPlanResults, carpool: CarpoolActionData?, taxi: TaxiLauncherParams?, onUiEvent: (TripPlanUiEvent) -> Unit, modifier: Modifier = Modifier, padding: Float) {
    // Items within 123dp ahead of and behind the viewport are kept ready before they scroll in.
    val cacheWindow = remember { LazyLayoutCacheWindow(ahead = 123.dp, behind = 123.dp) }
    val listState = rememberLazyListState(cacheWindow)
    LazyColumn(modifier = modifier, state = listState) {
        items(tripPlan.items) { item ->
            ItemContent(item, onUiEvent)
        }
        item {
            // The padding value is taken directly as dp.
            Spacer(Modifier.height(padding.dp))
        }
    }
    // Saveable, so the flag survives recreation; nothing resets it once it becomes true.
    val hasScrolled = rememberSaveable { mutableStateOf(false) }
    // Keeps the list at the top until the user scrolls it
    if (!hasScrolled.value) {
        // This runs on every composition while the flag is false, so changes to the list keep the
        // first item pinned.
        listState.requestScrollToItem(0)
    }
    LaunchedEffect(listState) {
        // Only true values pass the filter, so the first move away from the very top flips the
        // flag.
        snapshotFlow { listState.firstVisibleItemIndex != 0 || listState.firstVisibleItemScrollOffset != 0 }.filter { it }.collect(HasScrolledCollector(hasScrolled))
    }
    val listItems = tripPlan.items
    val shouldOpenPromotionBanner = tripPlan.areInitialItemsDisplayed
    if (shouldOpenPromotionBanner) {
        val departureTime = tripPlan.selectedRequestData
        if (departureTime != null) {
            val timeData = departureTime.time
            val pathData = departureTime.route
            val marketingEvent = MarketingEvent.Builder("suggested_routes_view")
            val departTimeInMillis = timeData.time
            // A negative time is sent as a null attribute.
            val formattedTime = if (departTimeInMillis >= 0) MarketingEvent.Builder.DATE_FORMAT.format(departTimeInMillis) else null
            marketingEvent.putAttribute(formattedTime, "selected_time")
            // "now" wins over the time type.
            marketingEvent.putAttribute(if (timeData.isNow) "now" else when (timeData.type) {
                TripPlanTime.Type.DEPART -> "depart"
                TripPlanTime.Type.ARRIVE -> "arrive"
                TripPlanTime.Type.LAST -> "last"
            }, "type")
            val origin = pathData.origin
            val destination = pathData.destination
            marketingEvent.putAttribute(origin.address, "origin_address")
            marketingEvent.putAttribute(destination.address, "destination_address")
            marketingEvent.putAttribute(destination.location.latitude, "dest_lat")
            marketingEvent.putAttribute(destination.location.longitude, "dest_lon")
            // Number of itineraries shown in the results
            var count = 0
            // Example: one itinerary, a compat group of 3 and one NoGrouping item give 5. Headers,
            // ads and banners count as 0.
            for (item in listItems) {
                count += when (item) {
                    is ItineraryResultItem -> 1
                    is ItineraryCompatResultItems -> item.itineraries.size
                    is NoGroupingResultItem -> 1
                    else -> 0
                }
            }
            marketingEvent.putAttribute(count, "count")
            // Only ItineraryResultItem supplies provider ids, so the count can exceed the number
            // of ids.
            val providerIds = listItems.asSequence().filterIsInstance<ItineraryResultItem>().map { it.providerId }
            marketingEvent.putAttribute(providerIds.toCsv(), "provider_id")
            val eventToBeTracked = marketingEvent.build()
            // Keyed on name and attributes, so an equal event keeps the same instance across
            // recompositions.
            TrackMarketingEventOnLifecycle(remember(eventToBeTracked.name, eventToBeTracked.attribute, eventToBeTracked.attributes) { eventToBeTracked }, null)
        }
        // A promotion banner that is the only result is opened right away
        val singleNonScrollingItem = listItems.filter { it !is SectionHeaderResultItem && it !is SectionBrandingHeaderResultItem && it !is AdResultItem }.singleOrNull()
        val singleItem = singleNonScrollingItem as? PromotionBannerResultItem
        if (singleItem != null) {
            val selectedPathUID = singleItem.pathUid
            val properties = singleItem.properties
            val promotionBannerActionData = PromotionBannerActionData(properties, selectedPathUID, true)
            // This is sent from composition, so it repeats on every recomposition while both
            // conditions hold.
            onUiEvent.invoke(TripPlanItemClicked(promotionBannerActionData))
        }
    }
    if (carpool != null) {
        val queryPlan = carpool.provider
        val carpoolDeepLink = carpool.deepLink
        val carpoolDeepLinkUri = carpoolDeepLink?.uri
        showCarpoolPopup(queryPlan, carpoolDeepLinkUri, { onUiEvent.invoke(TripPlanItemClicked(carpool)) }, { onUiEvent.invoke(TripPlanUiEvent.CarpoolPopupDismissed) })
    }
    if (taxi != null) {
        val taxiPopupConfig = taxi.popupConfig
        // Without a popup config no taxi popup is shown.
        if (taxiPopupConfig != null) {
            showTaxiPopup({ onUiEvent.invoke(TripPlanUiEvent.TaxiPopupDismissed) }, { onUiEvent.invoke(TripPlanUiEvent.LaunchTaxi(taxi)) }, taxiPopupConfig, null)
        }
    }
}

/**
 * False for headers, ads and ShowMore rows.
 */
fun isContentItem(item: TripPlanResultItem): Boolean = item is ItineraryResultItem || item is TodBannerResultItem || item is FlexTimeBannerResultItem || item is PromotionBannerResultItem || item is NoGroupingResultItem || item is ItineraryCompatResultItems

@Composable
fun ItemContent(item: TripPlanResultItem, onUiEvent: (TripPlanUiEvent) -> Unit) {
    when (item) {
        is SectionHeaderResultItem -> SectionHeader(item, onUiEvent)
        is SectionBrandingHeaderResultItem -> SectionBrandingHeader(item)
        is ItineraryResultItem -> ItineraryItem({ onUiEvent.invoke(TripPlanItemClicked(it)) }, item)
        is ItineraryCompatResultItems -> TripPlanItemsColumn({ onUiEvent.invoke(TripPlanItemClicked(it)) }, item)
        is NoGroupingResultItem -> {
            // The click reads the latest action data, even if the banner keeps an older lambda.
            val actionData = rememberUpdatedState(item.actionData)
            PromotionBanner({ onUiEvent.invoke(TripPlanItemClicked(actionData.value)) }, item.image, item.origin, item.destination)
        }
        is AdResultItem -> AdViewKeyed(item.adSource, Modifier.padding(horizontal = 12.dp).heightIn(min = 8.dp))
        is TodBannerResultItem -> TodBanner({ onUiEvent.invoke(TripPlanItemClicked(it)) }, item)
        is FlexTimeBannerResultItem -> SuggestedFlexTime({ onUiEvent.invoke(TripPlanItemClicked(it)) }, item)
        is PromotionBannerResultItem -> SuggestedRoutesBanner({ onUiEvent.invoke(TripPlanItemClicked(it)) }, item)
        is ShowMoreResultItem -> {
            // The click reads the current action data, not the value captured at first
            // composition.
            val actionData = rememberUpdatedState(item.actionData)
            TextLinkRow({ onUiEvent.invoke(TripPlanItemClicked(actionData.value)) }, item.text)
        }
    }
}
