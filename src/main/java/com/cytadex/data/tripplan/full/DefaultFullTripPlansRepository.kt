/*
 * Builds one Search per collection of the flow, reads the whole response body into memory, and
 * then pulls Thrift messages off it until no bytes remain. Each message goes to Search.add, which
 * picks a branch by the field set on it and mutates the Search's section config, its per-section
 * result lists and its guid-keyed itinerary map. After each change, toFullTripPlan takes a copied
 * snapshot. Storage and history happen only after the last message, through persist. The companion
 * converts app parameters and enums to protocol types and back.
 */
package com.cytadex.data.tripplan.full

import android.content.Context
import androidx.collection.ArrayMap
import app.tripplan.protocol.toLocationTarget
import app.tripplan.protocol.toRouteSequence
import app.tripplan.protocol.toRouteType
import app.convert.toCurrencyAmount
import app.convert.withFullAlpha
import com.cytadex.app.StringResourceIds
import com.cytadex.core.model.image.ImagePair
import com.cytadex.core.model.image.toPersistentImage
import com.cytadex.core.model.time.UtcTime
import com.cytadex.core.network.Backend
import com.cytadex.core.network.backendRequest
import com.cytadex.core.network.defaultContentType
import com.cytadex.core.network.httpCoroutineContext
import com.cytadex.core.network.thriftProtocolFor
import com.cytadex.data.taxiconfig.TaxiConfigRepository
import com.cytadex.data.tripplan.history.HistoryTripPlan
import com.cytadex.data.tripplan.history.HistoryTripPlansRepository
import com.cytadex.data.tripplan.itinerary.utils.ItineraryEntitiesDecoder
import com.cytadex.data.tripplan.model.TripPlanParams
import com.cytadex.data.tripplan.model.TripPlanTime
import com.cytadex.data.tripplan.preferences.TripPlanRouteType
import com.cytadex.data.tripplan.preferences.TripPlanTransportType
import com.telmezo.cytadex.protocol.fare.MVItineraryFare
import com.telmezo.cytadex.protocol.tripplanner.MVPersonalPreferences
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanItinerary
import com.telmezo.cytadex.protocol.tripplanner.MVSectionSortType
import com.telmezo.cytadex.protocol.tripplanner.MVSectionType
import com.telmezo.cytadex.protocol.tripplanner.MVTimeType
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanPref
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanRequest
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanSection
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanSectionBranding
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanSectionedResponse
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanTransportOptionPref
import io.ktor.client.HttpClient
import io.ktor.client.request.request
import io.ktor.client.statement.bodyAsBytes
import java.io.ByteArrayInputStream
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.apache.thrift.transport.TIOStreamTransport

/**
 * The trip-plan search. The search is posted to the app server's trip-planner search path; its
 * answer holds the results one after another: first the sections, then the itineraries and
 * banners, each in its section. Every itinerary is decoded and stored (one decoder, one stored
 * request per search); a later price for one (an itinerary update) decodes it again in its place.
 * The plan is emitted again after each result, then once more finished.
 * A plan with itineraries is saved to the history with its parameters and sections. A failed
 * request, or a result that can't be read, ends the stream with one failure.
 */
