/*
 * Defines a closed family of action payloads for the trip plan feature. Each payload is an
 * immutable data class implementing one sealed interface, so a `when` over `TripPlanAction` can
 * cover every case without an `else` branch. Value equality comes from each class's constructor
 * properties, so two actions carrying equal data compare equal.
 */
package com.cytadex.feature.tripplan.model

import androidx.collection.ArraySet
import app.core.model.AppDeepLink2
import kotlinx.collections.immutable.ImmutableList
import com.cytadex.data.dordenex.model.ServiceAlertCategory
import com.cytadex.data.tripplan.full.TripPlanConfig
import com.cytadex.data.tripplan.full.TripPlanFlexTimeBanner
import com.cytadex.data.tripplan.full.TripPlanSection
import com.cytadex.data.tripplan.full.TripPlanTodBanner
import com.cytadex.data.tripplan.model.ItineraryId
import com.cytadex.data.tripplan.model.TripPlanTime
import com.cytadex.data.tripplan.model.leg.CarpoolProvider
import com.cytadex.data.tripplan.model.leg.DocklessVehicleInfo
import taxi.launcher.TaxiLauncherParams

sealed interface TripPlanAction {

    data class PromotionBannerActionData(
        val deepLink: String,
        val analytic: String,
        val isRedirect: Boolean
    ) : TripPlanAction

    data class FlexTimeBannerActionData(
        val flexTimeBanner: TripPlanFlexTimeBanner,
        val searchTime: TripPlanTime?
    ) : TripPlanAction

    data class TodBannerActionData(
        val todBanner: TripPlanTodBanner
    ) : TripPlanAction

    data class NoGroupingItineraryActionData(
        val requestId: String,
        val sectionId: String
    ) : TripPlanAction

    /**
     * `itineraryIds` is an `ImmutableList`, so the list cannot be changed through this type after
     * the action is built.
     */
    data class ShowMoreActionData(
        val tripPlanId: String,
        val sectionId: String,
        val sectionTitle: String,
        val sectionType: TripPlanSection.SectionType,
        val tripPlanConfig: TripPlanConfig,
        val itineraryIds: ImmutableList<ItineraryId>,
    ) : TripPlanAction

    /**
     * `oldItinerary` is typed `Any`, so any object is accepted, and this action's `equals` and
     * `hashCode` depend on that object's own implementations.
     */
    data class WalkActionData(
        val itineraryId: ItineraryId,
        val oldItinerary: Any,
    ) : TripPlanAction

    data class BicycleActionData(
        val itineraryId: ItineraryId,
        val oldItinerary: Any
    ) : TripPlanAction

    data class BicycleRentalActionData(
        val itineraryId: ItineraryId,
        val oldItinerary: Any,
    ) : TripPlanAction

    /**
     * Holds nothing but the launcher parameters, which may be null.
     */
    data class TaxiActionData(
        val taxiLauncherParams: TaxiLauncherParams?,
    ) : TripPlanAction

    /**
     * `deepLink` and `installDeepLink` are both nullable and independent, so either one, both or
     * neither may be present.
     */
    data class CarpoolActionData(
        val itineraryId: ItineraryId,
        val deepLink: AppDeepLink2?,
        val installDeepLink: AppDeepLink2?,
        val containsTransitLeg: Boolean,
        val provider: CarpoolProvider
    ) : TripPlanAction

    /**
     * `taxiProvidersAnalyticKeys` is a set, so duplicate keys collapse into one, and a null value
     * is distinct from an empty set.
     */
    data class TransitLineActionData(
        val itineraryId: ItineraryId,
        val isFavorite: Boolean,
        val serviceAlertCategory: ServiceAlertCategory?,
        val taxiProvidersAnalyticKeys: ArraySet<String>?,
        val oldItinerary: Any,
    ) : TripPlanAction

    data class DocklessActionData(
        val itineraryId: ItineraryId,
        val docklessInfo: DocklessVehicleInfo,
        val oldItinerary: Any,
    ) : TripPlanAction
}
