/*
 * Holds the resolved trip-plan settings for one metro: for sorting, routing, transport and walking
 * it carries the offered options next to the default or selected value, plus the accessible-route
 * flag and a count of deviations. TripPlanPreferencesUseCase fills it from configuration and
 * stored user input, and instances compare, hash and print by all thirteen properties as a data
 * class would.
 */
package com.cytadex.domain.tripplan

import com.cytadex.data.tripplan.config.TripPlanTransportTypeInfo
import com.cytadex.data.tripplan.full.TripPlanSection.SortType
import com.cytadex.data.tripplan.preferences.TripPlanRouteType
import com.cytadex.data.tripplan.preferences.TripPlanTransportType
import com.cytadex.data.tripplan.preferences.TripPlanWalkingType

/**
 * Transport types and walking carry no separate default: selectedTransportTypes and
 * selectedWalkingPrefs are the effective choices, and the available lists give the full option
 * range.
 */
class TripPlanPreferences(
    val availableSortTypes: List<SortType>,
    val defaultSortType: SortType,
    val selectedSortType: SortType,
    val availableRouteTypes: List<TripPlanRouteType>,
    val defaultRouteType: TripPlanRouteType,
    val selectedRouteType: TripPlanRouteType,
    val availableTransportTypeInfos: List<TripPlanTransportTypeInfo>,
    val selectedTransportTypes: Set<TripPlanTransportType>,
    val availableWalkingTypes: List<TripPlanWalkingType>,
    val availableMaxWalkingMinutes: List<Int>,
    val selectedWalkingPrefs: TripPlanWalkingPrefs,
    val isAccessibleRoute: Boolean,
    /**
     * Represents the number of changed preferences the user made
     * when compared with the server default
     */
    val modificationCount: Int
) {

    /**
     * Lists are compared element by element in order, so the same options in another order make
     * the instances unequal, while selectedTransportTypes is a Set and ignores order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true;
        if (other !is TripPlanPreferences) return false;
        if (availableSortTypes != other.availableSortTypes) return false;
        if (defaultSortType != other.defaultSortType) return false;
        if (selectedSortType != other.selectedSortType) return false;
        if (availableRouteTypes != other.availableRouteTypes) return false;
        if (defaultRouteType != other.defaultRouteType) return false;
        if (selectedRouteType != other.selectedRouteType) return false;
        if (availableTransportTypeInfos != other.availableTransportTypeInfos) return false;
        if (selectedTransportTypes != other.selectedTransportTypes) return false;
        if (availableWalkingTypes != other.availableWalkingTypes) return false;
        if (availableMaxWalkingMinutes != other.availableMaxWalkingMinutes) return false;
        if (selectedWalkingPrefs != other.selectedWalkingPrefs) return false;
        if (isAccessibleRoute != other.isAccessibleRoute) return false;
        if (modificationCount != other.modificationCount) return false;
        return true;
    }

    /**
     * Combines the hashes of the same thirteen properties that equals checks, using the usual
     * multiply-by-31 chain, so equal instances always hash equal; modificationCount is an Int and
     * is added as is.
     */
    override fun hashCode(): Int {
        var result = availableSortTypes.hashCode()
        result = 31 * result + defaultSortType.hashCode()
        result = 31 * result + selectedSortType.hashCode()
        result = 31 * result + availableRouteTypes.hashCode()
        result = 31 * result + defaultRouteType.hashCode()
        result = 31 * result + selectedRouteType.hashCode()
        result = 31 * result + availableTransportTypeInfos.hashCode()
        result = 31 * result + selectedTransportTypes.hashCode()
        result = 31 * result + availableWalkingTypes.hashCode()
        result = 31 * result + availableMaxWalkingMinutes.hashCode()
        result = 31 * result + selectedWalkingPrefs.hashCode()
        result = 31 * result + isAccessibleRoute.hashCode()
        result = 31 * result + modificationCount
        return result
    }

    /**
     * Prints every property by name; nested lists and walking prefs print through their own
     * toString.
     */
    override fun toString(): String {
        return "TripPlanPreferences(availableSortTypes=$availableSortTypes" +
            ", defaultSortType=$defaultSortType" +
            ", selectedSortType=$selectedSortType" +
            ", availableRouteTypes=$availableRouteTypes" +
            ", defaultRouteType=$defaultRouteType" +
            ", selectedRouteType=$selectedRouteType" +
            ", availableTransportTypeInfos=$availableTransportTypeInfos" +
            ", selectedTransportTypes=$selectedTransportTypes" +
            ", availableWalkingTypes=$availableWalkingTypes" +
            ", availableMaxWalkingMinutes=$availableMaxWalkingMinutes" +
            ", selectedWalkingPrefs=$selectedWalkingPrefs" +
            ", isAccessibleRoute=$isAccessibleRoute" +
            ", modificationCount=$modificationCount)"
    }
}
