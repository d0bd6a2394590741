/*
 * Declares the trip planner settings as typed options, each built once inside TripPlanConfig2 with
 * a property key or a default. The three enum-list options turn protocol enum constants into app
 * types through toValue, which gives null for any constant with no app counterpart. The remaining
 * settings are parsed from a single constant name, from several yes/no flags in a property map, or
 * from two minute bounds.
 */
package app.tripplan.protocol

import com.cytadex.data.configuration.ConfigurationKey
import com.cytadex.data.tripplan.full.TripPlanSection.SortType
import com.cytadex.data.tripplan.preferences.TripPlanRouteType
import com.cytadex.data.tripplan.preferences.TripPlanTransportType
import com.cytadex.data.tripplan.preferences.TripPlanWalkingType
import com.telmezo.cytadex.protocol.conf.MVTripPlanOption
import com.telmezo.cytadex.protocol.tripplanner.MVSectionSortType
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanWalkingPreference
import app.config.ConfigOption
import app.config.EnumListOption
import app.config.EnumOption
import app.config.IntListOption
import kotlin.enums.EnumEntries

object TripPlanConfig2 {
    /**
     * Holds the entry lists passed to the option constructors below, so each option receives every
     * constant of its protocol enum.
     */
    object TripPlanEnums {
        val sortTypes = MVSectionSortType.entries
        val tripPlanOptions = MVTripPlanOption.entries
        val walkingPreferences = MVTripPlanWalkingPreference.entries
    }

    class SortTypesProperty(
        name: String,
        enumEntries: EnumEntries<MVSectionSortType>,
        defaultValue: List<SortType>
    ) : EnumListOption<MVSectionSortType, SortType>(
        name,
        enumEntries,
        defaultValue
    ) {
        /**
         * Identical names map straight across, except CO2, which becomes EMISSION. Any other
         * MVSectionSortType constant gives null.
         */
        override fun toValue(item: MVSectionSortType) = when (item) {
            MVSectionSortType.NO_CLIENT_SORTING -> SortType.NO_CLIENT_SORTING
            MVSectionSortType.DURATION -> SortType.DURATION
            MVSectionSortType.PRICE -> SortType.PRICE
            MVSectionSortType.CO2 -> SortType.EMISSION
            MVSectionSortType.LEAST_WALKING -> SortType.LEAST_WALKING
            MVSectionSortType.LEAST_TRANSFERS -> SortType.LEAST_TRANSFERS
            MVSectionSortType.EARLIEST_DEPARTURE -> SortType.EARLIEST_DEPARTURE
            MVSectionSortType.EARLIEST_ARRIVAL -> SortType.EARLIEST_ARRIVAL
            else -> null
        }
    }

    class DefaultSortTypeProperty(name: String, defaultValue: SortType?) : ConfigOption<SortType?>(
        name,
        defaultValue
    ) {
        /**
         * valueOf matches constant names exactly and throws IllegalArgumentException otherwise, so
         * "CO2" yields EMISSION while "co2" throws. A valid constant outside the eight listed
         * yields null.
         */
        override fun parseValue(value: String): SortType? {
            return when (MVSectionSortType.valueOf(value)) {
                MVSectionSortType.NO_CLIENT_SORTING -> SortType.NO_CLIENT_SORTING
                MVSectionSortType.DURATION -> SortType.DURATION
                MVSectionSortType.PRICE -> SortType.PRICE
                MVSectionSortType.CO2 -> SortType.EMISSION
                MVSectionSortType.LEAST_WALKING -> SortType.LEAST_WALKING
                MVSectionSortType.LEAST_TRANSFERS -> SortType.LEAST_TRANSFERS
                MVSectionSortType.EARLIEST_DEPARTURE -> SortType.EARLIEST_DEPARTURE
                MVSectionSortType.EARLIEST_ARRIVAL -> SortType.EARLIEST_ARRIVAL
                else -> null
            }
        }
    }

    val sortTypes = SortTypesProperty(
        "TRIP_PLANNER_SORT_TYPES",
        TripPlanEnums.sortTypes,
        emptyList()
    )
    val defaultSortType = DefaultSortTypeProperty(
        "defaultTripPlanSortType",
        null
    )

    class TripPlanOptionsProperty(
        name: String,
        enumEntries: EnumEntries<MVTripPlanOption>,
        defaultValue: List<TripPlanRouteType>
    ) : EnumListOption<MVTripPlanOption, TripPlanRouteType>(
        name,
        enumEntries,
        defaultValue
    ) {
        // Only the three route options are mapped; the else branch returns null for anything else.
        override fun toValue(item: MVTripPlanOption) = when (item) {
            MVTripPlanOption.FASTEST -> TripPlanRouteType.FASTEST
            MVTripPlanOption.LEAST_WALKING -> TripPlanRouteType.LEAST_WALKING
            MVTripPlanOption.LEAST_TRANSFERS -> TripPlanRouteType.LEAST_TRANSFERS
            else -> null
        }
    }

    /**
     * Unlike the sort-type and walking lists, this default is not empty. It holds all three route
     * types in the order FASTEST, LEAST_WALKING, LEAST_TRANSFERS.
     */
    val tripPlanOptions = TripPlanOptionsProperty(
        "TRIP_PLANNER_OPTIONS",
        TripPlanEnums.tripPlanOptions,
        listOf(TripPlanRouteType.FASTEST, TripPlanRouteType.LEAST_WALKING, TripPlanRouteType.LEAST_TRANSFERS)
    )

