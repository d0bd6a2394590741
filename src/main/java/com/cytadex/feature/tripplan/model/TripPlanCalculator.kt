/*
 * Builds the flat list of rows for the trip plan results list from the routing configuration's
 * sections and the per-section results. calculateItineraries walks the sections in order, orders
 * each section's itineraries with comparatorFor, and turns each shown itinerary into a row through
 * itineraryItem, whose click action comes from itineraryAction. The caller-owned cache map is read
 * and written on every call, so a row built in one call can be handed back unchanged in a later
 * one. Banners, the inline ad and show-more rows are mixed in per section, and the finished list
 * is immutable.
 */
package com.cytadex.feature.tripplan.model

import androidx.collection.MutableScatterMap
import app.config2.AppTripPlanConfiguration
import app.styledtext.TextResource
import app.tripplan.itinerary.Itinerary2
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.tripplan.full.TripPlanConfig
import com.cytadex.data.tripplan.full.TripPlanFlexTimeBanner
import com.cytadex.data.tripplan.full.TripPlanIntComparator
import com.cytadex.data.tripplan.full.TripPlanItinerary
import com.cytadex.data.tripplan.full.TripPlanPromotionBanner
import com.cytadex.data.tripplan.full.TripPlanSection
import com.cytadex.data.tripplan.full.TripPlanTimeComparator
import com.cytadex.data.tripplan.full.TripPlanTodBanner
import com.cytadex.data.tripplan.model.TripPlanTime
import com.cytadex.data.tripplan.realtime.ItinerariesRealTimeInfo
import com.cytadex.domain.tripplan.ScheduleTripTimesHolder
import com.cytadex.feature.tripplan.StringResourceIds
import com.cytadex.lib.ads.AdSource
import format.FormatUseCases
import image.ImageSource
import kotlin.time.Duration
import leg.CarpoolLeg2
import leg.DocklessLeg
import leg.MultiTransitLinesLeg
import leg.TaxiLeg2
import leg.TransitLineLeg2
import leg.WalkLeg2
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import taxi.launcher.TaxiLauncherParams
import util.KeyValuePair

/**
 * Turns a trip plan's results into the rows of the results list, section by section in the order
 * of the plan's configuration.
 */
object TripPlanCalculator {

