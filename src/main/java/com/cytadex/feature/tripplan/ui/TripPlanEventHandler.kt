/*
 * Turns trip-plan screen actions into analytics events, navigation and dialog state for a hosting
 * FragmentActivity. onEvent dispatches on each TripPlanAction, and item clicks branch again on the
 * action data subtype. Most branches log a BUTTON_CLICK event through analyticsRecorder before
 * opening a screen via tripPlanBridge or an Intent. Two Compose state holders, rideHailingState
 * and taxiPopupDataState, are filled when an external app can't be opened directly, and the
 * matching download-click or dismiss action clears them, so each holds a value only between the
 * failed launch and the user's answer. tripPlanViewModel is optional, and every view-model update
 * is skipped when it is null.
 */
package com.cytadex.feature.tripplan.ui

import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentActivity

import analytics.LifecycleAnalyticsTracker
import app.analytics.marketing.MarketingEventListener
import app.analytics.tap.MarketingEvent
import app.ui.compose3.openLinkOrStore
import app.util3.ActivityLauncher

import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.core.common.util.LocaleUtils
import com.cytadex.core.common.util.toCsv
import com.cytadex.data.dordenex.model.ServiceAlertCategory
import com.cytadex.data.tripplan.full.TripPlanSection.SectionType
import com.cytadex.data.tripplan.itinerary.ItineraryConverters
import com.cytadex.data.tripplan.model.leg.DocklessVehicleInfo
import com.cytadex.feature.tripplan.StringResourceIds
import com.cytadex.feature.tripplan.TripPlanBridge
import com.cytadex.feature.tripplan.TripPlanViewModel
import com.cytadex.feature.tripplan.itineraries.ItinerariesActivity
import com.cytadex.feature.tripplan.itineraries.ItinerariesArgs
import com.cytadex.feature.tripplan.model.TripPlanAction.BicycleActionData
import com.cytadex.feature.tripplan.model.TripPlanAction.BicycleRentalActionData
import com.cytadex.feature.tripplan.model.TripPlanAction.CarpoolActionData
import com.cytadex.feature.tripplan.model.TripPlanAction.DocklessActionData
import com.cytadex.feature.tripplan.model.TripPlanAction.FlexTimeBannerActionData
import com.cytadex.feature.tripplan.model.TripPlanAction.NoGroupingItineraryActionData
import com.cytadex.feature.tripplan.model.TripPlanAction.PromotionBannerActionData
import com.cytadex.feature.tripplan.model.TripPlanAction.ShowMoreActionData
import com.cytadex.feature.tripplan.model.TripPlanAction.TaxiActionData
import com.cytadex.feature.tripplan.model.TripPlanAction.TodBannerActionData
import com.cytadex.feature.tripplan.model.TripPlanAction.TransitLineActionData
import com.cytadex.feature.tripplan.model.TripPlanAction.WalkActionData
import com.cytadex.feature.tripplan.nogroup.ItinerariesNoGroupingActivity
import com.usebutton.sdk.internal.ButtonPrivate

import taxilauncher.DefaultTaxiLauncher
import taxi.launcher.LyftLauncher
import taxi.launcher.TaxiLauncherParams
import taxilauncher.UberLauncher

/**
 * Keeps no state of its own beyond the two Compose fields. activity serves as the Context for
 * install checks and Intents, and also as the host that starts the launched screens.
 */
