/*
 * Drives TripPlanCalculator on hand-built sections, itineraries and a promotion banner under
 * Robolectric, then checks the result rows it returns. The anonymous InjectingApplication gives
 * the formatters in formatUseCases a working Context. The helper builders make one-leg itineraries
 * that differ only in duration and leg kind. The first test checks the order of the rows, the
 * sorting, the cut, the ad and the actions together. Later tests check the show-more config, the
 * index a row keeps across calls that share a cache, the action for a taxi leg, and the banner's
 * icon.
 */
package com.cytadex.feature.tripplan.model

import android.net.Uri
import androidx.collection.mutableScatterMapOf
import app.config2.AppConfiguration
import app.config2.AppTripPlanConfiguration
import app.datetime.format.DateFormatters
import app.datetime.format.DayAndTimeFormatter
import app.datetime.format.DayFormatter
import app.datetime.format.MonthDayFormatter
import app.datetime.format.TimeFormatter2
import app.service.ServiceAccessor
import app.tripplan.itinerary.Itinerary2
import com.cytadex.app.AppContextWrapper
import com.cytadex.app.InjectingApplication
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.commons.geo.Polylon
import com.cytadex.core.model.image.UriImage
import com.cytadex.core.model.time.TimeInterval
import com.cytadex.data.tripplan.full.TripPlanConfig
import com.cytadex.data.tripplan.full.TripPlanItinerary
import com.cytadex.data.tripplan.full.TripPlanPromotionBanner
import com.cytadex.data.tripplan.full.TripPlanSection
import com.cytadex.data.tripplan.model.ItineraryId
import com.cytadex.data.tripplan.model.ItineraryMetadata
import com.cytadex.data.tripplan.model.leg.CoordinatesLegLocation
import com.cytadex.domain.arrivals.ScheduleTripTimeMapper
import com.cytadex.domain.icu.measure.FormatDurationUseCase
import com.cytadex.domain.icu.measure.LocalizedFormatter
import com.cytadex.domain.icu.measure.MinutesFormatter
import com.cytadex.domain.tripplan.ScheduleTripTimesHolder
import com.cytadex.lib.ads.AdSource
import format.FormatUseCases
import leg.BicycleLeg2
import leg.LegRoute
import leg.TaxiLeg2
import leg.WalkLeg2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import session.MetroSession

/**
 * The results list: sections in the plan's order, itineraries sorted by the user's sort type and
 * cut to the section's maximum with a show-more row, the inline ad at its position, and each
 * itinerary's click action chosen by its legs and section.
 */
@RunWith(RobolectricTestRunner::class)
class TripPlanCalculatorTest {

    /**
     * Its init attaches the Robolectric application as base context, so resource lookups by the
     * formatters resolve. createAppContextWrapper throws UnsupportedOperationException, so every
     * call under these tests must avoid asking for the wrapper.
     */
    private val app = object : InjectingApplication<ServiceAccessor, MetroSession, AppContextWrapper>() {
        init {
            attachBaseContext(RuntimeEnvironment.getApplication())
        }

        override fun createAppContextWrapper(): AppContextWrapper = throw UnsupportedOperationException()
    }

    /**
     * Kotlin runs property initializers from top to bottom, so app is already attached here. One
     * DayFormatter and one TimeFormatter2 are shared by DayAndTimeFormatter and MonthDayFormatter.
     */
    private val formatUseCases = DayFormatter(app).let { day ->
        val time = TimeFormatter2(app)
        FormatUseCases(
            DateFormatters(day, time, DayAndTimeFormatter(app, day, time), MonthDayFormatter(app, day)),
            MinutesFormatter(app),
            LocalizedFormatter(app),
            FormatDurationUseCase(app),
        )
    }

    /**
     * Every leg starts and ends at this single point, so the itineraries can differ only in leg
     * duration and leg kind.
     */
    private val place = CoordinatesLegLocation(null, LatLonE6(32_000_000, 34_000_000), null, null, null)

    /**
     * The interval runs from 0 to minutes × 60 000 ms; for example, route(30) spans 0 to 1 800 000
     * ms. The path is an empty Polylon.
     */
    private fun route(minutes: Long) = LegRoute(TimeInterval(0L, minutes * 60_000L), place, place, Polylon(emptyList(), false))

    /**
     * Makes an itinerary with exactly one leg: WalkLeg2 when walkOnly is true, otherwise
     * BicycleLeg2. The id is used both in ItineraryId("plan", id) and as Itinerary2's last
     * argument, which is what itemId reports in the assertions.
     */
    private fun itinerary(id: String, minutes: Long, walkOnly: Boolean) = TripPlanItinerary(
        Itinerary2(
            ItineraryId("plan", id),
            ItineraryMetadata("s", ItineraryMetadata.GroupType.NONE, null, null, false, false, false, null, null, null, false),
            listOf(if (walkOnly) WalkLeg2(route(minutes), emptyList(), null) else BicycleLeg2(route(minutes), emptyList())),
            id,
        ),
    )

