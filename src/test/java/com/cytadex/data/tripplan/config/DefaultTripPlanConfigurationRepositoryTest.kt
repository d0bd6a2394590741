/*
 * Tests DefaultTripPlanConfigurationRepository with three stubs: a configuration that reads keys
 * from a fixed map, transit types that record their calls, and a language key that is always he.
 * The first test sets every choice and checks the result. The second gives no properties and
 * checks the defaults.
 */
package com.cytadex.data.tripplan.config

import com.cytadex.core.model.image.RemoteImageRef
import com.cytadex.data.configuration.ConfigurationKey
import com.cytadex.data.configuration.ConfigurationRepository
import com.cytadex.data.configuration.ConfigurationValues
import com.cytadex.data.gtfs.TransitType
import com.cytadex.data.gtfs.transittype.TransitTypeRepository
import com.cytadex.data.gtfs.userpreferences.GtfsUserPreferencesRepository
import com.cytadex.data.tripplan.full.TripPlanSection.SortType
import com.cytadex.data.tripplan.preferences.TripPlanRouteType
import com.cytadex.data.tripplan.preferences.TripPlanTransportType
import com.cytadex.data.tripplan.preferences.TripPlanWalkingType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** A metro's trip plan choices come from its configuration, its transport types also from its transit types. */
class DefaultTripPlanConfigurationRepositoryTest {

    /** A metro configuration of fixed properties; a key that can't be read gives its default. */
    private class Properties(private val properties: Map<String, String>) : ConfigurationRepository {
        override fun <T> getConfigurationKeyStream(metroId: String, key: ConfigurationKey<T>): Flow<T> =
            flowOf(runCatching { key.parse(properties) }.getOrDefault(key.defaultValue))
        override suspend fun <T> getConfigurationKey(metroId: String, key: ConfigurationKey<T>): T =
            getConfigurationKeyStream(metroId, key).first()
        /**
         * Unlike the taxi test's stub, this one also answers several keys at once, parsing each
         * key the same way as a single read.
         */
        override fun getConfigurationKeysStream(metroId: String, vararg keys: ConfigurationKey<*>): Flow<ConfigurationValues> =
            flowOf(ConfigurationValues(keys.associateWith { key -> runCatching { key.parse(properties) }.getOrDefault(key.defaultValue) }))
    }

    /**
     * All transit types share this one image, named bus.
     */
    private val bus = RemoteImageRef("7", null).buildWithTags(null)
    private val requests = mutableListOf<List<String>>()

    /**
     * There are two BUS types, one type with no vehicle type and one TRAIN; the test expects the
     * buses merged and the untyped type dropped.
     */
    private val transitTypes = object : TransitTypeRepository {
        override suspend fun getTransitTypes(metroId: String, language: String, region: String): List<TransitType> {
            requests += listOf(metroId, language, region)
            return listOf(
                TransitType("3", "Bus", TransitType.VehicleType.BUS, bus),
                TransitType("4", "Night bus", TransitType.VehicleType.BUS, bus),
                TransitType("5", "Other", null, bus),
                TransitType("1", "Rail", TransitType.VehicleType.TRAIN, bus),
            )
        }
        override suspend fun getFilteredTransitTypes(metroId: String, language: String, region: String, transitTypeIds: Set<String>) =
            throw UnsupportedOperationException()
        override suspend fun getTransitType(metroId: String, language: String, region: String, transitTypeId: String) =
            throw UnsupportedOperationException()
    }

    /**
     * The repository passes this language key on to the transit types.
     */
    private val languages = object : GtfsUserPreferencesRepository {
        override suspend fun getMetroLanguageKey(metroId: String) = "he"
        override fun getMetroLanguageKeyStream(metroId: String) = flowOf("he")
        override suspend fun setMetroLanguageKey(metroId: String, metroLanguageKey: String?) = Unit
    }

    @Test
    fun configuredChoicesWithTheMetrosVehicleTypesThenItsPersonalModes() = runBlocking {
        val configuration = Properties(mapOf(
            "TRIP_PLANNER_SORT_TYPES" to "DURATION,CO2,UNKNOWN",
            "defaultTripPlanSortType" to "CO2",
            "TRIP_PLANNER_OPTIONS" to "LEAST_WALKING,FASTEST",
            "defaultTripPlanOption" to "LEAST_WALKING",
            "IS_BIKE_SHARING_SUPPORT" to "1",
            "IS_DOCKLESS_CAR_SUPPORTED" to "1",
            "TRIP_PLANNER_WALKING_PREFERENCE_TYPES" to "SLOW_WALKING",
        ))

        val config = DefaultTripPlanConfigurationRepository(configuration, transitTypes, languages).getConfiguration("5", "88").first()

        // There is one call, with metro 5, the 88 given to getConfiguration and the language key
        // he.
        assertEquals(listOf(listOf("5", "88", "he")), requests)
        // DURATION,CO2,UNKNOWN gives DURATION and EMISSION: CO2 maps to EMISSION and UNKNOWN is
        // dropped.
        assertEquals(listOf(SortType.DURATION, SortType.EMISSION), config.availableSortTypes)
        assertEquals(SortType.EMISSION, config.defaultSortType)
        // Route types keep the configured order, LEAST_WALKING then FASTEST.
        assertEquals(listOf(TripPlanRouteType.LEAST_WALKING, TripPlanRouteType.FASTEST), config.availableRouteTypes)
        assertEquals(TripPlanRouteType.LEAST_WALKING, config.defaultRouteType)
        // BUS appears once, with the first bus type's name, Bus, not Night bus. The type with no
        // vehicle type adds nothing. BICYCLE and CAR follow without a name or image, while bike
        // sharing and dockless cars are switched on.
        assertEquals(
            listOf(
                TripPlanTransportTypeInfo(TripPlanTransportType.BUS, "Bus", bus),
                TripPlanTransportTypeInfo(TripPlanTransportType.TRAIN, "Rail", bus),
                TripPlanTransportTypeInfo(TripPlanTransportType.BICYCLE, null, null),
                TripPlanTransportTypeInfo(TripPlanTransportType.CAR, null, null),
            ),
            config.availableTransportTypeInfos,
        )
        // The enabled set holds the same four types in the same order.
        assertEquals(listOf(TripPlanTransportType.BUS, TripPlanTransportType.TRAIN, TripPlanTransportType.BICYCLE, TripPlanTransportType.CAR), config.transportTypes.toList())
        assertEquals(listOf(TripPlanWalkingType.SLOW_WALKING), config.availableWalkingTypes)
        // No property here sets walking minutes, yet the list runs from 2 to 16 in steps of 2.
        assertEquals(listOf(2, 4, 6, 8, 10, 12, 14, 16), config.availableMaxWalkingMinutes)
    }

    @Test
    fun anUnconfiguredMetroOffersNoSortingAndItsFirstRouteType() = runBlocking {
        val config = DefaultTripPlanConfigurationRepository(Properties(emptyMap()), transitTypes, languages).getConfiguration("5", "88").first()

        // Without TRIP_PLANNER_SORT_TYPES there are no sort choices, and the default is
        // NO_CLIENT_SORTING.
        assertEquals(emptyList<SortType>(), config.availableSortTypes)
        assertEquals(SortType.NO_CLIENT_SORTING, config.defaultSortType)
        // Without TRIP_PLANNER_OPTIONS or defaultTripPlanOption, the default route type is
        // FASTEST.
        assertEquals(TripPlanRouteType.FASTEST, config.defaultRouteType)
    }
}
