/*
 * Models the rows of a trip-plan result list as data classes that share one interface. The rows
 * cover plain and grouped itineraries, section and branding headers, several banner kinds, ads and
 * a show-more row. Each row exposes itemId, and several types derive it by default from their own
 * fields. Rows hold formatted text next to the raw values it came from, and several carry a
 * TripPlanAction payload.
 */
package com.cytadex.feature.tripplan.model

import com.cytadex.core.model.image.Image
import com.cytadex.core.model.image.ImagePair
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.tripplan.full.TripPlanTodBanner
import com.cytadex.data.tripplan.model.ItineraryId
import com.cytadex.data.tripplan.model.TripPlanTime
import com.cytadex.domain.icu.measure.DurationUnits
import com.cytadex.lib.ads.AdSource
import image.ImageSource
import kotlin.time.Duration
import kotlinx.collections.immutable.ImmutableList
import app.styledtext.TextResource as TextRef

/**
 * The interface is not sealed, so a when over its subtypes cannot be exhaustive and needs an else
 * branch.
 */
interface TripPlanResultItem {
    val itemId: String

    data class TripPlanNoGroupingResultItem(
        val image: ImageSource,
        val origin: String?,
        val destination: String?,
        val actionData: TripPlanAction.NoGroupingItineraryActionData,
        val contentDescription: TextRef,
        override val itemId: String
    ) : TripPlanResultItem

    /**
     * By default itemId is the bare sectionId, while the branding header prefixes the same id with
     * "branding_", so both headers for one section get different ids.
     */
    data class TripPlanSectionHeaderResultItem(
        val sectionId: String,
        val title: String,
        val compareOnMapFeatureGate: Any?,
        val oldItineraryList: ImmutableList<Any>?,
        override val itemId: String = sectionId
    ) : TripPlanResultItem

    data class TripPlanItineraryResultItem(
        val itineraryId: ItineraryId,
        val duration: Duration,
        val durationUnits: DurationUnits,
        val startTime: UtcTime,
        val startTimeText: String,
        val endTime: UtcTime,
        val endTimeText: String,
        val legs: ImmutableList<LegPreviewItem>,
        val metaData: ItineraryTagInfo?,
        val actionData: TripPlanAction,
        val tagGroups: ImmutableList<TagAttributeGroup>,
        val action: TripPlanAction,
        val itineraryIndex: Int,
        val sectionName: String,
        override val itemId: String
    ) : TripPlanResultItem

    /**
     * The default itemId is computed once from the item list passed at construction. A copy() that
     * swaps items keeps the old itemId unless a new one is given, because copy defaults to the
     * current property values.
     */
    data class TripPlanItineraryCompatResultItems(
        val items: ImmutableList<TripPlanItineraryCompatResultItem>,
        // The ids of all grouped itineraries, joined with "@"
        override val itemId: String = items.joinToString(separator = "@") { item -> item.itineraryId.id }
    ) : TripPlanResultItem {

        // This is the per-itinerary entry inside the grouped row. It holds no itemId of its own,
        // so only the enclosing group takes part in row identity.
        data class TripPlanItineraryCompatResultItem(
            val itineraryId: ItineraryId,
            val duration: Duration,
            val durationUnits: DurationUnits,
            val metaData: ItineraryMetaData,
            val tagGroups: ImmutableList<TagAttributeGroup>,
            val actionData: TripPlanAction,
            val contentDescription: TextRef
        )
    }

    /**
     * The default id joins provider and banner ids with an underscore, so providerId "p1" and id
     * "7" give "p1_7".
     */
    data class TripPlanTodBannerResultItem(
        val todBanner: TripPlanTodBanner,
        val durationUnits: DurationUnits,
        val approximatePickupDayText: String,
        val approximatePickupTimeText: String,
        val approximateArrivalTimeText: String,
        val approximateArrivalDayAndTimeText: String,
        val tagGroups: ImmutableList<TagAttributeGroup>?,
        val actionData: TripPlanAction.TodBannerActionData,
        override val itemId: String = "${todBanner.providerId}_${todBanner.id}"
    ) : TripPlanResultItem

    data class TripPlanPromotionBannerResultItem(
        val analytic: String,
        val engagingText: String?,
        val title: String?,
        val subtitle: String?,
        val ctaIcon: ImageSource.ImageBadge?,
        val ctaText: String?,
        val deepLink: String,
        override val itemId: String
    ) : TripPlanResultItem

    data class TripPlanFlexTimeBannerResultItem(
        val bannerId: String,
        val estimatedSaveTime: Duration,
        val estimatedSaveTimeText: String,
        val suggestedTime: UtcTime,
        val suggestedTimeText: String,
        val searchTime: TripPlanTime?,
        val actionData: TripPlanAction.FlexTimeBannerActionData,
        override val itemId: String = bannerId
    ) : TripPlanResultItem

    /**
     * The default id is "ad_" followed by the string form of adSource, so two ad rows with equal
     * sources share an id.
     */
    data class TripPlanAdResultItem(
        val adSource: AdSource,
        override val itemId: String = "ad_$adSource"
    ) : TripPlanResultItem

    data class TripPlanSectionBrandingHeaderResultItem(
        val sectionId: String,
        val title: String,
        val backgroundColorArgb: Int,
        val nameColorArgb: Int,
        val backdropImagePair: ImagePair?,
        val logo: Image?,
        override val itemId: String = "branding_$sectionId"
    ) : TripPlanResultItem

    /**
     * The default itemId is taken from the section id carried in the action data, not from any
     * field of this row.
     */
    data class TripPlanShowMoreResultItem(
        val text: TextRef.ResIdWithParams,
        val actionData: TripPlanAction.ShowMoreActionData,
        override val itemId: String = actionData.sectionId
    ) : TripPlanResultItem
}