internal class DefaultFullTripPlansRepository(
    private val context: Context,
    private val client: HttpClient,
    private val scope: CoroutineScope,
    private val historyTripPlansRepository: HistoryTripPlansRepository,
    private val taxiConfigRepository: TaxiConfigRepository,
    private val createDecoder: () -> ItineraryEntitiesDecoder,
) : TripPlansRepository {

    /**
     * The flow is cold, so every collection sends a new search with a fresh decoder.
     */
    override fun getTripPlan(params: TripPlanParams): Flow<Result<FullTripPlan>> = flow {
        val plan = Search(params, createDecoder())
        val path = context.getString(StringResourceIds.api_path_trip_planner_search_request_path)
        // The body arrives in full before anything is emitted, so results are paced by decoding,
        // not by the network.
        val answer = client.request { backendRequest(Backend.APP_SERVER, path, plan.request) }.bodyAsBytes()
        val input = ByteArrayInputStream(answer)
        val protocol = TIOStreamTransport(input).thriftProtocolFor(defaultContentType)
        // For a ByteArrayInputStream, available() is the count of unread bytes, so the loop ends
        // exactly at the end of the body; a message cut short throws from read and reaches catch.
        while (input.available() > 0) {
            val result = MVTripPlanSectionedResponse().apply { read(protocol) }
            // Results that change nothing, such as an unknown kind or an update for an unseen
            // guid, emit no new plan.
            if (plan.add(result)) emit(Result.success(plan.toFullTripPlan(false)))
        }
        // Runs before the finished emission, so collectors see finished only after the decoder has
        // stored its itineraries.
        plan.persist()
        emit(Result.success(plan.toFullTripPlan(true)))
    }
        // Reading and decoding run off the collector's thread; a failure anywhere above ends the
        // stream with it.
        .flowOn(httpCoroutineContext)
        .catch { emit(Result.failure(it)) }

    /** One search: its request, the sections and results so far, and the decoder storing them. */
    private inner class Search(val params: TripPlanParams, val decoder: ItineraryEntitiesDecoder) {
        /**
         * Built once, when the Search is created.
         */
        val request: MVTripPlanRequest = params.toRequest()
        /**
         * Taken when the search starts, not when it finishes; it is the time the history entry
         * carries.
         */
        val creationTime = UtcTime(System.currentTimeMillis())
        var config = TripPlanConfig(emptyList())
        /**
         * Keyed by section id. Each list keeps the order in which its results arrived.
         */
        val results = ArrayMap<String, MutableList<TripPlanBanner>>()
        /**
         * Counts every result appended: itineraries, banners, and updates that found no slot. An
         * update that replaces an itinerary in place adds nothing. For example, three itineraries
         * and one in-place update give 3.
         */
        var resultsCount = 0

        /** The server's itineraries by guid, as the updates that follow name them. */
        private val itineraries = HashMap<String, MVTripPlanItinerary>()

        /** The stored request's id: the one its itineraries carry (a fresh one while there are none). */
        var id: String? = null
        /**
         * Fixed for the whole search, so every plan emitted before the first itinerary carries the
         * same id.
         */
        private val fallbackId = UUID.randomUUID().toString()

        /** Takes in one result; true when the plan changed. */
        suspend fun add(result: MVTripPlanSectionedResponse): Boolean = when {
            result.isSetSections() -> {
                // A later sections message replaces the whole config; results already filed stay
                // under their section ids.
                config = TripPlanConfig(result.sections.tripPlanSections.map { it.toSection() })
                true
            }
            result.isSetItinerary() -> {
                // The protocol object is kept so that a later update can change its fare and
                // decode it again.
                itineraries[result.itinerary.guid] = result.itinerary
                val itinerary = decoder.decodeItinerary(result.itinerary, false)
                // Each itinerary overwrites the id; the last one decoded wins.
                id = itinerary.itineraryId.requestId
                add(TripPlanItinerary(itinerary))
                true
            }
            result.isSetItineraryUpdate() -> {
                // An update of an itinerary this answer didn't hold changes nothing. The new
                // total is the whole fare, no longer partial.
                val update = result.itineraryUpdate
                val mvItinerary = itineraries[update.guid]
                if (mvItinerary == null) {
                    false
                } else {
                    if (update.isSetTotalTicketPrice()) {
                        // The stored object is changed in place, so later updates decode from the
                        // latest fare.
                        mvItinerary.itineraryFare = MVItineraryFare(update.totalTicketPrice).apply { setPartial(false) }
                    }
                    val itinerary = TripPlanItinerary(decoder.decodeItinerary(mvItinerary, true))
                    val section = results[itinerary.sectionId]
                    // A section that is missing gives -1, as does an itinerary with no equal entry
                    // in it.
                    val index = section?.indexOf(itinerary) ?: -1
                    // An index of 0 or more comes only from a section that was found, so the !!
                    // holds. Without a match, the update is appended as a new result.
                    if (index >= 0) section!![index] = itinerary else add(itinerary)
                    true
                }
            }
            result.isSetTodBanner() -> {
                val banner = result.todBanner
                // The banner names its provider by the metro's taxi configuration; without it
                // there is no ride to offer.
                val provider = taxiConfigRepository.loadConfig(params.metroId)?.providers?.get(banner.taxiId.toString())
                // The provider is looked up by the banner's taxi id as a string. With no
                // configuration or no entry for that id, the banner is dropped.
                if (provider == null) {
                    false
                } else {
                    // A message needs a title or a subtitle; unknown times are -1.
                    val message = if (!banner.messageTitle.isNullOrEmpty() || !banner.messageSubtitle.isNullOrEmpty()) {
                        // Either text being non-empty is enough; the other may still be null or
                        // empty.
                        TripPlanTodBanner.Message(banner.messageTitle, banner.messageSubtitle, banner.messageActionUrl, banner.messageActionText)
                    } else {
                        null
                    }
                    // The banner carries the search's own time, origin and destination along with
                    // the server's fields.
                    add(
                        TripPlanTodBanner(
                            banner.sectionId.toString(),
                            params.time,
                            params.route.origin,
                            params.route.destination,
                            provider,
                            UtcTime(if (banner.isSetApproxPickupTime()) banner.approxPickupTime else -1),
                            UtcTime(if (banner.isSetApproxArrivalTime()) banner.approxArrivalTime else -1),
                            if (banner.isSetPrice()) banner.price.toCurrencyAmount() else null,
                            banner.providerCustomerId,
                            message,
                            banner.bannerId,
                        )
                    )
                    true
                }
            }
            result.isSetPromotionBanner() -> {
                val banner = result.promotionBanner
                // Promotion banners need no lookup, so each one is always filed under its section.
                add(
                    TripPlanPromotionBanner(
                        banner.sectionId.toString(),
                        banner.analyticKey,
                        banner.engagingText,
                        banner.title,
                        banner.subtitle,
                        if (banner.isSetCtaIcon()) banner.ctaIcon.toPersistentImage() else null,
                        banner.ctaText,
                        banner.deeplink,
                    )
                )
                true
            }
            result.isSetFlexTimeBanner() -> {
                val banner = result.flexTimeBanner
                // A new random id per banner, so two flex-time banners never share one.
                add(
                    TripPlanFlexTimeBanner(
                        banner.sectionId.toString(),
                        UUID.randomUUID().toString(),
                        banner.estimatedSaveTime,
                        TripPlanTime(UtcTime(banner.time), banner.timeType.toTimeType(), true),
                    )
                )
                true
            }
            // A result of a kind this client doesn't read changes nothing.
            else -> false
        }

        private fun add(result: TripPlanBanner) {
            // The first result of a section creates its list.
            results.getOrPut(result.sectionId) { ArrayList() }.add(result)
            resultsCount++
        }

        /** Stores the itineraries and saves the plan to the history; a plan without any is not kept. */
        suspend fun persist() {
            // With no itinerary, nothing is stored and no history entry is made.
            val requestId = id ?: return
            // Awaited here, so a storage failure reaches the flow's catch as a failure.
            decoder.persist()
            val historyTripPlan = HistoryTripPlan(requestId, creationTime, params, config)
            // Launched on the repository's scope, so the save outlives the collector; its failures
            // go to the handler, not the stream.
            scope.launch(TripPlanSaveExceptionHandler()) {
                historyTripPlansRepository.setHistoryTripPlan(historyTripPlan)
            }
        }

        fun toFullTripPlan(finished: Boolean): FullTripPlan {
            val resultsBySectionId = ArrayMap<String, List<TripPlanBanner>>()
            // Each list is copied, so an emitted plan no longer changes as later results arrive.
            for (i in 0 until results.size) resultsBySectionId[results.keyAt(i)] = results.valueAt(i).toList()
            // Before any itinerary, the id is fallbackId; after one, it is the stored request's
            // id.
            return FullTripPlan(id ?: fallbackId, config, resultsCount, resultsBySectionId, finished)
        }
    }

    private companion object {

        /**
         * Converts the user's parameters into the protocol request sent at the start of the
         * search.
         */
        fun TripPlanParams.toRequest(): MVTripPlanRequest {
            val request = MVTripPlanRequest(
                route.origin.toLocationTarget(),
                route.destination.toLocationTarget(),
                time.type.toMVTimeType(),
                time.toEpochMillis(),
                time.isNow(),
                routeType.toMVTripPlanPref(),
            )
            // The same transport types feed both lists; each mapping keeps only the types it
            // knows.
            request.routeTypes = transportTypes.mapNotNull { it.toRouteType() }
            request.transportTypes = transportTypes.mapNotNull { it.toTransportOptionPref() }
            val params = this
            request.personalPreferences = MVPersonalPreferences().apply {
                setIsSlowWalking(params.isSlowWalking)
                setIsAccessibleRoutes(params.isAccessible)
                // Unset when null. toShort keeps the low 16 bits, so 20 stays 20 but 40000 becomes
                // -25536.
                params.maxWalkingMinutes?.let { setMaxWalkingMinutes(it.toShort()) }
            }
            // Left unset when there are no intermediate stops.
            if (route.intermediateRoute.isNotEmpty()) request.routeSequence = route.intermediateRoute.toRouteSequence()
            return request
        }

        /**
         * Exhaustive without else, so a new Type constant fails to compile until it is mapped
         * here.
         */
        fun TripPlanTime.Type.toMVTimeType(): MVTimeType = when (this) {
            TripPlanTime.Type.DEPART -> MVTimeType.Departure
            TripPlanTime.Type.ARRIVE -> MVTimeType.Arrival
            TripPlanTime.Type.LAST -> MVTimeType.Last
        }

        fun MVTimeType.toTimeType(): TripPlanTime.Type = when (this) {
            MVTimeType.Departure -> TripPlanTime.Type.DEPART
            MVTimeType.Arrival -> TripPlanTime.Type.ARRIVE
            MVTimeType.Last -> TripPlanTime.Type.LAST
        }

        /**
         * Exhaustive, like the time type mappings, so a new route type needs a case here.
         */
        fun TripPlanRouteType.toMVTripPlanPref(): MVTripPlanPref = when (this) {
            TripPlanRouteType.LEAST_WALKING -> MVTripPlanPref.LeastWalking
            TripPlanRouteType.FASTEST -> MVTripPlanPref.Fastest
            TripPlanRouteType.LEAST_TRANSFERS -> MVTripPlanPref.LeastTransfers
        }

        /** The personal and shared vehicles; transit types go as route types. */
        fun TripPlanTransportType.toTransportOptionPref(): MVTripPlanTransportOptionPref? = when (this) {
            // Only these five go as transport options; every other type maps to null and is
            // dropped by mapNotNull.
            TripPlanTransportType.BICYCLE -> MVTripPlanTransportOptionPref.BICYCLE
            TripPlanTransportType.SCOOTER -> MVTripPlanTransportOptionPref.SCOOTER
            TripPlanTransportType.MOPED -> MVTripPlanTransportOptionPref.MOPED
            TripPlanTransportType.CAR -> MVTripPlanTransportOptionPref.CAR
            TripPlanTransportType.PERSONAL_CAR -> MVTripPlanTransportOptionPref.PERSONAL_CAR
            else -> null
        }

        /** A section with no display limit shows all; an unset or unknown type is UNSPECIFIED. */
        fun MVTripPlanSection.toSection(): TripPlanSection = TripPlanSection(
            id = sectionId.toString(),
            type = when (sectionType) {
                // Both walking kinds show as one GO_GREEN section.
                MVSectionType.WALK_ONLY, MVSectionType.WALK_AND_RIDE -> TripPlanSection.SectionType.GO_GREEN
                MVSectionType.CARPOOL -> TripPlanSection.SectionType.CARPOOL
                MVSectionType.ROUTES_WITH_BIKE -> TripPlanSection.SectionType.BICYCLE
                MVSectionType.ROUTES_WITH_RENTAL_BIKE -> TripPlanSection.SectionType.BICYCLE_RENTAL
                MVSectionType.EVENT -> TripPlanSection.SectionType.EVENTS
                MVSectionType.NO_GROUPING -> TripPlanSection.SectionType.NO_GROUPING
                MVSectionType.SUGGESTED_ROUTES -> TripPlanSection.SectionType.SUGGESTED_ROUTES
                MVSectionType.FLEX_TIME -> TripPlanSection.SectionType.FLEX_TIME
                null -> TripPlanSection.SectionType.UNSPECIFIED
            },
            sortType = if (isSetSortType()) sortType.toSortType() else null,
            text = name,
            maxItemsToDisplay = if (isSetMaxItemsToDisplay()) maxItemsToDisplay else Int.MAX_VALUE,
            collapseByGroupKey = false,
            branding = if (isSetBranding()) branding.toBranding() else null,
        )

        /** Colours without an alpha are opaque; an image that can't be read is left out. */
        fun MVTripPlanSectionBranding.toBranding(): TripPlanSection.SectionBranding = TripPlanSection.SectionBranding(
            backgroundColorArgb = bgColor.withFullAlpha(),
            nameColorArgb = nameColor.withFullAlpha(),
            backdropImagePair = if (isSetBackdropImage()) {
                val ltr = backdropImage.ltr.toPersistentImage()
                val rtl = backdropImage.rtl.toPersistentImage()
                // A pair needs both directions; if either image fails, there is no backdrop.
                if (ltr != null && rtl != null) ImagePair(ltr, rtl) else null
            } else {
                null
            },
            logo = if (isSetLogo()) logo.toPersistentImage() else null,
        )

        /**
         * The server's CO2 sort is the app's EMISSION; the others keep their names.
         */
        fun MVSectionSortType.toSortType(): TripPlanSection.SortType = when (this) {
            MVSectionSortType.NO_CLIENT_SORTING -> TripPlanSection.SortType.NO_CLIENT_SORTING
            MVSectionSortType.PRICE -> TripPlanSection.SortType.PRICE
            MVSectionSortType.DURATION -> TripPlanSection.SortType.DURATION
            MVSectionSortType.CO2 -> TripPlanSection.SortType.EMISSION
            MVSectionSortType.LEAST_WALKING -> TripPlanSection.SortType.LEAST_WALKING
            MVSectionSortType.LEAST_TRANSFERS -> TripPlanSection.SortType.LEAST_TRANSFERS
            MVSectionSortType.EARLIEST_DEPARTURE -> TripPlanSection.SortType.EARLIEST_DEPARTURE
            MVSectionSortType.EARLIEST_ARRIVAL -> TripPlanSection.SortType.EARLIEST_ARRIVAL
        }
    }
}