    /**
     * Each section with results gives its header (the branded one when the section has a
     * branding), its itineraries sorted by the user's sort type (else the section's) and cut to
     * the section's maximum, its banners, and a show-more row when itineraries were cut. The inline
     * ad goes at its position among the suggested routes' itineraries. Itinerary rows are kept in
     * cache, so an unchanged itinerary keeps its row from one result to the next.
     */
    @JvmStatic
    fun calculateItineraries(
        tripPlanId: String,
        appConfig: AppTripPlanConfiguration,
        routingConfig: TripPlanConfig,
        resultFacadesBySection: Map<String, *>,
        realtimeInfo: ItinerariesRealTimeInfo?,
        matchesPreferredRoute: (Itinerary2) -> Boolean,
        selectedSortType: TripPlanSection.SortType?,
        formatUseCases: FormatUseCases,
        compareOnMapFeatureGate: Any?,
        suggestedRoutesInlineAdSource: AdSource?,
        suggestedRoutesInlineAdPosition: Int,
        collectTripPlanTimesUseCase: ScheduleTripTimesHolder,
        timeSpecification: TripPlanTime?,
        cache: MutableScatterMap<ItineraryResultCacheKey, TripPlanResultItem>,
    ): ImmutableList<TripPlanResultItem> {
        // One builder collects the rows of all sections in output order; it becomes an immutable
        // list only once, at the end.
        val items = persistentListOf<TripPlanResultItem>().builder()
        for (section in routingConfig.sections) {
            // A section id missing from the map, or mapped to something other than a list, counts
            // as no results.
            val results = (resultFacadesBySection[section.id] as? List<*>).orEmpty()
            // Such a section adds no rows at all, not even its header.
            if (results.isEmpty()) continue
            // The user's choice wins over the section's own sort type: with selectedSortType null
            // and a PRICE section, the section is sorted by fare.
            val comparator = comparatorFor(selectedSortType ?: section.sortType)
            // Only itinerary entries are kept and sorted here; banners in the same list are picked
            // up by the banner loop below. sortedWith is stable, so itineraries that compare equal
            // keep the server's order.
            val itineraries = results.filterIsInstance<TripPlanItinerary>().map { it.itinerary }
                .let { if (comparator != null) it.sortedWith(comparator) else it }
            // Example: 5 itineraries and maxItemsToDisplay 3 show the first 3 and later add a
            // show-more row for the other 2; a maximum of 0 leaves the header, the banners and the
            // show-more row.
            val shown = itineraries.take(section.maxItemsToDisplay)

            val branding = section.branding
            items.add(
                if (branding != null) {
                    TripPlanResultItem.TripPlanSectionBrandingHeaderResultItem(
                        sectionId = section.id,
                        title = section.text,
                        backgroundColorArgb = branding.backgroundColorArgb,
                        nameColorArgb = branding.nameColorArgb,
                        backdropImagePair = branding.backdropImagePair,
                        logo = branding.logo,
                    )
                } else {
                    // The plain header carries oldItinerary of each shown itinerary only, not of
                    // the cut ones.
                    TripPlanResultItem.TripPlanSectionHeaderResultItem(
                        sectionId = section.id,
                        title = section.text,
                        compareOnMapFeatureGate = compareOnMapFeatureGate,
                        oldItineraryList = shown.map { it.oldItinerary }.toImmutableList(),
                    )
                },
            )
            // Position of this section's first itinerary row, right after its header; the ad
            // offset counts from here. Example: 4 rows from earlier sections put the header at 4
            // and this value at 5, so ad position 2 inserts at 7, after the second itinerary.
            val firstItineraryIndex = items.size
            shown.forEachIndexed { index, itinerary ->
                val isFavorite = matchesPreferredRoute(itinerary)
                // The key combines the itinerary, its favorite flag and its real-time info, which
                // is null when there is none.
                val key = ItineraryResultCacheKey(itinerary, isFavorite, realtimeInfo?.realTimeInfoByItinerary?.get(itinerary))
                // A cached row is reused only if it is an itinerary row at the same index in a
                // section with the same title; otherwise a new row is built and replaces the cache
                // entry under this key. Entries are added or replaced here, never removed.
                val cached = cache[key] as? TripPlanResultItem.TripPlanItineraryResultItem
                items.add(
                    if (cached != null && cached.itineraryIndex == index && cached.sectionName == section.text) cached
                    else itineraryItem(itinerary, isFavorite, index, section, formatUseCases).also { cache[key] = it },
                )
            }
            // The ad goes only into suggested-routes sections and only when its position lies in
            // 0..shown.size; shown.size puts it after the last shown itinerary, and any other
            // position drops the ad for that section.
            if (section.type == TripPlanSection.SectionType.SUGGESTED_ROUTES && suggestedRoutesInlineAdSource != null &&
                    suggestedRoutesInlineAdPosition in 0..shown.size) {
                items.add(firstItineraryIndex + suggestedRoutesInlineAdPosition, TripPlanResultItem.TripPlanAdResultItem(suggestedRoutesInlineAdSource))
            }
            // Banners follow the itinerary rows and the ad, in the order the server listed them;
            // itineraries and entries of other types match no branch and add nothing here.
            for (banner in results) {
                // Example for the flex-time banner: 15 saved minutes become the Duration parsed
                // from "15m", which is 15 minutes, plus the text from formatMinutesWithUnit(15).
                when (banner) {
                    is TripPlanFlexTimeBanner -> items.add(
                        TripPlanResultItem.TripPlanFlexTimeBannerResultItem(
                            bannerId = banner.bannerId,
                            estimatedSaveTime = Duration.parse("${banner.estimatedSaveTimeInMinutes}m"),
                            estimatedSaveTimeText = formatUseCases.formatMinutesWithUnit(banner.estimatedSaveTimeInMinutes.toLong()),
                            suggestedTime = banner.suggestedSearchTime.time,
                            suggestedTimeText = formatUseCases.formatTime(banner.suggestedSearchTime.toEpochMillis()),
                            searchTime = timeSpecification,
                            actionData = TripPlanAction.FlexTimeBannerActionData(banner, timeSpecification),
                        ),
                    )
                    is TripPlanPromotionBanner -> items.add(
                        TripPlanResultItem.TripPlanPromotionBannerResultItem(
                            analytic = banner.analytic,
                            engagingText = banner.engagingText,
                            title = banner.title,
                            subtitle = banner.subtitle,
                            ctaIcon = banner.ctaIcon?.let { ImageSource.ImageBadge(it) },
                            ctaText = banner.ctaText,
                            deepLink = banner.deepLink,
                            itemId = "${section.id}_${banner.analytic}",
                        ),
                    )
                    is TripPlanTodBanner -> items.add(
                        TripPlanResultItem.TripPlanTodBannerResultItem(
                            todBanner = banner,
                            durationUnits = formatUseCases.formatDurationUseCase(
                                UtcTime.durationBetween(banner.approximateArrivalTime.epochMilliseconds, banner.approximatePickupTime.epochMilliseconds),
                            ),
                            approximatePickupDayText = formatUseCases.dateTime.formatDay.formatDay(banner.approximatePickupTime.epochMilliseconds),
                            approximatePickupTimeText = formatUseCases.formatTime(banner.approximatePickupTime.epochMilliseconds),
                            approximateArrivalTimeText = formatUseCases.formatTime(banner.approximateArrivalTime.epochMilliseconds),
                            approximateArrivalDayAndTimeText = formatUseCases.dateTime.formatDayAndTime.formatDayAndTime(banner.approximateArrivalTime.epochMilliseconds),
                            tagGroups = null,
                            actionData = TripPlanAction.TodBannerActionData(banner),
                        ),
                    )
                }
            }
            // Show-more appears only when the maximum cut itineraries; its text gets the hidden
            // count (5 - 3 = 2 in the example above) and its action lists the ids of every sorted
            // itinerary, shown or not.
            if (itineraries.size > shown.size) {
                items.add(
                    TripPlanResultItem.TripPlanShowMoreResultItem(
                        text = TextResource.ResIdWithParams(StringResourceIds.suggested_routes_show_more, persistentListOf(itineraries.size - shown.size)),
                        actionData = TripPlanAction.ShowMoreActionData(
                            tripPlanId = tripPlanId,
                            sectionId = section.id,
                            sectionTitle = section.text,
                            sectionType = section.type,
                            // The list it opens shows the section whole, not cut again.
                            tripPlanConfig = TripPlanConfig(listOf(section.copy(maxItemsToDisplay = Int.MAX_VALUE))),
                            itineraryIds = itineraries.map { it.itineraryId }.toImmutableList(),
                        ),
                    ),
                )
            }
        }
        return items.build()
    }