    class TripPlanOptionRouteTypes(entries: EnumEntries<MVTripPlanOption>) : EnumOption<MVTripPlanOption, TripPlanRouteType>(entries) {
        // This when has no else branch, so it must name every MVTripPlanOption constant. A new
        // constant in that enum stops this from compiling until it gets a branch.
        override fun toValue(item: MVTripPlanOption): TripPlanRouteType = when (item) {
            MVTripPlanOption.FASTEST -> TripPlanRouteType.FASTEST
            MVTripPlanOption.LEAST_WALKING -> TripPlanRouteType.LEAST_WALKING
            MVTripPlanOption.LEAST_TRANSFERS -> TripPlanRouteType.LEAST_TRANSFERS
        }
    }
    val routeTypesByOption = TripPlanOptionRouteTypes(TripPlanEnums.tripPlanOptions)

    class SupportedTransportTypesProperty(defaultValue: Set<TripPlanTransportType>) : ConfigurationKey<Set<TripPlanTransportType>>(defaultValue) {
        // Only the exact string "1" turns a flag on: a missing key gives null, and "true" or "01"
        // count as off. Several flags map to the same type, and the LinkedHashSet keeps one copy
        // in first-added order. For example, IS_BIKE_SHARING_SUPPORT=1 and
        // IS_DOCKLESS_CAR_SUPPORTED=1 give [BICYCLE, CAR], and an empty map gives an empty set.
        override fun parse(properties: Map<String, String>): Set<TripPlanTransportType> {
            // Capacity is sized to the number of transport types, which is the most the set can
            // hold.
            val supportedTransportTypes = LinkedHashSet<TripPlanTransportType>(TripPlanTransportType.entries.size)
            if ("1" == properties["IS_PRIVATE_BIKE_SUPPORTED"]) {
                supportedTransportTypes.add(TripPlanTransportType.BICYCLE)
            }
            if ("1" == properties["IS_BIKE_SHARING_SUPPORT"]) {
                supportedTransportTypes.add(TripPlanTransportType.BICYCLE)
            }
            if ("1" == properties["IS_DOCKLESS_BIKES_SUPPORTED"]) {
                supportedTransportTypes.add(TripPlanTransportType.BICYCLE)
            }
            if ("1" == properties["IS_DOCKLESS_KICK_SCOOTERS_SUPPORTED"]) {
                supportedTransportTypes.add(TripPlanTransportType.SCOOTER)
            }
            if ("1" == properties["IS_DOCKLESS_SCOOTERS_SUPPORTED"]) {
                supportedTransportTypes.add(TripPlanTransportType.SCOOTER)
            }
            if ("1" == properties["IS_DOCKLESS_MOPED_SUPPORTED"]) {
                supportedTransportTypes.add(TripPlanTransportType.MOPED)
            }
            if ("1" == properties["IS_DOCKLESS_CAR_SUPPORTED"]) {
                supportedTransportTypes.add(TripPlanTransportType.CAR)
            }
            if ("1" == properties["IS_PERSONAL_CAR_SUPPORTED"]) {
                supportedTransportTypes.add(TripPlanTransportType.PERSONAL_CAR)
            }
            return supportedTransportTypes
        }
    }
    val transportTypes = SupportedTransportTypesProperty(
        emptySet()
    )

    class WalkingPreferenceProperty(name: String, enumEntries: EnumEntries<MVTripPlanWalkingPreference>, default: List<TripPlanWalkingType>
    ) : EnumListOption<MVTripPlanWalkingPreference, TripPlanWalkingType>(name, enumEntries, default) {
        // MAX_WALKING_TIME becomes MAX_WALKING_MINUTES; constants other than the two listed give
        // null.
        override fun toValue(item: MVTripPlanWalkingPreference) = when (item) {
            MVTripPlanWalkingPreference.SLOW_WALKING -> TripPlanWalkingType.SLOW_WALKING
            MVTripPlanWalkingPreference.MAX_WALKING_TIME -> TripPlanWalkingType.MAX_WALKING_MINUTES
            else -> null
        }
    }

    val walkingPreferences = WalkingPreferenceProperty(
        "TRIP_PLANNER_WALKING_PREFERENCE_TYPES",
        TripPlanEnums.walkingPreferences,
        emptyList()
    )

    /**
     * The default choices run from 2 to 16 in steps of 2.
     */
    val maxWalkingMinutes = IntListOption(
        "TRIP_PLANNER_MAX_WALKING_MINUTES",
        listOf(2, 4, 6, 8, 10, 12, 14, 16)
    )

    class RealTimeRangeProperty(default: LongRange) : ConfigurationKey<LongRange>(default) {
        // Both keys are required. A missing key makes checkNotNull throw IllegalStateException, a
        // non-numeric value makes toLong throw NumberFormatException, and a min above the max
        // fails check. For example, "-10" and "20" give -10..20, and equal bounds give a one-value
        // range.
        override fun parse(properties: Map<String, String>): LongRange {
            val minMinutes = properties["MIN_MINUTES_REAL_TIME_RANGE"]?.toLong()
            val maxMinutes = properties["MAX_MINUTES_REAL_TIME_RANGE"]?.toLong()

            val min = checkNotNull(minMinutes)
            val max = checkNotNull(maxMinutes)
            check(min <= max)

            return min..max
        }
    }

    /**
     * The default range runs from -15 through 30 inclusive, which is 46 values.
     */
    val realTimeRange = RealTimeRangeProperty(
        -15L..30L
    )
}