    /**
     * The section's own sort type is NO_CLIENT_SORTING, so any reordering in the results comes
     * from the selectedSortType passed to the calculator. max is the number of itinerary rows
     * shown before a show-more row.
     */
    private fun section(id: String, type: TripPlanSection.SectionType, max: Int) =
        TripPlanSection(id, type, TripPlanSection.SortType.NO_CLIENT_SORTING, "Section $id", max, false, null)

    @Test
    fun sectionsSortCutAdAndActions() {
        // The SUGGESTED_ROUTES section shows at most 2 rows, so one of its three itineraries must
        // move behind show-more.
        val suggested = section("s1", TripPlanSection.SectionType.SUGGESTED_ROUTES, 2)
        val bicycle = section("s2", TripPlanSection.SectionType.BICYCLE, 5)
        // The config lists bicycle before suggested, while the results map lists s1 first. The
        // expected rows follow the config.
        val config = TripPlanConfig(listOf(bicycle, suggested))

        // DURATION orders s1 as b (10), c (20), a (30). The cut keeps b and c, and ad position 1
        // puts the ad between them. Only c matches the preferred-route lambda.
        val items = TripPlanCalculator.calculateItineraries(
            tripPlanId = "plan",
            appConfig = AppTripPlanConfiguration(),
            routingConfig = config,
            resultFacadesBySection = mapOf(
                "s1" to listOf(itinerary("a", 30, false), itinerary("b", 10, true), itinerary("c", 20, false)),
                "s2" to listOf(itinerary("d", 15, false)),
            ),
            realtimeInfo = null,
            matchesPreferredRoute = { it.itineraryId.id == "c" },
            selectedSortType = TripPlanSection.SortType.DURATION,
            formatUseCases = formatUseCases,
            compareOnMapFeatureGate = null,
            suggestedRoutesInlineAdSource = AdSource.SUGGESTED_ROUTES_INLINE_BANNER,
            suggestedRoutesInlineAdPosition = 1,
            collectTripPlanTimesUseCase = ScheduleTripTimesHolder(ScheduleTripTimeMapper(AppConfiguration(), formatUseCases)),
            timeSpecification = null,
            cache = mutableScatterMapOf(),
        )

        // The same BicycleLeg2 maps to BicycleActionData in the BICYCLE section and to
        // TransitLineActionData in the suggested one, so the action depends on the section type.
        // The walk-only b maps to WalkActionData. The show-more ids with the two shown ones
        // dropped leave only a, and s2 gets no ad row.
        assertEquals(
            listOf(
                "SectionHeader s2", "Itinerary d BicycleActionData",
                "SectionHeader s1", "Itinerary b WalkActionData", "Ad", "Itinerary c TransitLineActionData favorite", "ShowMore a",
            ),
            items.map { item ->
                when (item) {
                    is TripPlanResultItem.TripPlanSectionHeaderResultItem -> "SectionHeader ${item.sectionId}"
                    is TripPlanResultItem.TripPlanItineraryResultItem -> "Itinerary ${item.itemId} ${item.action.javaClass.simpleName}" +
                        if ((item.action as? TripPlanAction.TransitLineActionData)?.isFavorite == true) " favorite" else ""
                    is TripPlanResultItem.TripPlanAdResultItem -> "Ad"
                    is TripPlanResultItem.TripPlanShowMoreResultItem -> "ShowMore " + item.actionData.itineraryIds.drop(2).joinToString { it.id }
                    else -> item.toString()
                }
            },
        )
    }