open class TripPlanEventHandler(
    val activity: FragmentActivity,
    val tripPlanBridge: TripPlanBridge,
    val analyticsRecorder: LifecycleAnalyticsTracker,
    val analyticsMarketingManager: MarketingEventListener,
    val tripPlanViewModel: TripPlanViewModel?
) {
    /**
     * Holds the carpool item whose ride-hailing app is not installed. Only the CarpoolActionData
     * branch sets it, and DownloadCarpoolClick or DownloadCarpoolDialogDismissed resets it to
     * null. Because it is a mutableStateOf, any composable that reads it recomposes when it
     * changes.
     */
    val rideHailingState = mutableStateOf<CarpoolActionData?>(null)
    /**
     * Holds the taxi launch parameters after a launcher returns false while params.popupConfig is
     * non-null. DownloadTaxiAppClick and DownloadTaxiAppDialogDismissed reset it to null.
     */
    val taxiPopupDataState = mutableStateOf<TaxiLauncherParams?>(null)

    /**
     * Dispatches by action type. Each branch finishes its analytics call before it navigates, so
     * the event is already recorded even if the launched screen then fails to open.
     */
    fun onEvent(event: TripPlanAction) {
        when (event) {
            is TripPlanAction.DownloadCarpoolClick -> {
                // The state is cleared before the link is checked, so the pending carpool prompt
                // is dropped whether or not installDeepLink is null.
                rideHailingState.value = null
                // A null installDeepLink only clears the prompt state and opens nothing.
                if (event.installDeepLink != null) {
                    event.installDeepLink.openLinkOrStore(activity)
                }
            }

            TripPlanAction.DownloadCarpoolDialogDismissed -> {
                rideHailingState.value = null
            }

            is TripPlanAction.DownloadTaxiAppClick -> {
                val itemData = event.params
                // Clearing first leaves the popup state empty even if the download Intent then
                // cannot be started.
                taxiPopupDataState.value = null
                val downloadIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(itemData.downloadUriLink)).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                    }
                ActivityLauncher.startActivity(activity, downloadIntent)
            }

            TripPlanAction.DownloadTaxiAppDialogDismissed -> {
                taxiPopupDataState.value = null
            }

            is TripPlanAction.TripPlanItemClicked -> {
                // Dispatches a second time, on the type of the clicked item's payload.
                when (val actionData = event.actionData) {
                    is BicycleActionData -> {
                        analyticsRecorder.onEvent(
                            AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).apply {
                                put(AnalyticsAttributeKey.TYPE, "personal_bike_clicked")
                                put(AnalyticsAttributeKey.ITINERARY_GUID, actionData.itineraryId.id)
                            }.build()
                        )

                        // Personal bike and walk items open a route summary titled from a string
                        // resource, while rented bike and dockless items open the full itinerary.
                        tripPlanBridge.openRouteSummary(
                            activity,
                            actionData.oldItinerary,
                            activity.getString(StringResourceIds.bike_route_activity_title)
                        )
                    }

                    is BicycleRentalActionData -> {
                        analyticsRecorder.onEvent(
                            AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).apply {
                                put(AnalyticsAttributeKey.TYPE, "hired_bike_clicked")
                                put(AnalyticsAttributeKey.ITINERARY_GUID, actionData.itineraryId.id)
                            }.build()
                        )

                        // Both flags are false here, the same as in the dockless branch.
                        tripPlanBridge.openItinerary(
                            activity,
                            actionData.oldItinerary,
                            false,
                            false
                        )
                    }

                    is CarpoolActionData -> {
                        val appLink = actionData.deepLink
                        // Without a deep link the click does nothing at all, and no analytics
                        // event is sent either.
                        if (appLink != null) {
                            // The install status is checked once and then reused both for the
                            // analytics attribute and for choosing between opening the app and
                            // storing the prompt state.
                            val isRideHailingAppInstalled =
                                LocaleUtils.isAppInstalled(
                                    activity,
                                    appLink.applicationId
                                )
                            analyticsRecorder.onEvent(
                                AnalyticsEvent.Builder(
                                    AnalyticsEventKey.BUTTON_CLICK
                                ).apply {
                                    put(AnalyticsAttributeKey.TYPE, "ride_hailing_clicked")
                                    put(
                                        AnalyticsAttributeKey.ITINERARY_GUID,
                                        actionData.itineraryId.id
                                    )
                                    putBoolean(
                                        AnalyticsAttributeKey.CONTAINS_PUBLIC_TRANSPORTATION,
                                        actionData.containsTransitLeg
                                    )
                                    // SOURCE records the enum constant name that
                                    // ItineraryConverters.toSource returns for the provider.
                                    put(
                                        AnalyticsAttributeKey.SOURCE,
                                        ItineraryConverters.toSource(actionData.provider).name
                                    )
                                    put(AnalyticsAttributeKey.URI, appLink.deepLink)
                                    putBoolean(
                                        AnalyticsAttributeKey.TAXI_APP_INSTALLED,
                                        isRideHailingAppInstalled
                                    )
                                }.build()
                            )
                            // If the app is installed, the link opens now. Otherwise the action
                            // data is parked in rideHailingState until DownloadCarpoolClick or
                            // DownloadCarpoolDialogDismissed clears it.
                            if (isRideHailingAppInstalled) {
                                appLink.openLinkOrStore(activity)
                            } else {
                                rideHailingState.value = actionData
                            }
                        }
                    }

                    is DocklessActionData -> {
                        val dockLess = actionData.docklessInfo
                        analyticsRecorder.onEvent(
                            AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).apply {
                                put(
                                    AnalyticsAttributeKey.TYPE, when (dockLess.type) {
                                        DocklessVehicleInfo.Type.BIKE,
                                        DocklessVehicleInfo.Type.ELECTRIC_BIKE -> "dockless_bicycle_leg_clicked"

                                        DocklessVehicleInfo.Type.ELECTRIC_SCOOTER,
                                        DocklessVehicleInfo.Type.KICK_SCOOTER -> "dockless_scooter_leg_clicked"

                                        DocklessVehicleInfo.Type.MOPED -> "dockless_moped_leg_clicked"
                                        DocklessVehicleInfo.Type.CAR -> "dockless_car_leg_clicked"
                                    }
                                )
                                put(AnalyticsAttributeKey.ITINERARY_GUID, actionData.itineraryId.id)
                                put(AnalyticsAttributeKey.PROVIDER, dockLess.operatorName)
                            }.build()
                        )

                        // Dockless items use the same openItinerary call and flags as rented
                        // bikes.
                        tripPlanBridge.openItinerary(activity, actionData.oldItinerary, false, false)
                    }

                    is FlexTimeBannerActionData -> {
                        val banner = actionData.flexTimeBanner
                        analyticsRecorder.onEvent(AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                            .apply {
                                put(AnalyticsAttributeKey.TYPE, "suggested_flex_time")
                                put(AnalyticsAttributeKey.ID, banner.bannerId)
                                putInt(
                                    AnalyticsAttributeKey.TIME, banner.estimatedSaveTimeInMinutes
                                )
                                // A missing searchTime is logged as 0 instead of being left out.
                                put(
                                    AnalyticsAttributeKey.FROM,
                                    actionData.searchTime?.toEpochMillis() ?: 0L
                                )
                                put(
                                    AnalyticsAttributeKey.CHOSEN_TIME,
                                    banner.suggestedSearchTime.toEpochMillis()
                                )
                            }.build())
                        // With a view model, the search time in uiInput is replaced by the
                        // banner's suggested time, and copy keeps every other input field. Without
                        // a view model the click is only logged.
                        tripPlanViewModel?.let { vm ->
                            TripPlanViewModel.update(vm.uiInput) { it.copy(time = banner.suggestedSearchTime) }
                        }
                    }

                    is PromotionBannerActionData -> {
                        val promotionIntent =
                            Intent(Intent.ACTION_VIEW, Uri.parse(actionData.deepLink))
                        val isRedirect = actionData.isRedirect

                        analyticsRecorder.onEvent(
                            AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).apply {
                                // isRedirect picks both the attribute key and its value, so a
                                // redirect logs under REDIRECT_TYPE and leaves TYPE unset.
                                put(
                                    if (isRedirect) AnalyticsAttributeKey.REDIRECT_TYPE else AnalyticsAttributeKey.TYPE,
                                    if (isRedirect) "suggested_routes_promotion_banner_redirect" else "suggested_routes_promotion_banner_clicked"
                                )
                                put(AnalyticsAttributeKey.ID, actionData.analytic)
                            }.build()
                        )

                        // The promotion link opens through ActivityLauncher with no extra flags,
                        // unlike the taxi download Intents.
                        ActivityLauncher.startActivity(activity, promotionIntent)
                    }

                    is NoGroupingItineraryActionData -> {
                        val requestId = actionData.requestId
                        val sectionId = actionData.sectionId

                        analyticsRecorder.onEvent(
                            AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).apply {
                                put(AnalyticsAttributeKey.TYPE, "itinerary_clicked")
                                // The request id, not an itinerary id, is what goes into
                                // ITINERARY_GUID here.
                                put(AnalyticsAttributeKey.ITINERARY_GUID, requestId)
                            }.build()
                        )

                        val intent = Intent(activity, ItinerariesNoGroupingActivity::class.java)
                        // Only the request id and section id travel in the Intent; no itinerary
                        // data is passed to the launched activity.
                        intent.putExtra("ITINERARIES_REQUEST_ID_KEY", requestId)
                        intent.putExtra("TRIP_PLAN_SECTION_ID_KEY", sectionId)
                        activity.startActivity(intent)
                    }

                    is TaxiActionData -> {
                        // A null taxiLauncherParams makes the click a no-op, with no analytics
                        // event.
                        actionData.taxiLauncherParams?.let { params ->
                            val applicationId = params.applicationId
                            val providerAnalytic = params.providerAnalytic

                            analyticsRecorder.onEvent(AnalyticsEvent.Builder(AnalyticsEventKey.TAXI_CLICKED).apply {
                                put(AnalyticsAttributeKey.PROVIDER, providerAnalytic)
                                // The install status is only logged and does not pick the
                                // launcher. The launcher's own return value decides whether a
                                // fallback is needed.
                                putBoolean(
                                    AnalyticsAttributeKey.TAXI_APP_INSTALLED,
                                    LocaleUtils.isAppInstalled(activity, applicationId)
                                )
                                putOptionalString(
                                    AnalyticsAttributeKey.ITINERARY_GUID,
                                    params.itineraryGuid
                                )
                            }.build())

                            // The marketing event marks a single-provider tap, in contrast to the
                            // multi type sent for transit lines.
                            analyticsMarketingManager.onEvent(MarketingEvent.Builder("taxi_cell_tap").apply {
                                putAttribute("single", "type")
                                putAttribute(providerAnalytic, "provider_id")
                            }.build())

                            // Provider-specific launchers are only used when the Button SDK is available
                            val launcher = if (ButtonPrivate.getButton() == null) {
                                // Example: when getButton() returns null, even an application id
                                // that has its own launcher below falls back to
                                // DefaultTaxiLauncher.
                                DefaultTaxiLauncher
                            } else when (applicationId) {
                                "com.ubercab" -> UberLauncher
                                "me.lyft.android" -> LyftLauncher
                                else -> DefaultTaxiLauncher
                            }
                            // A false return means the launcher did not start the ride. The
                            // fallback is the popup state when popupConfig exists; otherwise the
                            // provider's download link opens directly.
                            if (!launcher.launch(activity, analyticsRecorder, params)) {
                                if (params.popupConfig != null) {
                                    taxiPopupDataState.value = params
                                } else {
                                    val downloadIntent =
                                        Intent(
                                            Intent.ACTION_VIEW, Uri.parse(params.downloadUriLink)
                                        ).apply {
                                            addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                                        }
                                    ActivityLauncher.startActivity(activity, downloadIntent)
                                }
                            }
                        }
                    }

                    is TodBannerActionData -> {
                        val todBanner = actionData.todBanner
                        val globalMessage = todBanner.message
                        val taxiProvider = todBanner.taxiProvider
                        // A banner that carries a message skips analytics entirely, and if its
                        // actionUrl is also null the click does nothing.
                        if (globalMessage == null) {
                            analyticsRecorder.onEvent(
                                AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).apply {
                                    put(AnalyticsAttributeKey.TYPE, "tod_banner_clicked")
                                    put(AnalyticsAttributeKey.PROVIDER, taxiProvider.analytic)
                                }.build()
                            )

                            // metroEntityId is unwrapped to its raw id before it is handed to the
                            // bridge.
                            tripPlanBridge.openTodBanner(
                                activity,
                                todBanner.time,
                                todBanner.origin,
                                todBanner.destination,
                                todBanner.providerId,
                                taxiProvider.metroEntityId.id
                            )
                        } else {
                            globalMessage.actionUrl?.let { actionUrl ->
                                tripPlanBridge.openDeepLink(
                                    activity, actionUrl, globalMessage.messageActionText
                                )
                            }
                        }
                    }

                    is TransitLineActionData -> {
                        // Delegating here means an override of onTransitLineClicked also applies
                        // to clicks routed through onEvent.
                        onTransitLineClicked(actionData)
                    }

                    is WalkActionData -> {
                        analyticsRecorder.onEvent(
                            AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).apply {
                                put(AnalyticsAttributeKey.TYPE, "walk_route_clicked")
                                put(AnalyticsAttributeKey.ITINERARY_GUID, actionData.itineraryId.id)
                            }.build()
                        )
                        tripPlanBridge.openRouteSummary(
                            activity,
                            actionData.oldItinerary,
                            activity.getString(StringResourceIds.walking_route_summary)
                        )
                    }

                    is ShowMoreActionData -> {
                        analyticsRecorder.onEvent(
                            AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).apply {
                                put(
                                    AnalyticsAttributeKey.TYPE,
                                    when (actionData.sectionType) {
                                        SectionType.SUGGESTED_ROUTES -> "show_more_suggested_routes_option_clicked"
                                        SectionType.CARPOOL -> "carpool_suggest_routes_section_clicked"
                                        SectionType.BICYCLE -> "show_more_biking_option_clicked"
                                        SectionType.BICYCLE_RENTAL -> "show_more_hired_biking_option_clicked"
                                        SectionType.UNSPECIFIED -> "show_more_itineraries_clicked"
                                        else -> "null"
                                    }
                                )
                                put(AnalyticsAttributeKey.ID, actionData.sectionId)
                                putInt(
                                    AnalyticsAttributeKey.NUMBER_OF_ITINERARIES,
                                    actionData.itineraryIds.size
                                )
                            }.build()
                        )
                        // The ids and config are packed into ItinerariesArgs and sent under the
                        // itinerariesListArgs extra, so the args type must be a kind putExtra
                        // accepts, such as Parcelable or Serializable.
                        val args = ItinerariesArgs(
                            tripPlanId = actionData.tripPlanId,
                            title = actionData.sectionTitle,
                            tripPlanConfig = actionData.tripPlanConfig,
                            itineraryIds = actionData.itineraryIds
                        )
                        val intent = Intent(activity, ItinerariesActivity::class.java)
                        intent.putExtra("itinerariesListArgs", args)
                        activity.startActivity(intent)
                    }
                }
            }

            is TripPlanAction.CompareOnMapClicked -> {
                // The click is logged with the section id, then the feature gate and
                // oldItineraryList go to the bridge unchanged.
                analyticsRecorder.onEvent(
                    AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).apply {
                        put(AnalyticsAttributeKey.TYPE, "compare_on_map_button_clicked")
                        put(AnalyticsAttributeKey.ID, event.sectionId)
                    }.build()
                )
                tripPlanBridge.openCompareOnMap(
                    activity,
                    event.compareOnMapFeatureGate,
                    event.oldItineraryList
                )
            }
        }
    }

    /**
     * Logs the click with its service-alert and favorite attributes, and sends a multi-provider
     * marketing event when taxi provider keys exist. It then marks the itinerary as clicked and
     * selected in the view model and opens it.
     */
    open fun onTransitLineClicked(transitLineActionData: TransitLineActionData) {
        analyticsRecorder.onEvent(AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).apply {
            put(AnalyticsAttributeKey.TYPE, "itinerary_clicked")
            put(AnalyticsAttributeKey.ITINERARY_GUID, transitLineActionData.itineraryId.id)
            // Each alert category maps to a status name; for example, CRITICAL logs no_service,
            // and any category not listed here logs unknown.
            put(AnalyticsAttributeKey.SERVICE_ALERT_TYPE, when (transitLineActionData.serviceAlertCategory) {
                ServiceAlertCategory.CRITICAL -> "no_service"
                ServiceAlertCategory.MODIFIED -> "modified_service"
                ServiceAlertCategory.INFO -> "additional_service"
                ServiceAlertCategory.REGULAR -> "good_service"
                else -> "unknown"
            })
            putBoolean(AnalyticsAttributeKey.IS_FAVORITE, transitLineActionData.isFavorite)
        }.build())

        // An empty or missing provider list sends no marketing event. For example, keys a and b are sent as
        // one CSV value in provider_id.
        transitLineActionData.taxiProvidersAnalyticKeys?.takeIf { it.isNotEmpty() }?.let { taxiProvidersAnalyticKeys ->
            MarketingEvent.Builder("taxi_cell_tap").apply {
                putAttribute("multi", "type")
                putAttribute(taxiProvidersAnalyticKeys.asSequence().toCsv(), "provider_id")
            }.build().also {
                analyticsMarketingManager.onEvent(it)
            }
        }
        // Both state holders receive the same id before navigation, so the view model records the
        // item as both clicked and selected before the itinerary screen opens.
        tripPlanViewModel?.let { vm ->
            val itineraryId = transitLineActionData.itineraryId
            vm.clickedItineraryIds.value = itineraryId
            vm.selectedItineraryIds.value = itineraryId
        }

        // Passes true as the first flag, unlike the rented bike and dockless branches, which pass
        // false for both flags.
        tripPlanBridge.openItinerary(activity, transitLineActionData.oldItinerary, true, false)
    }
}