    /**
     * The order of a sort type, by the itineraries' own comparators; null keeps the server's order
     * (no client sorting, or no sort type).
     */
    @JvmStatic
    fun comparatorFor(sortType: TripPlanSection.SortType?): Comparator<in Itinerary2>? = when (sortType) {
        // DURATION and LEAST_TRANSFERS use the data layer's comparators; the other sort types
        // compare one value ascending, so the smallest emission, walking summary, start, end or
        // fare comes first.
        TripPlanSection.SortType.DURATION -> TripPlanTimeComparator<Itinerary2>(0)
        // Itineraries without emissions go last
        TripPlanSection.SortType.EMISSION -> compareBy<Itinerary2> { it.metadata.emissionLevel?.co2 ?: Int.MAX_VALUE }
        TripPlanSection.SortType.LEAST_WALKING -> compareBy<Itinerary2> { it.summaryLazy.value }
        TripPlanSection.SortType.LEAST_TRANSFERS -> TripPlanIntComparator<Itinerary2>()
        TripPlanSection.SortType.EARLIEST_DEPARTURE -> compareBy<Itinerary2> { it.startTime }
        TripPlanSection.SortType.EARLIEST_ARRIVAL -> compareBy<Itinerary2> { it.endTime }
        // Itineraries without a fare go after all priced ones; priced ones sort by ascending
        // amount.
        TripPlanSection.SortType.PRICE -> compareBy<Itinerary2, java.math.BigDecimal?>(nullsLast()) { it.metadata.fare?.amount }
        // A null comparator makes calculateItineraries keep the order in which the results
        // arrived.
        TripPlanSection.SortType.NO_CLIENT_SORTING, null -> null
    }