    /** Show more opens the itineraries screen, which lists the section with its args' config: all of it. */
    @Test
    fun showMoreListsTheWholeSection() {
        // Three bicycle itineraries in server order a, b, c, with no user sort type passed.
        val results = mapOf("s1" to listOf(itinerary("a", 30, false), itinerary("b", 10, false), itinerary("c", 20, false)))
        // Positionally: no realtime info, no preferred route, no sort type, no feature gate, no ad
        // source and ad position -1.
        fun calculate(config: TripPlanConfig) = TripPlanCalculator.calculateItineraries(
            "plan", AppTripPlanConfiguration(), config, results, null, { false }, null, formatUseCases, null, null, -1,
            ScheduleTripTimesHolder(ScheduleTripTimeMapper(AppConfiguration(), formatUseCases)), null, mutableScatterMapOf(),
        )
        // With max 1 only a is shown, so exactly one show-more row is expected; single() fails
        // otherwise.
        val showMore = calculate(TripPlanConfig(listOf(section("s1", TripPlanSection.SectionType.SUGGESTED_ROUTES, 1))))
            .filterIsInstance<TripPlanResultItem.TripPlanShowMoreResultItem>().single()

        // Feeding the show-more row's own config back in must yield all three rows in server order
        // and no further show-more row.
        val items = calculate(showMore.actionData.tripPlanConfig)

        assertEquals(listOf("a", "b", "c"), items.filterIsInstance<TripPlanResultItem.TripPlanItineraryResultItem>().map { it.itemId })
        assertEquals(0, items.filterIsInstance<TripPlanResultItem.TripPlanShowMoreResultItem>().size)
    }

    /** The user's new sort type moves a cached itinerary row; the row carries its new position. */
    @Test
    fun aResortedItineraryTakesItsNewIndex() {
        // a takes 30 minutes and b takes 10, so DURATION sorting reverses the server order.
        val results = mapOf("s1" to listOf(itinerary("a", 30, false), itinerary("b", 10, false)))
        // The same cache serves both calls below, so the second call can reuse rows built by the
        // first.
        val cache = mutableScatterMapOf<ItineraryResultCacheKey, TripPlanResultItem>()
        fun calculate(sortType: TripPlanSection.SortType?) = TripPlanCalculator.calculateItineraries(
            "plan", AppTripPlanConfiguration(), TripPlanConfig(listOf(section("s1", TripPlanSection.SectionType.SUGGESTED_ROUTES, 2))),
            results, null, { false }, sortType, formatUseCases, null, null, -1,
            ScheduleTripTimesHolder(ScheduleTripTimeMapper(AppConfiguration(), formatUseCases)), null, cache,
        ).filterIsInstance<TripPlanResultItem.TripPlanItineraryResultItem>().map { it.itemId to it.itineraryIndex }

        // Without a sort type the server order stands, and itineraryIndex counts rows from 0.
        assertEquals(listOf("a" to 0, "b" to 1), calculate(null))
        // After sorting, the reused row for b must report index 0 rather than the 1 it had in the
        // first call.
        assertEquals(listOf("b" to 0, "a" to 1), calculate(TripPlanSection.SortType.DURATION))
    }

    /** A taxi ride whose provider the metro's taxi configuration lacks is still a taxi item, with nothing to launch. */
    @Test
    fun aTaxiRideOfAProviderNotConfiguredHasNothingToLaunch() {
        // Keeps the id and metadata of itinerary t but swaps its leg for a single TaxiLeg2 that
        // has null provider data and 0 in its fourth argument.
        val taxi = itinerary("t", 10, false).itinerary.let { Itinerary2(it.itineraryId, it.metadata, listOf(TaxiLeg2(route(10), null, null, 0, null)), "t") }

        // Calls itineraryAction directly with false as its second argument and a SUGGESTED_ROUTES
        // section.
        val action = TripPlanCalculator.itineraryAction(taxi, false, section("s1", TripPlanSection.SectionType.SUGGESTED_ROUTES, 2))

        // A taxi leg still gives TaxiActionData, and its payload is null.
        assertEquals(TripPlanAction.TaxiActionData(null), action)
    }

    /** The promotion banner's call-to-action icon from the server reaches its row. */
    @Test
    fun promotionBannerKeepsItsCallToActionIcon() {
        val icon = UriImage(Uri.parse("https://example.com/cta.png"))
        // The banner's section id "s1" matches the configured section, and the icon is passed as
        // its sixth argument.
        val banner = TripPlanPromotionBanner("s1", "promo", null, "Title", null, icon, "Go", "https://example.com")

        // The s1 list holds only the banner, so the result is expected to contain exactly one
        // banner row.
        val items = TripPlanCalculator.calculateItineraries(
            "plan", AppTripPlanConfiguration(), TripPlanConfig(listOf(section("s1", TripPlanSection.SectionType.SUGGESTED_ROUTES, 2))),
            mapOf("s1" to listOf(banner)), null, { false }, null, formatUseCases, null, null, -1,
            ScheduleTripTimesHolder(ScheduleTripTimeMapper(AppConfiguration(), formatUseCases)), null, mutableScatterMapOf(),
        )

        // The assertion checks identity of content: the row's ctaIcon wraps the same UriImage that
        // was passed in.
        assertEquals(icon, items.filterIsInstance<TripPlanResultItem.TripPlanPromotionBannerResultItem>().single().ctaIcon?.image)
    }
}
