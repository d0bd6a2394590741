/*
 * Fills a lazy list with the trip plan result items in the order of section.items, giving each a
 * key and content type from its variant. Content items get a following spacer, and a footer spacer
 * closes the list when a height is given. Nothing is added until the builder is invoked with the
 * LazyListScope.
 */
package com.cytadex.feature.tripplan.ui.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.cytadex.feature.ticketing.sms.SmsTicketsItemRenderer
import com.cytadex.feature.tripplan.model.TripPlanContentUiState
import com.cytadex.feature.tripplan.model.TripPlanResultItem
import com.cytadex.feature.tripplan.ui.TripPlanUiEvent

internal class TripPlanItemsBuilder(
    private val section: TripPlanContentUiState.TripPlanResults,
    private val footerHeight: Float,
    private val onUiEvent: (TripPlanUiEvent) -> Unit,
) : Function1<LazyListScope, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: LazyListScope) {
        val items = section.items
        items.forEachIndexed { index, item ->
            val contentType = when (item) {
                is TripPlanResultItem.NoGroupingResultItem -> "no_grouping_item_type"
                is TripPlanResultItem.ItineraryResultItem -> "itinerary_item_type"
                is TripPlanResultItem.ItineraryCompatResultItems -> "horizontal_itineraries_item_type"
                is TripPlanResultItem.SectionHeaderResultItem -> "section_header_item_type"
                is TripPlanResultItem.SectionBrandingHeaderResultItem -> "section_branding_header_item_type"
                is TripPlanResultItem.ShowMoreResultItem -> "show_more_item_type"
                is TripPlanResultItem.AdResultItem -> "ad_item_type"
                is TripPlanResultItem.FlexTimeBannerResultItem -> "flex_item_type"
                is TripPlanResultItem.PromotionBannerResultItem -> "promotion_item_type"
                is TripPlanResultItem.TodBannerResultItem -> "tod_item_type"
            }
            // Prefixing the id with the type keeps keys apart for items of different variants that
            // share an itemId, e.g. id 7 gives itinerary_item_type_7 and ad_item_type_7.
            val key = "${contentType}_${item.itemId}"
            p1.item(
                key,
                contentType,
                composableLambdaInstance(1262339734, true, SmsTicketsItemRenderer(2, item, onUiEvent))
                    as @Composable LazyItemScope.() -> Unit
            )

            // A content item gets a spacer unless it is followed by a non-content item
            val nextItem = items.getOrNull(index + 1)
            // For content A, then content B, then non-content C, A gets a spacer and B does not,
            // and a content item at the end of the list gets one.
            if (item.isContentItem() && (nextItem == null || nextItem.isContentItem())) {
                // The spacer key is built from its item's key, so it stays as unique as the item
                // keys are.
                p1.item(
                    key = "${key}_spacer",
                    contentType = "content_space_item_type",
                    content = ComposableSingletons.itemSpacerLambda
                )
            }
        }

        // NaN means no footer, and any other value, including 0, adds a footer spacer as the final
        // item.
        if (!footerHeight.isNaN()) {
            p1.item(key = "footer_spacer", contentType = "footer_spacer_item_type") {
                FooterSpacerItem(footerHeight)
            }
        }
    }
}