    /**
     * Builds a fresh itinerary row: start and end times and the duration between end and start,
     * each with its formatted text, and the click action set as both actionData and action. Legs
     * and tag groups are empty lists and metaData is null; the row id is the itinerary id's id.
     */
    private fun itineraryItem(
        itinerary: Itinerary2,
        isFavorite: Boolean,
        index: Int,
        section: TripPlanSection,
        formatUseCases: FormatUseCases,
    ): TripPlanResultItem.TripPlanItineraryResultItem {
        val action = itineraryAction(itinerary, isFavorite, section)
        return TripPlanResultItem.TripPlanItineraryResultItem(
            itineraryId = itinerary.itineraryId,
            duration = UtcTime.durationBetween(itinerary.endTime, itinerary.startTime),
            durationUnits = formatUseCases.formatDurationUseCase(UtcTime.durationBetween(itinerary.endTime, itinerary.startTime)),
            startTime = UtcTime(itinerary.startTime),
            startTimeText = formatUseCases.formatTime(itinerary.startTime),
            endTime = UtcTime(itinerary.endTime),
            endTimeText = formatUseCases.formatTime(itinerary.endTime),
            legs = persistentListOf(),
            metaData = null,
            actionData = action,
            tagGroups = persistentListOf(),
            action = action,
            itineraryIndex = index,
            sectionName = section.text,
            itemId = itinerary.itineraryId.id,
        )
    }

    /**
     * What a click on the itinerary opens: a walk-only itinerary its walking route, one with a
     * dockless vehicle that vehicle's ride, one with a taxi ride the provider's app (nothing to
     * launch when the metro's taxi configuration lacks the provider), one with a carpool ride the
     * provider's app at the leg's deep link, an itinerary of the bicycle or bicycle rental section
     * its bicycle route, any other the itinerary.
     */
    @JvmStatic
    fun itineraryAction(itinerary: Itinerary2, isFavorite: Boolean, section: TripPlanSection): TripPlanAction {
        // The first leg of each kind decides the ride; later legs of the same kind are ignored.
        val dockless = itinerary.legs.firstNotNullOfOrNull { it as? DocklessLeg }
        val taxi = itinerary.legs.firstNotNullOfOrNull { it as? TaxiLeg2 }
        val carpool = itinerary.legs.firstNotNullOfOrNull { it as? CarpoolLeg2 }
        // The branch order sets priority: an itinerary with both a dockless and a taxi leg opens
        // the dockless ride, and the section type counts only when no leg matched.
        return when {
            // all is true for an empty leg list, so an itinerary without legs also gets the walk
            // action.
            itinerary.legs.all { it is WalkLeg2 } -> TripPlanAction.WalkActionData(itinerary.itineraryId, itinerary.oldItinerary)
            dockless != null -> TripPlanAction.DocklessActionData(itinerary.itineraryId, dockless.vehicleInfo, itinerary.oldItinerary)
            // A taxi leg without a provider still yields TaxiActionData, with null launcher
            // parameters.
            taxi != null -> TripPlanAction.TaxiActionData(taxi.taxiProvider?.let { provider ->
                // The ride from the leg's pickup to its drop-off, with the leg's first deep-link parameter.
                TaxiLauncherParams(
                    provider.appInfo.applicationId,
                    taxi.origin.location, taxi.origin.description,
                    taxi.destination.location, taxi.destination.description,
                    provider.analytic,
                    provider.appInfo.deepLinkUriFormat,
                    provider.appInfo.downloadUriLink,
                    taxi.deepLinkParameters?.entries?.firstOrNull()?.let { KeyValuePair(it.key, it.value) },
                    itinerary.itineraryId.id,
                    provider.popupConfig,
                )
            })
            // The boolean tells whether the carpool itinerary also rides a transit line, through a
            // single-line or a multi-line leg.
            carpool != null -> TripPlanAction.CarpoolActionData(
                itinerary.itineraryId, carpool.deepLink, carpool.installDeepLink,
                itinerary.legs.any { it is TransitLineLeg2 || it is MultiTransitLinesLeg }, carpool.provider,
            )
            section.type == TripPlanSection.SectionType.BICYCLE ->
                TripPlanAction.BicycleActionData(itinerary.itineraryId, itinerary.oldItinerary)
            section.type == TripPlanSection.SectionType.BICYCLE_RENTAL ->
                TripPlanAction.BicycleRentalActionData(itinerary.itineraryId, itinerary.oldItinerary)
            else -> TripPlanAction.TransitLineActionData(itinerary.itineraryId, isFavorite, null, null, itinerary.oldItinerary)
        }
    }
}
